/*
 * Inflates a header-and-content layout into itself, then keeps references to the title, the arrow
 * and the content container. Clicks on the header go to an ActionClickListener built with this
 * view, and a PreDrawHeightListener built with this view is registered on the content container
 * before each draw. Callers fill the container with addContent and style the header with
 * setHeader.
 */
package diary.journal.lock.mood.daily.view.faq;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dialog.ActionClickListener;

import diary.journal.lock.mood.daily.R;

import faq.widget.PreDrawHeightListener;

public class FaqExpandableView extends RelativeLayout {
    /**
     * Used as a visibility value; 0 equals View.VISIBLE, so the content starts out shown.
     */
    public static final int DEFAULT_STATE = 0;
    public final LinearLayout contentContainer;
    public final ImageView arrowIcon;
    public final TextView title;
    public RotateAnimation arrowRotation;
    public ValueAnimator animator;
    public ExpandListener expandListener;

    public FaqExpandableView(Context context, AttributeSet attributes) {
        super(context, attributes);
        // Attaches the inflated views to this layout, which the findViewById lookups below depend
        // on.
        inflate(getContext(), 2131558682, this);

        this.title = (TextView) findViewById(R.id.headerTextView);
        RelativeLayout header = (RelativeLayout) findViewById(R.id.expandableHeader);
        this.contentContainer = (LinearLayout) findViewById(R.id.contentContainer);
        this.arrowIcon = (ImageView) findViewById(R.id.arrow);
        header.setOnClickListener(new ActionClickListener(this, 11));

        contentContainer.setVisibility(DEFAULT_STATE);
        contentContainer.getViewTreeObserver().addOnPreDrawListener(new PreDrawHeightListener(this));
    }


    /**
     * Each group is appended after any added earlier, in call order.
     */
    public final void addContent(ViewGroup group) {
        this.contentContainer.addView(group);
        this.contentContainer.invalidate();
    }

    /**
     * color sets the title's text colour, while tint is applied to the arrow as a colour filter.
     */
    public final void setHeader(int color, int tint, String text) {
        this.title.setText(text);
        this.title.setTextColor(color);
        this.arrowIcon.setColorFilter(tint);
    }

    public interface ExpandListener {
        void onExpand();
    }

    public void setExpandListener(ExpandListener listener) {
        this.expandListener = listener;
    }
}
