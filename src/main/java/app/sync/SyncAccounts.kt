package app.sync

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount

import app.tracking.AppContextHolder

/** The Google accounts signed in for Drive backup (at most the last signed-in one). */
class SyncAccounts private constructor() {

    fun getAccounts(): List<GoogleSignInAccount> {
        val account = GoogleSignIn.getLastSignedInAccount(AppContextHolder.appContext)
        return if (account == null) emptyList() else listOf(account)
    }

    companion object {
        private val instance = SyncAccounts()

        @JvmStatic
        fun getInstance(): SyncAccounts = instance
    }
}
