package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import diary.journal.lock.mood.daily.R;

/**
 * A small dialog that shows progress while state is STATE_LOADING and a finished message
 * (no spinner) once state is STATE_DONE.
 */
public final class ProgressDialog2 extends Dialog {
    public static final int STATE_LOADING = 0;
    public static final int STATE_DONE = 3;

    public int state;
    public String title;
    public String message;

    private ProgressBar progressBar;
    private TextView titleView;
    private TextView messageView;

    /** Other name callers give the state. */
    public int getType() {
        return state;
    }

    public void setType(int type) {
        this.state = type;
    }

    public ProgressDialog2(Context context, String title, String message) {
        super(context);
        this.state = STATE_DONE;
        this.title = title;
        this.message = message;
    }

    public ProgressDialog2(Context context, int state, String message) {
        super(context);
        this.state = state;
        this.title = "";
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress2);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        this.progressBar = findViewById(R.id.progress_bar);
        this.titleView = findViewById(R.id.progress_title);
        this.messageView = findViewById(R.id.progress_message);
        refresh();
    }

    /** Shows the current state, title and message. */
    public void refresh() {
        if (this.titleView == null) {
            return;
        }
        this.progressBar.setVisibility(this.state == STATE_DONE ? View.GONE : View.VISIBLE);
        boolean hasTitle = this.title != null && !this.title.isEmpty();
        this.titleView.setVisibility(hasTitle ? View.VISIBLE : View.GONE);
        this.titleView.setText(this.title);
        this.messageView.setText(this.message);
    }

    public void update(Context context, int state, String message) {
        this.state = state;
        this.message = message;
        refresh();
    }
}
