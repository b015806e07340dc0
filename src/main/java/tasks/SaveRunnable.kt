package tasks

import app.editor.TextEditDialog
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import java.io.File

/** The recording was named: it joins the entry as an audio block under that name. */
class SaveRunnable(
    private val callback: DiaryActivity.AudioClickListener.RecordedFileCallback,
    private val durationMs: Long,
    private val file: File
) : TextEditDialog.OnTextConfirmedListener {
    override fun onTextConfirmed(text: String) {
        val activity = callback.owner.activity
        activity.isRecording = false
        activity.insertAudio(file, durationMs, text)
    }
}
