package viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** The views of the crop screen: the crop view, then the cancel, rotate and crop buttons. */
public final class ActivityBinding {
    public final RelativeLayout rootView;
    public final View first;
    public final ImageView second;
    public final ImageView third;
    public final ImageView fourth;

    public ActivityBinding(RelativeLayout rootView, View first, ImageView second, ImageView third, ImageView fourth) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
