package app.cloud

import android.app.Activity

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions

object CloudSync {
    /**
     * With a Drive account signed in, renews its sign-in silently at start-up so backups keep a
     * valid token; a failed renewal leaves the account as it is.
     */
    @JvmStatic
    fun sync(activity: Activity) {
        val account = GoogleSignIn.getLastSignedInAccount(activity) ?: return
        try {
            val options = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .apply { account.email?.let { setAccountName(it) } }
                .build()
            GoogleSignIn.getClient(activity.applicationContext, options).silentSignIn()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** At the launch screen: renews the Drive sign-in before the app opens. */
    @JvmStatic
    fun prepare(activity: Activity) = sync(activity)
}
