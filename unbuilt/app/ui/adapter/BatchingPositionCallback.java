package app.ui.adapter;

import androidx.recyclerview.widget.q_2;

public final class BatchingPositionCallback extends q_2.d_2 {

    public final ItemTouchAdapter callback;

    public BatchingPositionCallback(final ItemTouchAdapter callback) {
        super();
        this.a = -1;
        this.callback = callback;
    }
}
