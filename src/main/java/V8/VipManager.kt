package V8

import android.content.Context
import app.cloud.AppNavigator
import app.cloud.DiaryRepository

/**
 * What the reset screen asks of the backup: whether one is running (the reset is refused then), and the
 * backup files kept on the device, which clearing the cache removes.
 */
class VipManager private constructor() {

    enum class Status { IDLE, LIMITED }

    /** One backup file on the device; packageName is its path. */
    class Item(val packageName: String)

    val isPremium: Boolean
        get() = DiaryRepository.getInstance().isSyncing

    val status: Status
        get() = if (DiaryRepository.getInstance().state == DiaryRepository.State.SYNCING) Status.LIMITED else Status.IDLE

    fun getItems(context: Context): List<Item> =
        AppNavigator.getStorageDir(context).listFiles()?.map { Item(it.absolutePath) } ?: emptyList()

    companion object {
        private val INSTANCE = VipManager()

        @JvmStatic
        fun get(): VipManager = INSTANCE
    }
}
