package app.drive;

import android.os.Message;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

//OnCompleteListener
public final class SignInCompleteListener implements OnCompleteListener
{
    public final GoogleSignInHelper helper;

    public SignInCompleteListener(GoogleSignInHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onComplete(Task task)
    {
        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = task.isCanceled();
        helper.handler.sendMessage(msg);
    }
}
