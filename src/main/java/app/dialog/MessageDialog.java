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
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A message with OK and Cancel. OK runs confirmAction; either way the dialog closes, and listener
 * (if set) runs once it has closed. Set the public fields before show().
 */
public class MessageDialog extends Dialog {
    public Context context;
    public String message = "";
    public Function0<Unit> confirmAction;
    public Function0<Unit> listener;
    public boolean isCancelable = true;
    /** Whether the dialog was closed with OK. */
    public boolean isConfirm;
    /** The lock-setup screen that hears how the dialog closed (ActionClickListener2 kind 1). */
    public Owner owner;

    public interface Owner {
        app.passcode.PasscodeSetupFragment getOuter();
    }

    public MessageDialog(Context context) {
        super(context);
        this.context = context;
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
        setCancelable(this.isCancelable);
        findViewById(R.id.message_icon).setVisibility(View.GONE);
        findViewById(R.id.message_title).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.message_text)).setText(this.message);
        TextView ok = findViewById(R.id.message_positive);
        ok.setText(R.string.ok_label);
        ok.setOnClickListener(v -> {
            this.isConfirm = true;
            dismiss();
            if (this.confirmAction != null) {
                this.confirmAction.invoke();
            }
        });
        TextView cancel = findViewById(R.id.message_negative);
        cancel.setText(R.string.cancel_label);
        cancel.setOnClickListener(v -> dismiss());
        setOnDismissListener(d -> {
            if (this.listener != null) {
                this.listener.invoke();
            }
        });
    }
}
