package viewbinding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import diary.journal.lock.mood.daily.view.faq.FaqExpandableView;

/**
 * Binding for the FAQ screen: five collapsible entries under a title bar with a back and a feedback button.
 */
public final class FaqBinding {
    public final FrameLayout rootView;
    public final FaqExpandableView faqItem1;
    public final FaqExpandableView faqItem2;
    public final FaqExpandableView faqItem3;
    public final FaqExpandableView faqItem4;
    public final FaqExpandableView faqItem5;
    public final ImageView backButton;
    public final ImageView feedbackButton;
    public final AppCompatTextView titleText;

    public FaqBinding(FrameLayout rootView, FaqExpandableView faqItem1, FaqExpandableView faqItem2,
                      FaqExpandableView faqItem3, FaqExpandableView faqItem4, FaqExpandableView faqItem5,
                      ImageView backButton, ImageView feedbackButton, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.faqItem1 = faqItem1;
        this.faqItem2 = faqItem2;
        this.faqItem3 = faqItem3;
        this.faqItem4 = faqItem4;
        this.faqItem5 = faqItem5;
        this.backButton = backButton;
        this.feedbackButton = feedbackButton;
        this.titleText = titleText;
    }
}
