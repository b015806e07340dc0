package app.binding;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

/** A row of tags laid out by a FlexboxLayout (the tag row SubmitActionListener adds to). */
public final class FlexRowBinding {
    public final View rootView;
    public final FlexboxLayout flexLayout;

    public FlexRowBinding(View rootView, FlexboxLayout flexLayout) {
        this.rootView = rootView;
        this.flexLayout = flexLayout;
    }
}
