/*
 * Inflates one fixed layout and binds its views into twenty final fields, checking each required
 * child by numeric id through StringDecoder.findChildViewById. There are twenty-two lookups in a
 * nested chain, and each runs only after the previous one found its view. Two of them only confirm
 * that a view exists and keep no reference to it. Before every lookup the id is written to i, so
 * the first miss leaves the loop of checks with i naming the missing view, and the method throws
 * NullPointerException with that name. When every lookup succeeds, the root, cast to
 * RelativeLayout, and the found views go to the constructor in a fixed order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.view.mood.MoodPercentageView;
import text.StringDecoder;

/**
 * inflate fills every field with a found view, so a binding it returns has no null fields. Code
 * that builds one through the public constructor gets whatever it passes.
 */
public final class MoodPercentageBinding {
    public final RelativeLayout rootLayout;
    public final CardView cardView;
    public final AppCompatImageView closeImage;
    public final AppCompatImageView shareImage;
    public final AppCompatImageView editImage;
    public final ImageView moodIcon;
    public final ImageView moodIconAlt;
    public final AppCompatImageView arrowImage;
    public final LinearLayout barsLayout;
    public final MoodPercentageView percentageView;
    public final RelativeLayout chartLayout;
    public final TextView percentText1;
    public final TextView percentText2;
    public final TextView percentText3;
    public final TextView percentText4;
    public final TextView percentText5;
    public final TextView percentText6;
    public final TextView percentText7;
    public final ConstraintLayout summaryLayout;
    public final View dividerTop;
    public final View dividerBottom;

    /**
     * Stores each argument unchanged in the field of the same name. The order of the parameters,
     * not the ids used in inflate, decides which view ends up in which field.
     */
    public MoodPercentageBinding(RelativeLayout rootLayout, CardView cardView, AppCompatImageView closeImage, AppCompatImageView shareImage, AppCompatImageView editImage, ImageView moodIcon, ImageView moodIconAlt, AppCompatImageView arrowImage, LinearLayout barsLayout, MoodPercentageView percentageView, RelativeLayout chartLayout, TextView percentText1, TextView percentText2, TextView percentText3, TextView percentText4, TextView percentText5, TextView percentText6, TextView percentText7, ConstraintLayout summaryLayout, View dividerTop, View dividerBottom) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.closeImage = closeImage;
        this.shareImage = shareImage;
        this.editImage = editImage;
        this.moodIcon = moodIcon;
        this.moodIconAlt = moodIconAlt;
        this.arrowImage = arrowImage;
        this.barsLayout = barsLayout;
        this.percentageView = percentageView;
        this.chartLayout = chartLayout;
        this.percentText1 = percentText1;
        this.percentText2 = percentText2;
        this.percentText3 = percentText3;
        this.percentText4 = percentText4;
        this.percentText5 = percentText5;
        this.percentText6 = percentText6;
        this.percentText7 = percentText7;
        this.summaryLayout = summaryLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root comes back detached and the
     * caller attaches it.
     */
    public static app.binding.MoodPercentageBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558658, null, false);
        // i is set to each id just before that id is looked up, so at the throw it holds the first
        // id whose view was not found.
        int i = 2131362080;
        CardView card_view = (CardView) StringDecoder.findChildViewById(2131362080, rootView);
        if (card_view != null) {
            i = 2131362477;
            AppCompatImageView closeImage = (AppCompatImageView) StringDecoder.findChildViewById(2131362477, rootView);
            if (closeImage != null) {
                i = 2131362502;
                // The view found under 2131362502 is stored as shareImage here, while
                // MoodStatisticsBinding stores the same id as closeImage. A view's field comes
                // from its argument position, not from its id.
                AppCompatImageView shareImage = (AppCompatImageView) StringDecoder.findChildViewById(2131362502, rootView);
                if (shareImage != null) {
                    i = 2131362590;
                    AppCompatImageView editImage = (AppCompatImageView) StringDecoder.findChildViewById(2131362590, rootView);
                    if (editImage != null) {
                        i = 2131362671;
                        ImageView moodIcon = (ImageView) StringDecoder.findChildViewById(2131362671, rootView);
                        if (moodIcon != null) {
                            i = 2131362672;
                            ImageView moodIconAlt = (ImageView) StringDecoder.findChildViewById(2131362672, rootView);
                            if (moodIconAlt != null) {
                                i = 2131362680;
                                AppCompatImageView arrowImage = (AppCompatImageView) StringDecoder.findChildViewById(2131362680, rootView);
                                if (arrowImage != null) {
                                    i = 2131362861;
                                    // This lookup only checks that the view exists: the result is
                                    // tested against null and discarded. The layout must therefore
                                    // contain this view or inflate throws, yet the binding keeps
                                    // no reference to it. The same holds for 2131362903 below.
                                    if ((LinearLayout) StringDecoder.findChildViewById(2131362861, rootView) != null) {
                                        i = 2131362902;
                                        // bars_layout is the ninth constructor argument, so it is
                                        // stored in barsLayout.
                                        LinearLayout bars_layout = (LinearLayout) StringDecoder.findChildViewById(2131362902, rootView);
                                        if (bars_layout != null) {
                                            i = 2131362903;
                                            if ((LinearLayout) StringDecoder.findChildViewById(2131362903, rootView) != null) {
                                                i = 2131363009;
                                                MoodPercentageView percentageView = (MoodPercentageView) StringDecoder.findChildViewById(2131363009, rootView);
                                                if (percentageView != null) {
                                                    i = 2131363280;
                                                    // talent_layout is passed in the chartLayout
                                                    // position, so that is the field it fills.
                                                    RelativeLayout talent_layout = (RelativeLayout) StringDecoder.findChildViewById(2131363280, rootView);
                                                    if (talent_layout != null) {
                                                        i = 2131363593;
                                                        // The seven TextViews are looked up in ascending id
                                                        // order and passed in that order, so percentText1
                                                        // gets the view under 2131363593 and percentText7
                                                        // the one under 2131363844.
                                                        TextView textView1 = (TextView) StringDecoder.findChildViewById(2131363593, rootView);
                                                        if (textView1 != null) {
                                                            i = 2131363666;
                                                            TextView textView2 = (TextView) StringDecoder.findChildViewById(2131363666, rootView);
                                                            if (textView2 != null) {
                                                                i = 2131363721;
                                                                TextView textView3 = (TextView) StringDecoder.findChildViewById(2131363721, rootView);
                                                                if (textView3 != null) {
                                                                    i = 2131363753;
                                                                    TextView textView4 = (TextView) StringDecoder.findChildViewById(2131363753, rootView);
                                                                    if (textView4 != null) {
                                                                        i = 2131363754;
                                                                        TextView textView5 = (TextView) StringDecoder.findChildViewById(2131363754, rootView);
                                                                        if (textView5 != null) {
                                                                            i = 2131363836;
                                                                            TextView textView6 = (TextView) StringDecoder.findChildViewById(2131363836, rootView);
                                                                            if (textView6 != null) {
                                                                                i = 2131363844;
                                                                                TextView textView7 = (TextView) StringDecoder.findChildViewById(2131363844, rootView);
                                                                                if (textView7 != null) {
                                                                                    i = 2131363878;
                                                                                    ConstraintLayout summary_layout = (ConstraintLayout) StringDecoder.findChildViewById(2131363878, rootView);
                                                                                    if (summary_layout != null) {
                                                                                        i = 2131363918;
                                                                                        // These last two lookups are not cast beyond View,
                                                                                        // so any view class is accepted for dividerTop and
                                                                                        // dividerBottom; only their presence is checked.
                                                                                        View text_view = StringDecoder.findChildViewById(2131363918, rootView);
                                                                                        if (text_view != null) {
                                                                                            i = 2131363919;
                                                                                            View view2 = StringDecoder.findChildViewById(2131363919, rootView);
                                                                                            if (view2 != null) {
                                                                                                // Reached only when all twenty-two lookups
                                                                                                // succeeded. The root is cast to RelativeLayout,
                                                                                                // which throws ClassCastException if the layout's
                                                                                                // root is another class.
                                                                                                return new MoodPercentageBinding((RelativeLayout) rootView, card_view, closeImage, shareImage, editImage, moodIcon, moodIconAlt, arrowImage, bars_layout, percentageView, talent_layout, textView1, textView2, textView3, textView4, textView5, textView6, textView7, summary_layout, text_view, view2);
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
                    }
                }
            }
        }
        // If, for example, moodIconAlt is missing, i was set to 2131362672 just before its lookup.
        // getResourceName then returns that id's name, and the exception message ends with it.
        // getResourceName itself throws Resources.NotFoundException for an id with no name.
        String resourceName = rootView.getResources().getResourceName(i);
        // The message is the text StringDecoder.decode returns for these arguments, followed by
        // the resource name. inflate throws instead of returning a partial binding.
        throw new NullPointerException(StringDecoder.decode("AWkEcwFuAyAXZUN1M3IGZEF2WGUNIABpFmhPSQ86IA==", "lefOboKh").concat(resourceName));
    }
}
