/*
 * Binds a photo grid panel: three images, four icons, an action row, four panels and four labels
 * under a RelativeLayout root. inflate looks up the sixteen children in that grouped order, each
 * null check nested inside the previous one, and passes them with the root to the constructor. The
 * first missing child stops the chain and produces a NullPointerException whose message ends with
 * that child's resource name, tracked in a local id variable.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import diary.journal.lock.mood.daily.R;

import text.StringDecoder;

/**
 * Fields are final and set once by the constructor. The binding only holds references and never
 * changes the views itself.
 */
public final class PhotoGridBinding {
    public final LinearLayout actionRow;
    public final ImageView imageCenter;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final AppCompatImageView iconFour;
    public final AppCompatImageView iconOne;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconTwo;
    public final RelativeLayout panelFour;
    public final RelativeLayout panelOne;
    public final RelativeLayout panelThree;
    public final RelativeLayout panelTwo;
    public final TextView labelFour;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView labelTwo;
    /**
     * root is the inflated layout's top view itself, not one of the sixteen looked-up children.
     */
    public final RelativeLayout root;

    /**
     * Parameters are grouped by type and mapped in order. The three ImageViews go to left, center
     * and right, and the four AppCompatImageViews to iconOne through iconFour. The LinearLayout
     * goes to actionRow, the four RelativeLayouts after root to panelOne through panelFour, and
     * the four TextViews to labelOne through labelFour. Neighbouring parameters share types, so a
     * swapped argument compiles silently.
     */
    public PhotoGridBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, LinearLayout linearLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = relativeLayout;
        this.imageLeft = imageView;
        this.imageCenter = imageView2;
        this.imageRight = imageView3;
        this.iconOne = appCompatImageView;
        this.iconTwo = appCompatImageView2;
        this.iconThree = appCompatImageView3;
        this.iconFour = appCompatImageView4;
        this.actionRow = linearLayout;
        this.panelOne = relativeLayout2;
        this.panelTwo = relativeLayout3;
        this.panelThree = relativeLayout4;
        this.panelFour = relativeLayout5;
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.labelFour = textView4;
    }
    /**
     * Inflates detached, with a null parent and attachToRoot false. The top element must be a
     * RelativeLayout, or the cast at the end throws ClassCastException.
     */
    public static PhotoGridBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.layout_main_photo_grid_panel_b, null, false);
        // i is reassigned before every lookup so that, on failure, it names the id just tried. For
        // example, if icon_three is absent, the three images and the first two icons were already
        // found, i equals R.id.icon_three, and that name ends the exception message.
        int i = R.id.image_left;
        ImageView imageView = (ImageView) StringDecoder.findView(R.id.image_left, inflate);
        if (imageView != null) {
            i = R.id.image_center;
            ImageView imageView2 = (ImageView) StringDecoder.findView(R.id.image_center, inflate);
            if (imageView2 != null) {
                i = R.id.image_right;
                ImageView imageView3 = (ImageView) StringDecoder.findView(R.id.image_right, inflate);
                if (imageView3 != null) {
                    i = R.id.icon_one;
                    // The icons are cast to AppCompatImageView. A view of another class under
                    // these ids would throw ClassCastException instead of reaching the null check.
                    AppCompatImageView appCompatImageView = (AppCompatImageView) StringDecoder.findView(R.id.icon_one, inflate);
                    if (appCompatImageView != null) {
                        i = R.id.icon_two;
                        AppCompatImageView appCompatImageView2 = (AppCompatImageView) StringDecoder.findView(R.id.icon_two, inflate);
                        if (appCompatImageView2 != null) {
                            i = R.id.icon_three;
                            AppCompatImageView appCompatImageView3 = (AppCompatImageView) StringDecoder.findView(R.id.icon_three, inflate);
                            if (appCompatImageView3 != null) {
                                i = R.id.icon_four;
                                AppCompatImageView appCompatImageView4 = (AppCompatImageView) StringDecoder.findView(R.id.icon_four, inflate);
                                if (appCompatImageView4 != null) {
                                    i = R.id.action_row;
                                    LinearLayout linearLayout = (LinearLayout) StringDecoder.findView(R.id.action_row, inflate);
                                    if (linearLayout != null) {
                                        // This local relativeLayout is the panel_one child and
                                        // becomes panelOne. It is distinct from the root, which is
                                        // cast separately when the binding is built.
                                        i = R.id.panel_one;
                                        RelativeLayout relativeLayout = (RelativeLayout) StringDecoder.findView(R.id.panel_one, inflate);
                                        if (relativeLayout != null) {
                                            i = R.id.panel_two;
                                            RelativeLayout relativeLayout2 = (RelativeLayout) StringDecoder.findView(R.id.panel_two, inflate);
                                            if (relativeLayout2 != null) {
                                                i = R.id.panel_three;
                                                RelativeLayout relativeLayout3 = (RelativeLayout) StringDecoder.findView(R.id.panel_three, inflate);
                                                if (relativeLayout3 != null) {
                                                    i = R.id.panel_four;
                                                    RelativeLayout relativeLayout4 = (RelativeLayout) StringDecoder.findView(R.id.panel_four, inflate);
                                                    if (relativeLayout4 != null) {
                                                        i = R.id.label_one;
                                                        TextView textView = (TextView) StringDecoder.findView(R.id.label_one, inflate);
                                                        if (textView != null) {
                                                            i = R.id.label_two;
                                                            TextView textView2 = (TextView) StringDecoder.findView(R.id.label_two, inflate);
                                                            if (textView2 != null) {
                                                                i = R.id.label_three;
                                                                TextView textView3 = (TextView) StringDecoder.findView(R.id.label_three, inflate);
                                                                if (textView3 != null) {
                                                                    i = R.id.label_four;
                                                                    TextView textView4 = (TextView) StringDecoder.findView(R.id.label_four, inflate);
                                                                    if (textView4 != null) {
                                                                        // Reached only if all sixteen lookups returned
                                                                        // non-null. The inflated view is cast to
                                                                        // RelativeLayout here and passed first, as root.
                                                                        return new PhotoGridBinding((RelativeLayout) inflate, imageView, imageView2, imageView3, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatImageView4, linearLayout, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, textView, textView2, textView3, textView4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Built only on failure: a decoded prefix plus getResourceName(i), which gives the id's
        // package-qualified name from the inflated view's Resources.
        throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpGWhqSS06IA==", "mJi3v54W").concat(inflate.getResources().getResourceName(i)));
    }
}
