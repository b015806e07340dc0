package diary.journal.lock.mood.daily.activity.sync;

import app.callback.ActionClickListener;
import app.callback.ActivityClickListener;
import app.callback.DelegatingClickListener;
import app.callback.DialogListener;
import app.callback.NavigationClickListener;
import app.callback.PairClickListener;
import callback.SecondaryActionClickListener;
import app.callback.SyncBackupClickHandler;
import app.callback.SyncRestoreClickHandler;
import app.callback.SyncSettingAdapter;
import app.callback.SyncSettingCallback;

import app.tracking.EventLogger;

import app.cloud.AppPrefs;
import app.cloud.DiaryRepository;
import app.util5.PrefsHelper;

import popup.PopupBinding;
import app.binding.LottieRowBinding;

import app.dialog.ProgressDialog2;
import app.dialog.SyncSuccessDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.R;

import app.reminder2.ReminderScheduler;

import app.util5.ColorTints;
import app.util5.MoodStore;
import app.util5.ToastHelper;

import app.drive.DriveHelper;
import app.drive.GoogleSignInHelper;

import app.base.BaseActivity;

import app.analytics.AppUtils;

import compat.ResourceCompat;
import locale.LocaleHelper;

import lock.LockSettings;

import integrity.IntegrityChecker;
import app.lifecycle.ActivityTracker;

import click.ClickListener;

import text.StringDecoder;

import util.MapBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class SyncSettingActivity extends BaseActivity {
    public static final int defaultCode = 0;
    public LottieRowBinding binding;
    public SyncSettingAdapter adapter;
    public int savedState;
    public SyncStatusReceiver receiver;
    public GoogleSignInHelper syncManager;
    public ProgressDialog2 progressDialog;
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public final void handleMessage(Message message) {
            SyncSettingActivity activity = SyncSettingActivity.this;
            switch (message.what) {
                case 0: {
                    activity.refreshSettingsList();
                    Message message2 = Message.obtain();
                    message2.what = 4;
                    if (TextUtils.equals(StringDecoder.decode("", ""), (String) message.obj)) {
                        sendMessage(message2);
                        break;
                    } else {
                        progressDialog = new ProgressDialog2(activity, 3, activity.getString(2131887068));
                        progressDialog.show();
                        sendMessageDelayed(message2, 2000L);
                        break;
                    }
                }
                case 1: {
                    ReminderScheduler.syncReminders(activity);
                    MoodStore.instance = null;
                    LockSettings.cached = null;
                    resetAndRefresh(activity);
                    if (DiaryRepository.getInstance().signedIn) {
                        sendEmptyMessage(4);
                        break;
                    } else {
                        Dialog dialog = progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            progressDialog.update(activity, 2, "");
                        } else {
                            progressDialog = new ProgressDialog2(activity, 2, "");
                            progressDialog.show();
                        }
                        sendEmptyMessageDelayed(4, 1000L);
                        break;
                    }
                }
                case 2: {
                    ReminderScheduler.syncReminders(activity);
                    MoodStore.instance = null;
                    LockSettings.cached = null;
                    resetAndRefresh(activity);
                    if (!GoogleSignInHelper.hasRequiredScopes(activity)) {
                        sendEmptyMessage(4);
                        startSync(activity);
                        break;
                    } else {
                        Dialog dialog = progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            progressDialog.update(activity, 3, activity.getString(2131887068));
                        } else {
                            progressDialog = new ProgressDialog2(activity, 3, activity.getString(2131887068));
                            progressDialog.show();
                        }
                        sendEmptyMessageDelayed(4, 2000L);
                        break;
                    }
                }
                case 3: {
                    ReminderScheduler.syncReminders(activity);
                    MoodStore.instance = null;
                    LockSettings.cached = null;
                    resetAndRefresh(activity);
                    Dialog dialog2 = progressDialog;
                    if (dialog2 != null && dialog2.isShowing()) {
                        ProgressDialog2 current = progressDialog;
                        String title = activity.getString(2131887068);
                        String subtitle = activity.getString(2131886404, activity.getString(2131886568));
                        current.state = 3;
                        current.title = title;
                        current.message = subtitle;
                        current.refresh();
                    } else {
                        progressDialog = new ProgressDialog2(activity, activity.getString(2131887068), activity.getString(2131886404, activity.getString(2131886568)));
                        progressDialog.show();
                    }
                    sendEmptyMessageDelayed(4, 5000L);
                    break;
                }
                case 4: {
                    try {
                        Dialog dialog = progressDialog;
                        if (dialog != null && dialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        Intent intent = new Intent();
                        boolean z = savedState != LocaleHelper.getLocaleIndex();
                        intent.putExtra(StringDecoder.decode("", ""), z);
                        activity.setResult(-1, intent);
                        if (z) {
                            startSyncSettingActivity(activity);
                            activity.overridePendingTransition(0, 0);
                            activity.finish();
                        } else if (DiaryRepository.getInstance().showSuccessDialog) {
                            new SyncSuccessDialog(activity, new DelegatingClickListener(activity, 1)).show();
                        }
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
                case 5: {
                    Message message5 = Message.obtain();
                    message5.what = 4;
                    message5.obj = false;
                    if (message.arg1 > 0) {
                        Dialog dialog3 = progressDialog;
                        if (dialog3 != null && dialog3.isShowing()) {
                            progressDialog.update(activity, 2, "");
                        } else {
                            progressDialog = new ProgressDialog2(activity, 2, "");
                            progressDialog.show();
                        }
                        sendMessageDelayed(message5, 1000L);
                        break;
                    } else {
                        Dialog dialog3 = progressDialog;
                        if (dialog3 != null && dialog3.isShowing()) {
                            progressDialog.update(activity, 3, activity.getString(2131887068));
                        } else {
                            progressDialog = new ProgressDialog2(activity, 3, activity.getString(2131887068));
                            progressDialog.show();
                        }
                        sendMessageDelayed(message5, 2000L);
                        break;
                    }
                }
            }
        }
    };

    public static void startSync(SyncSettingActivity activity) {
        if (activity.syncManager == null) {
            activity.syncManager = new GoogleSignInHelper(activity, new SyncSettingCallback(activity));
        }
        activity.syncManager.startSignIn();
    }

    public static void resetAndRefresh(SyncSettingActivity activity) {
        MoodStore.instance = null;
        LockSettings.cached = null;
        DiaryRepository.getInstance().pendingAction = null;
        activity.applyTheme();
        activity.callSuperSetupContentView(0);
        ColorTints.setImageFilterTheme(activity.theme, activity, (ImageView) activity.binding.root);
        ColorTints.setTextColorFromTheme(activity, activity.theme, (AppCompatTextView) activity.binding.contentLayout);
        ColorTints.setImageFilterTheme(activity.theme, activity, activity.binding.primaryAnimation);
        activity.refreshSettingsList();
    }

    public static void startSyncSettingActivity(Activity activity) {
        EventLogger.logEvent(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        android.content.SharedPreferences prefs = PrefsHelper.getSharedPrefs(activity);
        prefs.edit().putLong("last_click_drive_time", System.currentTimeMillis()).apply();
        activity.startActivityForResult(new Intent(activity, SyncSettingActivity.class), 10);
    }

    @Override
    public final void setupContentView(int mode) {
        super.setupContentView(0);
        ((ImageView) binding.root).setOnClickListener(new ClickListener() {
            @Override
            public final void onSingleClick(View view) {
                SyncSettingActivity.this.finish();
            }
        });
        binding.primaryAnimation.setOnClickListener(new ClickListener() {
            @Override
            public final void onSingleClick(View view) {
                boolean signedIn = DiaryRepository.getInstance().signedIn;
                SyncSettingActivity activity = SyncSettingActivity.this;
                if (!signedIn && DiaryRepository.getInstance().syncState != DiaryRepository.SyncState.RUNNING) {
                    try {
                        PopupBinding popupBinding = PopupBinding.inflate(activity.getLayoutInflater());
                        PopupWindow window = new PopupWindow(popupBinding.root, -2, -2);
                        window.setFocusable(true);
                        window.setBackgroundDrawable(new ColorDrawable(0));
                        window.setAnimationStyle(2131952004);
                        window.showAsDropDown(activity.binding.labelText, 0, 0);
                        ColorTints.setTextColorFromTheme(activity, activity.theme, (TextView) popupBinding.label);
                        ((AppCompatImageView) popupBinding.icon).setColorFilter(activity.theme.iconColor());
                        boolean darkMode = activity.theme.dark;
                        View container = (LinearLayout) popupBinding.container;
                        if (darkMode) {
                            ColorTints.tintBackground(activity.theme, container);
                        }
                        container.setOnClickListener(new PairClickListener(0, activity, window));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
                new ToastHelper().show(activity, 1, activity.getString(2131887070));
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(1);
        ((RecyclerView) binding.secondaryAnimation).setLayoutManager(manager);
        ((RecyclerView) binding.secondaryAnimation).setItemAnimator(null);
        ColorTints.setImageFilterTheme(theme, this, (ImageView) binding.root);
        ColorTints.setTextColorFromTheme(this, theme, (AppCompatTextView) binding.contentLayout);
        ColorTints.setImageFilterTheme(theme, this, binding.primaryAnimation);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (syncManager != null) {
            syncManager.handleActivityResult(requestCode, data);
        }
        if (requestCode == 0 && resultCode == -1) {
            EventLogger.logEvent(this, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View rootView = getLayoutInflater().inflate(R.layout.activity_sync_setting, null, false);
        int id;
        id = R.id.back_arrow;
        ImageView backArrow = (ImageView) StringDecoder.findChildViewById(id, rootView);
        if (backArrow != null) {
            id = R.id.cloud_icon;
            if ((ImageView) StringDecoder.findChildViewById(id, rootView) != null) {
                id = R.id.sync_icon;
                ImageView syncIcon = (ImageView) StringDecoder.findChildViewById(id, rootView);
                if (syncIcon != null) {
                    id = R.id.settings_list;
                    RecyclerView settingsList = (RecyclerView) StringDecoder.findChildViewById(id, rootView);
                    if (settingsList != null) {
                        id = R.id.tvGoogleStatus;
                        AppCompatTextView statusText = (AppCompatTextView) StringDecoder.findChildViewById(id, rootView);
                        if (statusText != null) {
                            id = R.id.status_text;
                            View statusText2 = StringDecoder.findChildViewById(id, rootView);
                            if (statusText2 != null) {
                                id = R.id.title;
                                if ((ConstraintLayout) StringDecoder.findChildViewById(id, rootView) != null) {
                                    RelativeLayout settings = (RelativeLayout) rootView;
                                    binding = new LottieRowBinding(settings, backArrow, syncIcon, settingsList, statusText, statusText2);
                                    setContentView(settings);
                                    savedState = LocaleHelper.getLocaleIndex();
                                    syncManager = new GoogleSignInHelper(this, new SyncSettingCallback(this));
                                    setupContentView(0);
                                    registerReceivers();
                                    IntegrityChecker.check(this);
                                    ActivityTracker.track(this);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        String message = StringDecoder.decode("", "").concat(resourceName);
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceivers();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!GoogleSignInHelper.hasRequiredScopes(this) || !TextUtils.isEmpty(DriveHelper.getAccountName(this))) {
            refreshSettingsList();
        }
        if (DiaryRepository.getInstance().showSuccessDialog) {
            new SyncSuccessDialog(this, new DialogListener(this, 0)).show();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        registerReceivers();
    }

    @Override
    public final void onStop() {
        super.onStop();
        unregisterReceivers();
    }

    @Override
    public final void initViews() {
        logTag = StringDecoder.decode("", "");
    }

    public final void registerReceivers() {
        try {
            if (!isFinishing() && !isDestroyed()) {
                IntentFilter filter = new IntentFilter();
                filter.addAction(StringDecoder.decode("", ""));
                filter.addAction(StringDecoder.decode("", ""));
                filter.addAction(StringDecoder.decode("", ""));
                filter.addAction(StringDecoder.decode("", ""));
                if (receiver == null) {
                    receiver = new SyncStatusReceiver();
                    ResourceCompat.registerReceiver(this, receiver, filter, 2);
                }
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    public final void unregisterReceivers() {
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            receiver = null;
        }
    }

    public final void refreshSettingsList() {
        java.util.ArrayList<HashMap<String, Object>> list = new java.util.ArrayList<>();
        HashMap<String, Object> header = new HashMap<>();
        header.put(StringDecoder.decode("", ""), 0);
        if (GoogleSignInHelper.hasRequiredScopes(this)) {
            binding.primaryAnimation.setVisibility(View.VISIBLE);
            header.put(StringDecoder.decode("", ""), new SyncBackupClickHandler(this));
            header.put(StringDecoder.decode("", ""), new SyncRestoreClickHandler(this));
        } else {
            binding.primaryAnimation.setVisibility(View.GONE);
            header.put(StringDecoder.decode("", ""), new ActionClickListener(this, 0));
        }
        list.add(header);
        HashMap<String, Object> auto = new HashMap<>();
        auto.put(StringDecoder.decode("", ""), 1);
        boolean autoOn = AppPrefs.isAutoBackupEnabled(this);
        auto.put(StringDecoder.decode("", ""), autoOn);
        auto.put(StringDecoder.decode("", ""), new ActivityClickListener(this, 0));
        list.add(auto);
        if (!autoOn) {
            HashMap<String, Object> select = new HashMap<>();
            select.put(MapBuilder.putAndDecodeKey(2, select, StringDecoder.decode("", ""), "OmkAbGU=", "LyNtPDDH"), getString(2131886232));
            select.put(StringDecoder.decode("", ""), new SecondaryActionClickListener(this, 0));
            list.add(select);
        }
        HashMap<String, Object> help = new HashMap<>();
        help.put(MapBuilder.putAndDecodeKey(2, help, StringDecoder.decode("", ""), "OGkDbGU=", "FxNTulDn"), getString(2131886223));
        help.put(StringDecoder.decode("", ""), new NavigationClickListener(this, 0));
        list.add(help);
        if (adapter == null) {
            adapter = new SyncSettingAdapter();
            adapter.activity = this;
            adapter.items = list;
            ((RecyclerView) binding.secondaryAnimation).setAdapter(adapter);
        } else {
            adapter.items = list;
            adapter.notifyDataSetChanged();
        }
    }

    public final class SyncStatusReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            SyncSettingActivity activity = SyncSettingActivity.this;
            AppUtils.logCommon(activity.logTag, StringDecoder.decode("", "") + action);
            if (TextUtils.equals(action, StringDecoder.decode("", ""))) {
                activity.handler.sendEmptyMessage(1);
            } else if (TextUtils.equals(action, StringDecoder.decode("", ""))) {
                activity.handler.sendEmptyMessage(2);
            } else if (TextUtils.equals(action, StringDecoder.decode("", ""))) {
                activity.handler.sendEmptyMessage(3);
            } else if (TextUtils.equals(action, StringDecoder.decode("", ""))) {
                activity.refreshSettingsList();
                if (DiaryRepository.getInstance().showSuccessDialog) {
                    new SyncSuccessDialog(activity, new DialogListener(activity, 1)).show();
                }
            }
        }
    }

    // Runs only the base layout setup, without re-binding this screen's click listeners.
    private void callSuperSetupContentView(int mode) {
        super.setupContentView(mode);
    }
}
