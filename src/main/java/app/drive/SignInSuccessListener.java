package app.drive;

import android.os.Message;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnSuccessListener;
import com.inmobi.media.f1_2;
import com.inmobi.media.g1_2;

import text.StringDecoder;

import app.util5.PrefsHelper;

// OnSuccessListener
public final class SignInSuccessListener implements OnSuccessListener
{
    public final int mode;
    public final Object target;

    public SignInSuccessListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object object)
    {
        switch (mode)
        {
            case 0:
                final GoogleSignInAccount account = (GoogleSignInAccount) object;
                final GoogleSignInHelper helper = (GoogleSignInHelper) target;
                PrefsHelper.saveValue(helper.context, GoogleSignInHelper.LOG_TAG, StringDecoder.decode("", ""));
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = account;
                helper.handler.sendMessage(msg);
                break;

            default:
                g1_2.a((f1_2) target, object);
        }
    }
}
