/*
 * Click handler that confirms the default link text through the callback only when the stored text
 * is empty. In every case it then dismisses the dialog.
 */
package app.editor;

import app.base.BaseActivity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import diary.journal.lock.mood.daily.R;

public final class EmptyNameClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final String text;
    public final BaseActivity context;
    public final TextEditDialog.OnTextConfirmedListener callback;

    public EmptyNameClickListener(String text, TextEditDialog.OnTextConfirmedListener callback, BaseActivity context, AlertDialog dialog) {

        this.text = text;
        this.callback = callback;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Non-empty text confirms nothing here: the callback is skipped and only the dismiss runs.
        if (text.isEmpty()) {

            String t = context.getString(R.string.editor_set_link_default);

            callback.onTextConfirmed(t);
        }

        dialog.dismiss();

    }

}
