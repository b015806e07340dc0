package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import diary.journal.lock.mood.daily.R;

/**
 * Asks to confirm the action the message names: OK runs listener.onConfirm() and closes the dialog,
 * Cancel only closes it.
 */
public class ConfirmDialog extends Dialog {

    /** What runs when the user confirms. */
    public interface Callback {
        void onConfirm();
    }

    public final Context context;
    public final int messageRes;
    public final Callback listener;

    public ConfirmDialog(Context context, int messageRes, Callback listener) {
        super(context);
        this.context = context;
        this.messageRes = messageRes;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message2);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        findViewById(R.id.message_icon).setVisibility(View.GONE);
        findViewById(R.id.message_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.message_text)).setText(this.messageRes);
        TextView ok = findViewById(R.id.message_positive);
        ok.setText(R.string.ok_label);
        ok.setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onConfirm();
            }
            dismiss();
        });
        TextView cancel = findViewById(R.id.message_negative);
        cancel.setText(R.string.cancel_label);
        cancel.setOnClickListener(v -> dismiss());
    }
}
