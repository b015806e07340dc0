package app.drive;

import android.os.Message;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;

import text.StringDecoder;

import app.util5.PrefsHelper;

// OnFailureListener
public final class SignInFailureListener implements OnFailureListener
{
    public final GoogleSignInHelper helper;

    public SignInFailureListener(GoogleSignInHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onFailure(Exception exception)
    {
        exception.printStackTrace();

        Message msg = Message.obtain();
        msg.what = 1;
        msg.obj = GoogleSignInHelper.FAILED_MARKER;

        if (exception instanceof ApiException)
        {
            int status = ((ApiException) exception).getStatusCode();
            PrefsHelper.saveValue(helper.context, GoogleSignInHelper.LOG_TAG, StringDecoder.decode("", ""));
            String statusText;
            switch (status) {
                case 12500:
                    statusText = "A non-recoverable sign in failure occurred";
                    break;
                case 12501:
                    statusText = "Sign in action cancelled";
                    break;
                case 12502:
                    statusText = "Sign-in in progress";
                    break;
                default:
                    statusText = CommonStatusCodes.getStatusCodeString(status);
                    break;
            }
            PrefsHelper.saveValue(helper.context, GoogleSignInHelper.LOG_TAG, StringDecoder.decode("", "") + statusText);
            if (status == 12501) { msg.obj = GoogleSignInHelper.CANCELLED_MARKER; }
        }

        helper.handler.sendMessage(msg);
    }
}
