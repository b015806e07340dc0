/*
 * Inflates one fixed layout and binds its views into twelve final fields plus the root. It looks
 * up thirteen children by numeric id through StringDecoder.findChildViewById in a nested chain,
 * and one of them is only checked for presence. The id being looked up is recorded in i before
 * each call, so the first missing view is named in the NullPointerException thrown at the end.
 * When every lookup succeeds, the root, cast to RelativeLayout, and the views go to the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.view.mood.MoodStatisticsView;
import text.StringDecoder;

/**
 * Every id this binding looks up, except the statistics view's, is also used by
 * MoodPercentageBinding, although each inflates its own layout. Some ids fill different roles:
 * 2131362502 is closeImage here but shareImage there, and 2131362902 is headerLayout here but
 * barsLayout there.
 */
public final class MoodStatisticsBinding {
    public final RelativeLayout rootLayout;
    public final CardView cardView;
    public final AppCompatImageView closeImage;
    public final LinearLayout headerLayout;
    public final MoodStatisticsView statisticsView;
    public final RelativeLayout chartLayout;
    public final TextView valueText1;
    public final TextView valueText2;
    public final TextView valueText3;
    public final TextView valueText4;
    public final ConstraintLayout summaryLayout;
    public final View dividerTop;
    public final View dividerBottom;

    public MoodStatisticsBinding(RelativeLayout rootLayout, CardView cardView, AppCompatImageView closeImage, LinearLayout headerLayout, MoodStatisticsView statisticsView, RelativeLayout chartLayout, TextView valueText1, TextView valueText2, TextView valueText3, TextView valueText4, ConstraintLayout summaryLayout, View dividerTop, View dividerBottom) {
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.closeImage = closeImage;
        this.headerLayout = headerLayout;
        this.statisticsView = statisticsView;
        this.chartLayout = chartLayout;
        this.valueText1 = valueText1;
        this.valueText2 = valueText2;
        this.valueText3 = valueText3;
        this.valueText4 = valueText4;
        this.summaryLayout = summaryLayout;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the root comes back detached for the
     * caller to attach.
     */
    public static app.binding.MoodStatisticsBinding inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558656, null, false);
        // i is overwritten just before each lookup. For example, a missing statistics view leaves
        // i at 2131363011 when the throw is reached.
        int i = 2131362080;
        CardView card_view = (CardView) StringDecoder.findChildViewById(2131362080, rootView);
        if (card_view != null) {
            i = 2131362502;
            AppCompatImageView closeImage = (AppCompatImageView) StringDecoder.findChildViewById(2131362502, rootView);
            if (closeImage != null) {
                i = 2131362902;
                LinearLayout header_layout = (LinearLayout) StringDecoder.findChildViewById(2131362902, rootView);
                if (header_layout != null) {
                    i = 2131362903;
                    // The view under 2131362903 must exist or inflate throws, but it is tested and
                    // then discarded, so the binding has no field for it.
                    if ((LinearLayout) StringDecoder.findChildViewById(2131362903, rootView) != null) {
                        i = 2131363011;
                        MoodStatisticsView moodStatisticsView = (MoodStatisticsView) StringDecoder.findChildViewById(2131363011, rootView);
                        if (moodStatisticsView != null) {
                            i = 2131363280;
                            RelativeLayout talent_layout = (RelativeLayout) StringDecoder.findChildViewById(2131363280, rootView);
                            if (talent_layout != null) {
                                i = 2131363753;
                                TextView textView1 = (TextView) StringDecoder.findChildViewById(2131363753, rootView);
                                if (textView1 != null) {
                                    i = 2131363754;
                                    TextView textView2 = (TextView) StringDecoder.findChildViewById(2131363754, rootView);
                                    if (textView2 != null) {
                                        i = 2131363836;
                                        TextView textView3 = (TextView) StringDecoder.findChildViewById(2131363836, rootView);
                                        if (textView3 != null) {
                                            i = 2131363844;
                                            TextView textView4 = (TextView) StringDecoder.findChildViewById(2131363844, rootView);
                                            if (textView4 != null) {
                                                i = 2131363878;
                                                ConstraintLayout summary_layout = (ConstraintLayout) StringDecoder.findChildViewById(2131363878, rootView);
                                                if (summary_layout != null) {
                                                    i = 2131363918;
                                                    // The two divider lookups are not cast, so any View
                                                    // subclass is accepted; only presence is checked.
                                                    View text_view = StringDecoder.findChildViewById(2131363918, rootView);
                                                    if (text_view != null) {
                                                        i = 2131363919;
                                                        View view2 = StringDecoder.findChildViewById(2131363919, rootView);
                                                        if (view2 != null) {
                                                            // Reached only when all thirteen lookups found a
                                                            // view. Casting the root to RelativeLayout throws
                                                            // ClassCastException if the layout's root is another
                                                            // class.
                                                            return new MoodStatisticsBinding((RelativeLayout) rootView, card_view, closeImage, header_layout, moodStatisticsView, talent_layout, textView1, textView2, textView3, textView4, summary_layout, text_view, view2);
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
        // getResourceName converts the failing id into its resource name, and throws
        // Resources.NotFoundException if the id has none.
        String resourceName = rootView.getResources().getResourceName(i);
        // The exception message is the text StringDecoder.decode returns for these two arguments,
        // followed by the resource name, so the log shows which view the layout lacked.
        throw new NullPointerException(StringDecoder.decode("AWkEcwFuAyAXZUN1M3IGZEF2WGUNIABpOGh1SQA6IA==", "Rlc8LUDO").concat(resourceName));
    }
}
