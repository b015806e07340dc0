/*
 * Holds nineteen views under one set of fields, filled in one of two ways. inflate builds the tree
 * from a layout resource and looks up each child by id; the second constructor takes views already
 * built for another layout. inflate checks its eighteen children in a fixed order and stops at the
 * first missing one, throwing a NullPointerException that names it. Only when every child is found
 * does it call the RelativeLayout constructor. The public fields are final, so the references
 * cannot be reassigned after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.view.RoundImageView;
import text.StringDecoder;

// Shared holder for two layouts; containers are typed loosely to fit both.
public final class DashboardBinding {
    /**
     * The four labels are TextViews in both layouts, so they keep that type; in each constructor
     * the text-view arguments fill labelA to labelD in argument order.
     */
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final TextView labelD;
    /**
     * iconA to iconG take the seven ImageView arguments in the order given, in both constructors.
     */
    public final ImageView iconA;
    public final ImageView iconB;
    public final ImageView iconC;
    public final ImageView iconD;
    public final ImageView iconE;
    public final ImageView iconF;
    public final ImageView iconG;
    /**
     * sectionA and sectionB are LinearLayouts when built by inflate and ConstraintLayouts under
     * the second constructor; ViewGroup is the narrowest type covering both.
     */
    public final ViewGroup sectionA;
    public final ViewGroup sectionB;
    /**
     * In the first form root is the inflated RelativeLayout; in the second it is the
     * ConstraintLayout passed second, not the RelativeLayout passed first.
     */
    public final ViewGroup root;
    /**
     * The row fields hold different kinds of view in each form: rowA is a LinearLayout or a
     * RoundImageView, and rowB to rowE are RelativeLayouts or text views plus a plain view.
     * Without a cast, only View members can be used.
     */
    public final View rowA;
    public final View rowB;
    public final View rowC;
    public final View rowD;
    public final View rowE;

    /**
     * Called by inflate once every child is found; the arguments arrive in lookup order and are
     * stored one to one.
     */
    public DashboardBinding(RelativeLayout relativeLayout, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.root = relativeLayout;
        this.sectionA = linearLayout;
        this.iconA = imageView;
        this.iconB = imageView2;
        this.iconC = imageView3;
        this.iconD = imageView4;
        this.iconE = imageView5;
        this.iconF = imageView6;
        this.iconG = imageView7;
        this.sectionB = linearLayout2;
        this.rowA = linearLayout3;
        this.rowB = relativeLayout2;
        this.rowC = relativeLayout3;
        this.rowD = relativeLayout4;
        this.rowE = relativeLayout5;
        this.labelA = textView;
        this.labelB = textView2;
        this.labelC = textView3;
        this.labelD = textView4;
    }

    /**
     * Each lookup runs only if the previous one returned non-null, so the nesting is eighteen
     * levels deep. If several views are missing, only the first in this order is reported.
     */
    public static DashboardBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the tree is detached and LayoutInflater does
        // not turn the root element's layout attributes into LayoutParams; the caller must add it
        // to a parent.
        View inflate = layoutInflater.inflate(2131558535, null, false);
        // i holds the id of the lookup in progress and is set just before it, so the throw below
        // can name the child that came back null. If one assignment were skipped, the message
        // would name the previous child.
        int i = 2131362080;
        // A view with this id but another class fails the cast with ClassCastException here,
        // before the null check, so a type change in the layout surfaces differently from a
        // missing id.
        LinearLayout linearLayout = (LinearLayout) StringDecoder.findChildViewById(i, inflate);
        if (linearLayout != null) {
            i = 2131362490;
            ImageView imageView = (ImageView) StringDecoder.findChildViewById(i, inflate);
            if (imageView != null) {
                i = 2131362493;
                ImageView imageView2 = (ImageView) StringDecoder.findChildViewById(i, inflate);
                if (imageView2 != null) {
                    i = 2131362558;
                    ImageView imageView3 = (ImageView) StringDecoder.findChildViewById(i, inflate);
                    if (imageView3 != null) {
                        i = 2131362736;
                        ImageView imageView4 = (ImageView) StringDecoder.findChildViewById(i, inflate);
                        if (imageView4 != null) {
                            i = 2131362739;
                            ImageView imageView5 = (ImageView) StringDecoder.findChildViewById(i, inflate);
                            if (imageView5 != null) {
                                i = 2131362762;
                                ImageView imageView6 = (ImageView) StringDecoder.findChildViewById(i, inflate);
                                if (imageView6 != null) {
                                    i = 2131362763;
                                    ImageView imageView7 = (ImageView) StringDecoder.findChildViewById(i, inflate);
                                    if (imageView7 != null) {
                                        i = 2131362849;
                                        LinearLayout linearLayout2 = (LinearLayout) StringDecoder.findChildViewById(i, inflate);
                                        if (linearLayout2 != null) {
                                            i = 2131362871;
                                            // linearLayout3 is stored as rowA, not as a section.
                                            LinearLayout linearLayout3 = (LinearLayout) StringDecoder.findChildViewById(i, inflate);
                                            if (linearLayout3 != null) {
                                                i = 2131363222;
                                                // The local names are shifted against the
                                                // constructor's parameters: this relativeLayout
                                                // becomes rowB, and relativeLayout2 to
                                                // relativeLayout4 become rowC to rowE.
                                                RelativeLayout relativeLayout = (RelativeLayout) StringDecoder.findChildViewById(i, inflate);
                                                if (relativeLayout != null) {
                                                    i = 2131363274;
                                                    RelativeLayout relativeLayout2 = (RelativeLayout) StringDecoder.findChildViewById(i, inflate);
                                                    if (relativeLayout2 != null) {
                                                        i = 2131363285;
                                                        RelativeLayout relativeLayout3 = (RelativeLayout) StringDecoder.findChildViewById(i, inflate);
                                                        if (relativeLayout3 != null) {
                                                            i = 2131363286;
                                                            RelativeLayout relativeLayout4 = (RelativeLayout) StringDecoder.findChildViewById(i, inflate);
                                                            if (relativeLayout4 != null) {
                                                                i = 2131363596;
                                                                // The four text views, looked up last, become labelA
                                                                // to labelD.
                                                                TextView textView = (TextView) StringDecoder.findChildViewById(i, inflate);
                                                                if (textView != null) {
                                                                    i = 2131363757;
                                                                    TextView textView2 = (TextView) StringDecoder.findChildViewById(i, inflate);
                                                                    if (textView2 != null) {
                                                                        i = 2131363793;
                                                                        TextView textView3 = (TextView) StringDecoder.findChildViewById(i, inflate);
                                                                        if (textView3 != null) {
                                                                            i = 2131363794;
                                                                            TextView textView4 = (TextView) StringDecoder.findChildViewById(i, inflate);
                                                                            if (textView4 != null) {
                                                                                // The root cast requires the layout's top element to
                                                                                // be a RelativeLayout; otherwise ClassCastException
                                                                                // is thrown even though every child was found.
                                                                                return new DashboardBinding((RelativeLayout) inflate, linearLayout, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, linearLayout2, linearLayout3, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, textView, textView2, textView3, textView4);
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
            }
        }
        // Reached only when some lookup returned null; the decoded prefix is joined with the
        // resource name of id i. Example: if the lookup of 2131362493 returns null, i still holds
        // 2131362493, and that id's resource name ends the message.
        throw new NullPointerException(StringDecoder.decode("AWkEcwFuAyAXZUN1M3IGZEF2WGUNIABpR2gSSS46IA==", "yUyr32jd").concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Maps the second layout with no lookups. root and both sections take the three
     * ConstraintLayouts in order, rowA takes the RoundImageView, rowB and rowC the two plain text
     * views, rowD the AppCompatTextView and rowE the trailing view.
     */
    public DashboardBinding(RelativeLayout relativeLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RoundImageView roundImageView, ImageView imageView5, ImageView imageView6, ImageView imageView7, TextView textView, TextView textView2, TextView textView3, TextView textView4, AppCompatTextView appCompatTextView, TextView textView5, TextView textView6, View view) {
        this.root = constraintLayout;
        this.sectionA = constraintLayout2;
        this.sectionB = constraintLayout3;
        this.iconA = imageView;
        this.iconB = imageView2;
        this.iconC = imageView3;
        this.iconD = imageView4;
        this.rowA = roundImageView;
        this.iconE = imageView5;
        this.iconF = imageView6;
        this.iconG = imageView7;
        this.labelA = textView;
        this.labelB = textView2;
        this.labelC = textView3;
        this.labelD = textView4;
        this.rowD = appCompatTextView;
        this.rowB = textView5;
        this.rowC = textView6;
        this.rowE = view;
    }
}
