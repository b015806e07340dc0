package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;

// A titled list with one option checked; picking an option tells the listener its index and closes the dialog.
public final class ChoiceDialog {
    public final Context context;
    public final String title;
    public final ArrayList<String> options;
    public final int selectedIndex;
    public final OnChoiceSelectedListener listener;
    private AlertDialog dialog;

    public interface OnChoiceSelectedListener {
        void onChoiceSelected(int index);
    }

    public ChoiceDialog(Context context, String title, ArrayList<String> options, int selectedIndex, OnChoiceSelectedListener listener) {
        this.context = context;
        this.title = title;
        this.options = options;
        this.selectedIndex = selectedIndex;
        this.listener = listener;
    }

    public final void show() {
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setSingleChoiceItems(options.toArray(new String[0]), selectedIndex, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null && which != selectedIndex) {
                        listener.onChoiceSelected(which);
                    }
                })
                .show();
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
