package tasks

import app.editor.AudioFileHelper
import app.editor.TextEditDialog
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import java.io.File

/** The recording was named: its file takes the name (which the audio library lists and hands back) and it joins the entry as an audio block under that name. */
class SaveRunnable(
    private val callback: DiaryActivity.AudioClickListener.RecordedFileCallback,
    private val durationMs: Long,
    private val file: File
) : TextEditDialog.OnTextConfirmedListener {
    override fun onTextConfirmed(text: String) {
        val activity = callback.owner.activity
        activity.isRecording = false
        val named = AudioFileHelper.createAudioFile(activity, text)
        activity.insertAudio(if (!named.exists() && file.renameTo(named)) named else file, durationMs, text)
    }
}
