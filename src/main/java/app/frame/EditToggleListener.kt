/*
 * Toggles a card between showing its title and editing it in an EditText, and each click flips the
 * mode based on whether the title view is visible. Entering edit mode copies the title's text and
 * size into the field, shows the soft keyboard and calls the listener's onEditEnd. Leaving it
 * hides the keyboard, stores the typed text in textRef and the title, and passes the entry's
 * style, with a new JSON payload, to onFrameChanged.
 */
package app.frame

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.binding.CardEditorBinding
import app.frame.FrameHelper.setTypefaceByLanguage
import app.diary.media.MediaFrameView
import app.reminder.BackupFile
import text.StringDecoder
import diary.journal.lock.mood.daily.R
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import click.ClickListener

class EditToggleListener(
    val scaleLayout: MediaFrameView,
    val viewHolder: CardEditorBinding,
    val context: Context,
    val textRef: Ref.ObjectRef<String>,
    val entryFactory: BackupFile
) : ClickListener() {

    override fun onClick(v: View) {
        val ctx = scaleLayout.context
        // Clicks do nothing while the host DiaryActivity is read-only.
        if (ctx is DiaryActivity && ctx.readOnly) return

        val titleView = viewHolder.titleText
        // True when the title is showing, in which case this click enters edit mode.
        val isEditing = titleView.visibility == View.VISIBLE
        val appContext = context

        val bottomBar = viewHolder.cardView
        val editIcon = viewHolder.iconImage
        val editText = viewHolder.editText as EditText

        if (isEditing) {
            // textSize is in pixels, while the EditText setter below takes sp, so 48 px at a
            // scaledDensity of 3 gives 16 sp and the field matches the title.
            val textSizeSp =
                titleView.textSize / titleView.resources.displayMetrics.scaledDensity

            titleView.visibility = View.INVISIBLE
            editText.visibility = View.VISIBLE
            bottomBar.visibility = View.VISIBLE

            editText.setText(titleView.text)
            setTypefaceByLanguage(appContext, editText)
            editText.textSize = textSizeSp
            editText.requestFocus()

            val inputManager =
                editIcon.context.getSystemService(StringDecoder.decode("JW4HdRxfCWURaF1k", "gWjZTwwv")) as InputMethodManager?

            if (inputManager != null && !inputManager.showSoftInput(editText, 0)) {
                inputManager.toggleSoftInput(2, 2)
            }

            // Puts the cursor after the last character.
            val len = editText.text.length
            editText.setSelection(len)

            editIcon.setImageResource(R.drawable.done_waste_icon)
            scaleLayout.mScaleLayoutListener?.onEditEnd()

        } else {
            val inputManager =
                editIcon.context.getSystemService(StringDecoder.decode("JW4HdRxfCWURaF1k", "2UKr8I1g")) as InputMethodManager?
            inputManager?.hideSoftInputFromWindow(editText.windowToken, 0)

            titleView.visibility = View.VISIBLE
            editText.visibility = View.INVISIBLE
            bottomBar.visibility = View.INVISIBLE
            editIcon.setImageResource(R.drawable.edit_icon)

            val userInput = editText.text.toString()
            textRef.element = userInput
            titleView.text = userInput

            setTypefaceByLanguage(appContext, titleView)

            val jsonState = entryFactory.style
            val jsonObject = JSONObject().apply {
                // Replaces the whole payload with an object that holds only this one key.
                put(StringDecoder.decode("NW8IYTFvL2QwZSt0", "2vB0kf3t"), textRef.element)
            }
            jsonState.payload = jsonObject.toString()
            scaleLayout.mScaleLayoutListener?.onFrameChanged(scaleLayout, jsonState)
        }
    }
}
