/*
 * Row view for an FAQ entry that holds public text, icon and Lottie fields assigned from outside;
 * selection chooses which icon gets the selected background.
 */
package faq.widget;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

public final class FaqItemView extends RelativeLayout {
    public TextView hintView;
    public ImageView yesIcon;
    public ImageView noIcon;
    public TextView questionView;
    public TextView answerView;
    public LottieAnimationView animationView;
    /**
     * Toggle listeners set this to 1 (yes), 0 (no) or -1 (none); with no initializer it starts at
     * 0.
     */
    public int selection;

    public FaqItemView(Context context) {
        super(context);
    }

    /**
     * selection -1 gives both icons the second background.
     */
    public final void updateSelectionBackground() {
        this.yesIcon.setBackgroundResource(this.selection == 1 ? 2131231793 : 2131231792);
        this.noIcon.setBackgroundResource(this.selection == 0 ? 2131231793 : 2131231792);
    }
}
