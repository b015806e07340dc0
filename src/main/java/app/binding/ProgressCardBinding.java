/*
 * Holds up to ten views under generic names for four layouts. inflate and inflateCompact build two
 * of them from layout resources, and two more constructors take views supplied by the caller. Each
 * inflate method inflates detached, checks its children in order, and either builds a binding or
 * throws a NullPointerException naming the first missing id. The concrete view behind a field
 * depends on the constructor; root, for example, may be a ConstraintLayout, CardView, RadioButton
 * or RecyclerView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar;
import text.StringDecoder;

// Shared holder for several layouts, so most fields are typed as plain views.
public final class ProgressCardBinding {
    /**
     * In both inflate paths container is the inflated top view, but in the other two constructors
     * it is an inner view.
     */
    public final View container;
    /**
     * icon and titleText keep concrete types because every constructor receives an ImageView and a
     * TextView for them.
     */
    public final ImageView icon;
    public final View imageThree;
    public final View imageTwo;
    public final View progress;
    public final View subtitleText;
    public final TextView titleText;
    public final View root;
    /** The two radio buttons of the two-option form (also in root and progress). */
    public View firstOption;
    /**
     * Not final and set only by the two-option constructor, so both option fields are null for
     * bindings from inflate, inflateCompact or the EditText constructor.
     */
    public View secondOption;

    /**
     * Used by inflate: container takes the inflated RelativeLayout, root the ConstraintLayout
     * child and progress the RoundProgressBar.
     */
    public ProgressCardBinding(RelativeLayout relativeLayout, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, RoundProgressBar roundProgressBar, TextView textView, TextView textView2) {
        this.root = constraintLayout;
        this.container = relativeLayout;
        this.icon = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.progress = roundProgressBar;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * Seven lookups in ascending id order; the first null ends the chain.
     */
    public static ProgressCardBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558605, null, false);
        int i = 2131361991;
        ConstraintLayout constraintLayout = (ConstraintLayout) StringDecoder.findChildViewById(i, inflate);
        if (constraintLayout != null) {
            i = 2131362496;
            ImageView imageView = (ImageView) StringDecoder.findChildViewById(i, inflate);
            if (imageView != null) {
                i = 2131362685;
                ImageView imageView2 = (ImageView) StringDecoder.findChildViewById(i, inflate);
                if (imageView2 != null) {
                    i = 2131362709;
                    ImageView imageView3 = (ImageView) StringDecoder.findChildViewById(i, inflate);
                    if (imageView3 != null) {
                        i = 2131363306;
                        RoundProgressBar roundProgressBar = (RoundProgressBar) StringDecoder.findChildViewById(i, inflate);
                        if (roundProgressBar != null) {
                            i = 2131363708;
                            TextView textView = (TextView) StringDecoder.findChildViewById(i, inflate);
                            if (textView != null) {
                                i = 2131363829;
                                TextView textView2 = (TextView) StringDecoder.findChildViewById(i, inflate);
                                if (textView2 != null) {
                                    // The root cast needs a RelativeLayout at the top of the
                                    // layout; a different root class throws ClassCastException.
                                    return new ProgressCardBinding((RelativeLayout) inflate, constraintLayout, imageView, imageView2, imageView3, roundProgressBar, textView, textView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id whose lookup failed; if 2131363306 is missing, the message ends
        // with that id's resource name.
        throw new NullPointerException(StringDecoder.decode("B2kecxluCiA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "9QJmpmwl").concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Nine lookups; the ImageView at 2131362471 and the TextView at 2131363649 are only checked
     * for existence and are not stored.
     */
    public static ProgressCardBinding inflateCompact(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558651, null, false);
        int i = 2131362018;
        // This first ConstraintLayout ends up in imageThree, not in root.
        ConstraintLayout constraintLayout = (ConstraintLayout) StringDecoder.findChildViewById(i, inflate);
        if (constraintLayout != null) {
            i = 2131362085;
            CardView cardView = (CardView) StringDecoder.findChildViewById(i, inflate);
            if (cardView != null) {
                i = 2131362471;
                if (((ImageView) StringDecoder.findChildViewById(i, inflate)) != null) {
                    i = 2131362712;
                    ImageView imageView = (ImageView) StringDecoder.findChildViewById(i, inflate);
                    if (imageView != null) {
                        i = 2131362719;
                        ImageView imageView2 = (ImageView) StringDecoder.findChildViewById(i, inflate);
                        if (imageView2 != null) {
                            i = 2131363280;
                            RelativeLayout relativeLayout = (RelativeLayout) StringDecoder.findChildViewById(i, inflate);
                            if (relativeLayout != null) {
                                i = 2131363646;
                                TextView textView = (TextView) StringDecoder.findChildViewById(i, inflate);
                                if (textView != null) {
                                    i = 2131363647;
                                    TextView textView2 = (TextView) StringDecoder.findChildViewById(i, inflate);
                                    if (textView2 != null) {
                                        i = 2131363649;
                                        if (((TextView) StringDecoder.findChildViewById(i, inflate)) != null) {
                                            // Resolves to the constructor that starts with two
                                            // ImageViews. root becomes the CardView, imageThree
                                            // the ConstraintLayout, progress the inner
                                            // RelativeLayout and container the inflated
                                            // RelativeLayout.
                                            return new ProgressCardBinding(imageView, imageView2, (RelativeLayout) inflate, relativeLayout, textView, textView2, cardView, constraintLayout);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a missing CardView at 2131362085 stops the chain after one successful lookup,
        // and that id's resource name is appended.
        throw new NullPointerException(StringDecoder.decode("AmlKcxNuUSA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "XJO9z6y7").concat(inflate.getResources().getResourceName(i)));
    }

    public ProgressCardBinding(ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, CardView cardView, ConstraintLayout constraintLayout) {
        this.container = relativeLayout;
        this.imageThree = constraintLayout;
        this.root = cardView;
        this.icon = imageView;
        this.imageTwo = imageView2;
        this.progress = relativeLayout2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * Two-option form: container takes the ConstraintLayout, and imageTwo and imageThree take the
     * second and third LinearLayouts. Each radio button is stored in two fields.
     */
    public ProgressCardBinding(LinearLayout linearLayout, ConstraintLayout constraintLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, RadioButton radioButton, RadioButton radioButton2, TextView textView, TextView textView2) {
        this.container = constraintLayout;
        this.icon = imageView;
        this.imageTwo = linearLayout2;
        this.imageThree = linearLayout3;
        this.root = radioButton;
        this.progress = radioButton2;
        this.firstOption = radioButton;
        this.secondOption = radioButton2;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    /**
     * EditText form: container is the EditText, root the RecyclerView, progress the
     * AppCompatTextView and subtitleText the trailing plain view.
     */
    public ProgressCardBinding(RelativeLayout relativeLayout, EditText editText, ImageView imageView, ImageView imageView2, ImageView imageView3, RecyclerView recyclerView, TextView textView, AppCompatTextView appCompatTextView, View view) {
        this.container = editText;
        this.icon = imageView;
        this.imageTwo = imageView2;
        this.imageThree = imageView3;
        this.root = recyclerView;
        this.titleText = textView;
        this.progress = appCompatTextView;
        this.subtitleText = view;
    }
}
