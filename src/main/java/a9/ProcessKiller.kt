package a9

import android.content.Context
import java.io.File

/** Removes a file the app kept on the device. */
object ProcessKiller {

    @JvmStatic
    fun kill(context: Context, path: String) {
        File(path).deleteRecursively()
    }
}
