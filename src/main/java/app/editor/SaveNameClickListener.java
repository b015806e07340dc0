/*
 * Click handler that reads the text field held by the binding, falls back to the default link text
 * when the trimmed input is empty, passes the result to the callback and dismisses the dialog.
 */
package app.editor;

import app.base.BaseActivity;
import app.binding.EditorBinding2;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import diary.journal.lock.mood.daily.R;

public final class SaveNameClickListener implements View.OnClickListener {

    public final EditorBinding2 inputHolder;
    public final BaseActivity context;
    public final TextEditDialog.OnTextConfirmedListener callback;
    public final AlertDialog dialog;

    public SaveNameClickListener(EditorBinding2 inputHolder, BaseActivity context, TextEditDialog.OnTextConfirmedListener callback, AlertDialog dialog) {

        this.inputHolder = inputHolder;
        this.context = context;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        // The cast throws ClassCastException unless serviceProvider is an EditText; trimming means
        // whitespace-only input counts as empty and also gets the default.
        String input = ((EditText) inputHolder.serviceProvider).getText().toString().trim();

        if (input.isEmpty()) {
            input = context.getString(R.string.editor_set_link_default);

        }
        callback.onTextConfirmed(input);
        dialog.dismiss();
    }
}
