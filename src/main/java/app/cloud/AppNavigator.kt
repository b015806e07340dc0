package app.cloud

import android.app.Activity
import android.content.Context
import android.content.Intent
import java.io.File

/**
 * Moves between the app's screens by class name (so the screens need not be loaded first), sends
 * the app's in-package broadcasts and keeps the folder that backup files are downloaded into.
 */
object AppNavigator {
    private const val ACTIVITY_PACKAGE = "diary.journal.lock.mood.daily.activity"
    private const val SPLASH = "$ACTIVITY_PACKAGE.SplashActivity"
    private const val SYNC_SETTING = "$ACTIVITY_PACKAGE.sync.SyncSettingActivity"
    private const val UNLOCK = "$ACTIVITY_PACKAGE.UnlockActivity"
    private const val BACKUP_DIR = "backup"

    /** The extra naming the screen a navigation came from. */
    const val EXTRA_FROM = "from"

    /** After the app's data was reset: start over from the launch screen. */
    enum class Source { RESET }

    /** The account sign-in that the sync screen runs. */
    enum class Destination { SIGN_IN }

    /** A settings page. */
    enum class Page { SYNC }

    /** The step of the start that finds an unfinished data operation. */
    enum class Step { SPLASH }

    @JvmStatic
    fun navigate(activity: Activity, source: Source) {
        val intent = screen(activity, SPLASH)
            .putExtra(EXTRA_FROM, source.name)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    @JvmStatic
    fun navigate(activity: Activity, destination: Destination) {
        activity.startActivity(screen(activity, SYNC_SETTING).putExtra(EXTRA_FROM, destination.name))
    }

    @JvmStatic
    fun navigate(activity: Activity, page: Page) {
        activity.startActivity(screen(activity, SYNC_SETTING).putExtra(EXTRA_FROM, page.name))
    }

    /** A restore for a new user was left unfinished. */
    @JvmStatic
    fun showNewUserRestore(activity: Activity, step: Step) = resume(activity, "finish_new_user_restore", step)

    /** A clearing of the data was left unfinished. */
    @JvmStatic
    fun showClearData(activity: Activity, step: Step) = resume(activity, "finish_clear_data", step)

    /** A sync was left unfinished. */
    @JvmStatic
    fun showSyncData(activity: Activity, step: Step) = resume(activity, "finish_sync_data", step)

    /** A restore was left unfinished. */
    @JvmStatic
    fun showRestoreData(activity: Activity, step: Step) = resume(activity, "finish_restore_data", step)

    private fun resume(activity: Activity, operation: String, step: Step) {
        activity.startActivity(
            screen(activity, SYNC_SETTING)
                .putExtra(EXTRA_FROM, step.name)
                .putExtra("resume", operation)
        )
    }

    /** The launch screen hands over to the tab screen. */
    @JvmStatic
    fun onLaunch(activity: Activity) {
        activity.startActivity(screen(activity, "$ACTIVITY_PACKAGE.TabActivity").setData(activity.intent.data))
    }

    /** True while the passcode screen is the one in front. */
    @JvmStatic
    fun isLockShowing(activity: Activity): Boolean {
        val stack = app.util5.ActivityStack.activityStack ?: return false
        return stack.any { it !== activity && it.javaClass.name == UNLOCK && !it.isFinishing }
    }

    /** Sends an in-package broadcast with the given action. */
    @JvmStatic
    fun sendEvent(context: Context, action: String) {
        context.sendBroadcast(Intent(action).setPackage(context.packageName))
    }

    @JvmStatic
    fun navigateTo(context: Context, action: String) = sendEvent(context, action)

    /** The folder backup files are downloaded into and imported from. */
    @JvmStatic
    fun getStorageDir(context: Context): File {
        val dir = File(context.filesDir, BACKUP_DIR)
        if (!dir.exists()) dir.mkdirs()
        return dir
    }

    /** Copies a backup file into the backup folder; true when it was copied. */
    @JvmStatic
    fun importFile(context: Context, file: File): Boolean {
        if (!file.isFile) return false
        return try {
            file.copyTo(File(getStorageDir(context), file.name), true)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** Deletes the temporary files of the cache folder. */
    @JvmStatic
    fun clearCache(context: Context) {
        context.cacheDir.listFiles()?.forEach { it.deleteRecursively() }
    }

    private fun screen(context: Context, className: String): Intent =
        Intent().setClassName(context, className)
}
