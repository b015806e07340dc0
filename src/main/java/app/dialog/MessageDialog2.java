package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import diary.journal.lock.mood.daily.R;

/**
 * A message with a positive and an optional negative button. Set the public fields before show();
 * a button whose text resource is 0 or -1 is hidden, as is an empty title or a 0 icon.
 * The listener hears a button before the dialog closes.
 */
public class MessageDialog2 extends Dialog {

    public interface MessageButtonListener {
        void onPositiveClick(View view);

        void onNegativeClick(View view);
    }

    public Context context;
    public String title = "";
    public String message = "";
    public int positiveRes;
    public int negativeRes;
    public int iconRes;
    public int secondaryIconRes;
    /** Fills the positive button with the accent colour instead of showing it as plain text. */
    public boolean colorEnabled;
    public MessageButtonListener buttonListener;

    public MessageDialog2(Context context) {
        super(context);
        this.context = context;
    }

    public MessageDialog2(Context context, int messageRes, int positiveRes, int negativeRes, MessageButtonListener listener) {
        this(context);
        this.message = context.getString(messageRes);
        this.positiveRes = positiveRes;
        this.negativeRes = negativeRes;
        this.buttonListener = listener;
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

        ImageView iconView = findViewById(R.id.message_icon);
        TextView titleView = findViewById(R.id.message_title);
        TextView messageView = findViewById(R.id.message_text);
        TextView positiveView = findViewById(R.id.message_positive);
        TextView negativeView = findViewById(R.id.message_negative);

        if (this.iconRes > 0) {
            iconView.setImageResource(this.iconRes);
            iconView.setVisibility(View.VISIBLE);
        } else {
            iconView.setVisibility(View.GONE);
        }
        titleView.setVisibility(TextUtils.isEmpty(this.title) ? View.GONE : View.VISIBLE);
        titleView.setText(this.title);
        messageView.setText(this.message);

        if (this.positiveRes > 0) {
            positiveView.setText(this.positiveRes);
            if (this.secondaryIconRes > 0) {
                positiveView.setCompoundDrawablesRelativeWithIntrinsicBounds(this.secondaryIconRes, 0, 0, 0);
            }
            if (this.colorEnabled) {
                positiveView.setBackgroundResource(R.drawable.bg_dialog_button);
                positiveView.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.dialog_accent)));
                positiveView.setTextColor(Color.WHITE);
            }
            positiveView.setOnClickListener(v -> {
                if (this.buttonListener != null) {
                    this.buttonListener.onPositiveClick(v);
                }
                dismiss();
            });
        } else {
            positiveView.setVisibility(View.GONE);
        }

        if (this.negativeRes > 0) {
            negativeView.setText(this.negativeRes);
            negativeView.setOnClickListener(v -> {
                if (this.buttonListener != null) {
                    this.buttonListener.onNegativeClick(v);
                }
                dismiss();
            });
        } else {
            negativeView.setVisibility(View.GONE);
        }
    }
}
