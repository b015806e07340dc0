package diary.journal.lock.mood.daily.activity.setting;

import app.base.BaseActivity;
import app.base.BaseFragment;
import app.passcode.LockPatternFragment;
import app.passcode.PasscodeEmailFragment;
import app.passcode.PasscodeSetupFragment;
import app.passcode.PinPadFragment;
import diary.journal.lock.mood.daily.R;
import text.StringDecoder;
import startup.ActivityInitializer;
import app.lifecycle.ActivityTracker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class PasscodeEditActivity extends BaseActivity {
    public int mode = 0;

    public PinPadFragment pinPadFragment;
    public LockPatternFragment lockPatternFragment;
    public PasscodeEmailFragment emailFragment;
    public PasscodeSetupFragment setupFragment;
    public BaseFragment currentFragment;
    public int fragmentType = 0;//0 -- pin, 1 -- pattern, 2 -- email, 3 -- setup

    public boolean flag = false;
    public static void start(Activity activity, int mode){
        Intent intent = new Intent(activity, PasscodeEditActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), mode);
        intent.putExtra(StringDecoder.decode("", ""), true);
        activity.startActivityForResult(intent, 1);
    }

    public static void launch(Activity activity, int mode) {
        start(activity, mode);
    }

    public static void start(Activity activity, int rq, int mode) {
        startForResult(activity, rq, mode);
    }

    public static void launch(Activity activity, int rq, int mode) {
        startForResult(activity, rq, mode);
    }

    public static void startForResult(Activity activity, int rq, int mode){
        Intent intent = new Intent(activity, PasscodeEditActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), mode);
        activity.startActivityForResult(intent, rq);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt(StringDecoder.decode("", ""),0);
            flag = savedInstanceState.getBoolean(StringDecoder.decode("", ""),false);
        } else {
            mode = getIntent().getIntExtra(StringDecoder.decode("", ""), 0);
            flag = getIntent().getBooleanExtra(StringDecoder.decode("", ""), false);
        }
        setupContentView(R.layout.activity_password);
        ActivityInitializer.setup(this);
        ActivityTracker.track(this);
    }



    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (currentFragment != null && currentFragment.listener != null) {
                currentFragment.listener.onDone();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public final void setupContentView(int layoutId) {
        super.setupContentView(R.layout.activity_password);
        // Pick the fragment that handles the requested passcode mode
        switch (mode){
            case 0:
            case 3:
                fragmentType = 0;
                break;
            case 1:
            case 4:
                fragmentType = 1;
                break;
            case 8:
            case 9:
            case 10:
                fragmentType = 3;
                break;
            case 6:
            case 7:
                fragmentType = 2;
                break;
        }

        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment fragment:fragments) {
                if (!fragment.isHidden() && fragment instanceof BaseFragment) {
                    currentFragment = (BaseFragment) fragment;
                }
            }
        }

        showFragment(false);

    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(StringDecoder.decode("", ""), mode);
    }

    @Override
    public final void initViews() {
        logTag = StringDecoder.decode("", "");
    }

    /** The fragment to show next (fragmentType), as the lock fragments set it. */
    public int getStep() {
        return fragmentType;
    }

    public void setStep(int step) {
        fragmentType = step;
    }

    /** The passcode mode to show next, as the setup fragment sets it. */
    public int getAttempts() {
        return mode;
    }

    public void setAttempts(int attempts) {
        mode = attempts;
    }

    public final void replaceFragment(boolean isForward) {
        showFragment(isForward);
    }

    public final void updateViews(boolean isForward) {
        showFragment(isForward);
    }

    public final void showFragment(boolean isForward) {
        int inT = isForward ? R.anim.slide_in_right : R.anim.slide_in_left;
        int outT = isForward ? R.anim.slide_out_left : R.anim.slide_out_right;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(inT, outT, 0, 0);
        if (fragmentType == 0) {
            if (currentFragment instanceof PinPadFragment) {
                pinPadFragment = (PinPadFragment) currentFragment;
            }
            if (pinPadFragment == null) {
                pinPadFragment = new PinPadFragment();
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            Bundle bundle = new Bundle();
            if (mode == 0) {
                bundle.putInt(StringDecoder.decode("", ""), 0);
            } else if (mode == 3) {
                bundle.putInt(StringDecoder.decode("", ""), 2);
                bundle.putBoolean(StringDecoder.decode("", ""), flag);
            }

            pinPadFragment.setArguments(bundle);
            ft.replace(R.id.coordinatorLayout_content, pinPadFragment);
            currentFragment = pinPadFragment;
        } else if (fragmentType == 1) {
            if (currentFragment instanceof LockPatternFragment) {
                lockPatternFragment = (LockPatternFragment) currentFragment;
            }
            if (lockPatternFragment == null) {
                lockPatternFragment = new LockPatternFragment();
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            Bundle bundle = new Bundle();
            if (mode == 1) {
                bundle.putInt(StringDecoder.decode("", ""), 0);
            } else if (mode == 4) {
                bundle.putInt(StringDecoder.decode("", ""), 2);
                bundle.putBoolean(StringDecoder.decode("", ""), flag);
            }

            lockPatternFragment.setArguments(bundle);
            ft.replace(R.id.coordinatorLayout_content, lockPatternFragment);
            currentFragment = lockPatternFragment;
        }else if(fragmentType == 3){
            if (currentFragment instanceof PasscodeSetupFragment) {
                setupFragment = (PasscodeSetupFragment) currentFragment;
            }
            if (setupFragment == null) {
                setupFragment = new PasscodeSetupFragment();
            }
            Bundle bundle = new Bundle();
            if (mode == 8) {
                bundle.putInt(StringDecoder.decode("", ""), 0);
            } else if (mode == 9) {
                bundle.putInt(StringDecoder.decode("", ""), 1);
            } else if (mode == 10) {
                bundle.putInt(StringDecoder.decode("", ""), 2);
                setupFragment.mode = 2;
            }else {
                bundle.putInt(StringDecoder.decode("", ""), 0);
            }
            setupFragment.setArguments(bundle);
            ft.replace(R.id.coordinatorLayout_content, setupFragment);
            currentFragment = setupFragment;

        }else {
            if (currentFragment instanceof PasscodeEmailFragment) {
                emailFragment = (PasscodeEmailFragment) currentFragment;
            }
            if (emailFragment == null) {
                emailFragment = new PasscodeEmailFragment();
                Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
            }
            Bundle bundle = new Bundle();
            if (mode == 7) {
                bundle.putInt(StringDecoder.decode("", ""), 1);
            } else if (mode == 6) {
                bundle.putInt(StringDecoder.decode("", ""), 0);
            }

            emailFragment.setArguments(bundle);
            ft.replace(R.id.coordinatorLayout_content, emailFragment);
            currentFragment = emailFragment;

        }

        ft.commitAllowingStateLoss();

    }

}
