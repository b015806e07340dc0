package app.download

import android.content.Context

/**
 * Tries the download slots in order, from [index] on: the first whose task can connect starts the
 * download (the action gets true); when none can, the action gets false.
 */
class DownloadRetrier {

    fun downloadFrom(
        index: Int,
        queue: List<DownloadSlot>,
        context: Context,
        folder: String,
        fileName: String,
        action: (Any?) -> Any?
    ) {
        if (index >= queue.size) {
            action(false)
            return
        }
        val task = queue[index].task
        if (task == null) {
            downloadFrom(index + 1, queue, context, folder, fileName, action)
            return
        }
        task.connect(context, folder, fileName) { connected ->
            if (connected) {
                action(true)
            } else {
                downloadFrom(index + 1, queue, context, folder, fileName, action)
            }
        }
    }

    companion object {
        /** Firebase Storage first, then the direct download. */
        const val defaultConfig: String = "{\"cos_task\":[{\"order\":1,\"sort\":1},{\"order\":2,\"sort\":2}]}"

        @JvmStatic
        val instance: DownloadRetrier by lazy { DownloadRetrier() }
    }
}
