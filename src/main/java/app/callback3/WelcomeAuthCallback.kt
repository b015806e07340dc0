package app.callback3

import android.os.Message
import app.cloud.AppNavigator
import app.drive.GoogleSignInHelper
import app.dialog.ProgressDialog2
import app.analytics.AppUtils
import diary.journal.lock.mood.daily.activity.WelcomeActivity
import strings.StringUtils
import text.StringDecoder

class WelcomeAuthCallback(val activity: WelcomeActivity) : GoogleSignInHelper.SignInCallback {
    override fun onError(msg: String) {
        AppUtils.logCommon(activity.tag, "onAuthFailed $msg")
        val msgObj = Message.obtain()
        msgObj.what = 0
        msgObj.obj = msg
        activity.handler.sendMessage(msgObj)
    }

    override fun onSuccess() {
        AppUtils.logCommon(activity.tag, StringDecoder.decode("", ""))
        if (!GoogleSignInHelper.hasRequiredScopes(activity)) {
            AppUtils.logCommon(activity.tag, StringDecoder.decode("", ""))
            WelcomeActivity.showPrivacyDialog(activity)
            return
        }
        AppUtils.logCommon(activity.tag, StringDecoder.decode("", ""))
        val dialog = ProgressDialog2(activity, 1, StringUtils.replace(activity.getString(2131886976), StringDecoder.decode("", ""), ""))
        activity.progressDialog = dialog
        dialog.show()
        RedirectThread(activity).start()
    }

    override fun onCompleted(isSuccessful: Boolean) {
    }

    class RedirectThread(val activity: WelcomeActivity) : Thread() {
        override fun run() {
            AppNavigator.navigate(activity, AppNavigator.Destination.SIGN_IN)
        }
    }
}
