package app.paint.support;

import android.app.Dialog;
import android.content.Context;

/** A dialog of the paint screen whose buttons dismiss it (ClickDispatcher kind 15, ClickDispatcher2 kind 12). */
public class ChartHolder extends Dialog {
    public ChartHolder(Context context) {
        super(context);
    }
}
