/*
 * Inflates a layout whose root is a LinearLayout and binds six image views and three relative
 * layouts from it. Lookups run in a fixed nested order, and the first null result aborts with a
 * NullPointerException carrying that view's resource name. Otherwise all nine views and the root
 * go to the constructor, which just stores them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import text.StringDecoder;

public final class SkinItemBinding {
    /**
     * Root of the inflated layout; inflate casts it to LinearLayout, so a layout with another root
     * type fails with ClassCastException at the return.
     */
    public final LinearLayout rootLayout;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final ImageView imageFive;
    public final ImageView imageSix;
    public final RelativeLayout rowOne;
    public final RelativeLayout rowTwo;
    public final RelativeLayout rowThree;

    /**
     * No validation: a binding built here rather than by inflate may hold nulls or views from any
     * layout.
     */
    public SkinItemBinding(
            LinearLayout rootLayout,
            ImageView imageOne,
            ImageView imageTwo,
            ImageView imageThree,
            ImageView imageFour,
            ImageView imageFive,
            ImageView imageSix,
            RelativeLayout rowOne,
            RelativeLayout rowTwo,
            RelativeLayout rowThree) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.imageSix = imageSix;
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
    }

    public static SkinItemBinding inflate(LayoutInflater inflater) {
        // No parent and not attached, so rootLayout must be added to a hierarchy by the caller.
        View view = inflater.inflate(2131558647, null, false);
        // The ids come in runs of consecutive values: 2131362611 to 2131362613, 2131362802 to
        // 2131362804, and 2131363242 to 2131363244. Each run maps in order to the numbered fields,
        // for example 2131362612 to imageTwo.
        int id = 2131362611;
        ImageView imageOne = (ImageView) StringDecoder.findChildViewById(2131362611, view);
        if (imageOne != null) {
            id = 2131362612;
            ImageView imageTwo = (ImageView) StringDecoder.findChildViewById(2131362612, view);
            if (imageTwo != null) {
                id = 2131362613;
                ImageView imageThree = (ImageView) StringDecoder.findChildViewById(2131362613, view);
                if (imageThree != null) {
                    id = 2131362802;
                    ImageView imageFour = (ImageView) StringDecoder.findChildViewById(2131362802, view);
                    if (imageFour != null) {
                        id = 2131362803;
                        ImageView imageFive = (ImageView) StringDecoder.findChildViewById(2131362803, view);
                        if (imageFive != null) {
                            id = 2131362804;
                            ImageView imageSix = (ImageView) StringDecoder.findChildViewById(2131362804, view);
                            if (imageSix != null) {
                                id = 2131363242;
                                RelativeLayout rowOne = (RelativeLayout) StringDecoder.findChildViewById(2131363242, view);
                                if (rowOne != null) {
                                    id = 2131363243;
                                    RelativeLayout rowTwo = (RelativeLayout) StringDecoder.findChildViewById(2131363243, view);
                                    if (rowTwo != null) {
                                        id = 2131363244;
                                        RelativeLayout rowThree = (RelativeLayout) StringDecoder.findChildViewById(2131363244, view);
                                        if (rowThree != null) {
                                            // Reached only when all nine lookups have succeeded.
                                            return new SkinItemBinding(
                                                    (LinearLayout) view,
                                                    imageOne,
                                                    imageTwo,
                                                    imageThree,
                                                    imageFour,
                                                    imageFive,
                                                    imageSix,
                                                    rowOne,
                                                    rowTwo,
                                                    rowThree);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still names the failed lookup; if rowTwo is absent, for instance, id is 2131363243
        // here and its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(id);
        // Decoded fixed prefix plus the resource name; thrown whenever control falls out of the
        // nest.
        throw new NullPointerException(StringDecoder.decode("JGkCc1tuHSA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "R6iq2zqn").concat(resourceName));
    }
}
