/*
 * Binds a row layout whose LinearLayout root holds seven images and a footer RelativeLayout.
 * inflate inflates the row detached from any parent and fetches the eight children one after
 * another. It builds the binding only when all of them exist; otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import diary.journal.lock.mood.daily.R;

import text.StringDecoder;

public final class IconStripBinding {
    public final RelativeLayout footerLayout;
    public final ImageView iconFive;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconSeven;
    public final ImageView iconSix;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final LinearLayout root;

    /**
     * Stores each argument unchanged. The order is root, then the seven icons in sequence, then
     * footerLayout.
     */
    public IconStripBinding(LinearLayout root, ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive, ImageView iconSix, ImageView iconSeven, RelativeLayout footerLayout) {
        this.root = root;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.footerLayout = footerLayout;
    }

    /**
     * Inflation passes a null parent with attachToRoot false. The root is cast to LinearLayout,
     * which throws ClassCastException if the layout's top element is another type.
     */
    public static IconStripBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.layout_row_item_i, null, false);
        // The ids are offset by one from the field names: iconOne receives image_two and iconSeven
        // receives image_eight. i is updated before each lookup so the error message names the id
        // that failed.
        int i = R.id.image_two;
        ImageView imageView = (ImageView) StringDecoder.findView(R.id.image_two, inflate);
        if (imageView != null) {
            i = R.id.image_three;
            ImageView imageView2 = (ImageView) StringDecoder.findView(R.id.image_three, inflate);
            if (imageView2 != null) {
                i = R.id.image_four;
                ImageView imageView3 = (ImageView) StringDecoder.findView(R.id.image_four, inflate);
                if (imageView3 != null) {
                    i = R.id.image_five;
                    ImageView imageView4 = (ImageView) StringDecoder.findView(R.id.image_five, inflate);
                    if (imageView4 != null) {
                        i = R.id.image_six;
                        ImageView imageView5 = (ImageView) StringDecoder.findView(R.id.image_six, inflate);
                        if (imageView5 != null) {
                            i = R.id.image_seven;
                            ImageView imageView6 = (ImageView) StringDecoder.findView(R.id.image_seven, inflate);
                            if (imageView6 != null) {
                                i = R.id.image_eight;
                                ImageView imageView7 = (ImageView) StringDecoder.findView(R.id.image_eight, inflate);
                                if (imageView7 != null) {
                                    // footer_layout is checked last, so a failure here means all
                                    // seven images were already found.
                                    i = R.id.footer_layout;
                                    RelativeLayout relativeLayout = (RelativeLayout) StringDecoder.findView(R.id.footer_layout, inflate);
                                    if (relativeLayout != null) {
                                        return new IconStripBinding((LinearLayout) inflate, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, relativeLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Appends the failing id's resource name to the decoded prefix. This is built only on the
        // failure path.
        throw new NullPointerException(StringDecoder.decode("AWkEcwFuAyAXZUN1M3IGZEF2WGUNIABpHmhZSQs6IA==", "6By1jyOC").concat(inflate.getResources().getResourceName(i)));
    }
}
