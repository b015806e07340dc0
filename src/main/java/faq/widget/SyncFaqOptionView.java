/*
 * Compound view showing one question with yes and no buttons and a Lottie animation; a selection
 * of 1, 0 or -1 drives the button backgrounds. bind installs YesClickListener and NoClickListener,
 * which change selection, replay the animation on yes, and report the new value to the
 * OnOptionSelectedListener.
 */
package faq.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import diary.journal.lock.mood.daily.activity.sync.SyncFaqActivity;

public final class SyncFaqOptionView extends RelativeLayout {
    public final TextView questionText;
    public final ImageView yesButton;
    public final ImageView noButton;
    public final LottieAnimationView animationView;
    /**
     * Starts at -1, so neither button shows as selected.
     */
    public int selection = -1;

    public SyncFaqOptionView(SyncFaqActivity context) {
        super(context);
        // The layout must be inflated into this view before the findViewById lookups.
        View.inflate(getContext(), 2131558680, this);
        this.questionText = findViewById(2131363611);
        this.yesButton = findViewById(2131362800);
        this.noButton = findViewById(2131362799);
        this.animationView = findViewById(2131362817);
        // Stays hidden until a yes selection plays it, and HideAfterAnimationListener hides it
        // again at the end.
        this.animationView.setVisibility(View.GONE);
        this.animationView.addAnimatorListener(new HideAfterAnimationListener(this));
        updateSelectionBackground();
    }

    /**
     * Each call replaces both click listeners; listener may be null, since both callbacks check
     * for it.
     */
    public final void bind(String question, int textColor, OnOptionSelectedListener listener) {
        this.questionText.setText(question);
        this.questionText.setTextColor(textColor);
        this.yesButton.setOnClickListener(new YesClickListener(this, listener));
        this.noButton.setOnClickListener(new NoClickListener(this, listener));
    }

    public final void updateSelectionBackground() {
        // The first background goes to the button matching selection, and the second to all
        // others.
        this.yesButton.setBackgroundResource(this.selection == 1 ? 2131231793 : 2131231792);
        this.noButton.setBackgroundResource(this.selection == 0 ? 2131231793 : 2131231792);
    }

    /**
     * onSelected receives 1, 0 or -1, read after the button pulse finishes.
     */
    public interface OnOptionSelectedListener {
        void onSelected(int i);
    }
}
