/*
 * Binds a card layout whose seventeen views keep their concrete types, so callers need no casts.
 * inflate builds the tree from one layout resource, then looks up sixteen children by id in
 * ascending id order. Each lookup is guarded by the success of the one before. If all are found,
 * it hands them with the root to the constructor; at the first null it throws a
 * NullPointerException whose message ends with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.view.RoundImageView;
import text.StringDecoder;

public final class ProfileCardBinding {
    public final RoundImageView avatar;
    public final TextView bodyText;
    public final TextView dateText;
    /**
     * divider is the only field of plain View type; inflate looks it up without a cast, so a view
     * of any class with that id is accepted.
     */
    public final View divider;
    public final TextView footerText;
    /**
     * header is a ConstraintLayout found inside root, distinct from root itself.
     */
    public final ConstraintLayout header;
    public final ImageView iconFive;
    public final ImageView iconFour;
    public final ImageView iconOne;
    public final ImageView iconThree;
    public final ImageView iconTwo;
    public final TextView nameText;
    public final LinearLayout sectionOne;
    public final LinearLayout sectionThree;
    public final LinearLayout sectionTwo;
    /**
     * root is the inflated top-level view, the same one getRoot returns.
     */
    public final ConstraintLayout root;
    public final TextView titleText;

    /**
     * Stores the arguments one to one; the parameters are grouped by view class, which is also the
     * order in which inflate passes them.
     */
    public ProfileCardBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, RoundImageView roundImageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
        this.root = constraintLayout;
        this.header = constraintLayout2;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.iconThree = imageView3;
        this.iconFour = imageView4;
        this.iconFive = imageView5;
        this.sectionOne = linearLayout;
        this.sectionTwo = linearLayout2;
        this.sectionThree = linearLayout3;
        this.avatar = roundImageView;
        this.nameText = textView;
        this.dateText = textView2;
        this.titleText = textView3;
        this.bodyText = textView4;
        this.footerText = textView5;
        this.divider = view;
    }

    /**
     * Lookups are nested so that a later one runs only when every earlier one succeeded. When
     * several views are missing, only the first in this order is reported.
     */
    public static ProfileCardBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attach: the tree stands alone until a caller adds getRoot to a
        // hierarchy.
        View inflate = layoutInflater.inflate(2131558674, null, false);
        // i is reassigned before each lookup, so on failure it still holds the id that returned
        // null.
        int i = 2131362018;
        // A child with this id but a different class throws ClassCastException at the cast instead
        // of reaching the null check.
        ConstraintLayout constraintLayout2 = (ConstraintLayout) StringDecoder.findChildViewById(i, inflate);
        if (constraintLayout2 != null) {
            i = 2131362474;
            ImageView imageView = (ImageView) StringDecoder.findChildViewById(i, inflate);
            if (imageView != null) {
                i = 2131362476;
                ImageView imageView2 = (ImageView) StringDecoder.findChildViewById(i, inflate);
                if (imageView2 != null) {
                    i = 2131362553;
                    ImageView imageView3 = (ImageView) StringDecoder.findChildViewById(i, inflate);
                    if (imageView3 != null) {
                        i = 2131362565;
                        ImageView imageView4 = (ImageView) StringDecoder.findChildViewById(i, inflate);
                        if (imageView4 != null) {
                            i = 2131362746;
                            ImageView imageView5 = (ImageView) StringDecoder.findChildViewById(i, inflate);
                            if (imageView5 != null) {
                                i = 2131362851;
                                // The three LinearLayouts become sectionOne to sectionThree in
                                // lookup order.
                                LinearLayout linearLayout = (LinearLayout) StringDecoder.findChildViewById(i, inflate);
                                if (linearLayout != null) {
                                    i = 2131362854;
                                    LinearLayout linearLayout2 = (LinearLayout) StringDecoder.findChildViewById(i, inflate);
                                    if (linearLayout2 != null) {
                                        i = 2131362905;
                                        LinearLayout linearLayout3 = (LinearLayout) StringDecoder.findChildViewById(i, inflate);
                                        if (linearLayout3 != null) {
                                            i = 2131363215;
                                            RoundImageView roundImageView = (RoundImageView) StringDecoder.findChildViewById(i, inflate);
                                            if (roundImageView != null) {
                                                i = 2131363592;
                                                // The five text views fill nameText, dateText,
                                                // titleText, bodyText and footerText in this order.
                                                TextView textView = (TextView) StringDecoder.findChildViewById(i, inflate);
                                                if (textView != null) {
                                                    i = 2131363647;
                                                    TextView textView2 = (TextView) StringDecoder.findChildViewById(i, inflate);
                                                    if (textView2 != null) {
                                                        i = 2131363648;
                                                        TextView textView3 = (TextView) StringDecoder.findChildViewById(i, inflate);
                                                        if (textView3 != null) {
                                                            i = 2131363649;
                                                            TextView textView4 = (TextView) StringDecoder.findChildViewById(i, inflate);
                                                            if (textView4 != null) {
                                                                i = 2131363766;
                                                                TextView textView5 = (TextView) StringDecoder.findChildViewById(i, inflate);
                                                                if (textView5 != null) {
                                                                    i = 2131363910;
                                                                    // No cast here, matching the divider field's plain
                                                                    // View type; only a missing view fails.
                                                                    View view = StringDecoder.findChildViewById(i, inflate);
                                                                    if (view != null) {
                                                                        // The root cast needs the layout's top element to be
                                                                        // a ConstraintLayout, or ClassCastException is
                                                                        // thrown after all lookups have succeeded.
                                                                        return new ProfileCardBinding((ConstraintLayout) inflate, constraintLayout2, imageView, imageView2, imageView3, imageView4, imageView5, linearLayout, linearLayout2, linearLayout3, roundImageView, textView, textView2, textView3, textView4, textView5, view);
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
        // Example: if 2131363648 returns null, twelve views have already been found, i equals
        // 2131363648, and that id's resource name is appended to the decoded prefix.
        throw new NullPointerException(StringDecoder.decode("AWkEcwFuAyAXZUN1M3IGZEF2WGUNIABpAmhqSR46IA==", "oMxTvJZV").concat(inflate.getResources().getResourceName(i)));
    }

    /** The root view of the inflated layout, which callers attach as the item view. */
    public ConstraintLayout getRoot() {
        // The field is final, so every call returns the same view.
        return root;
    }
}
