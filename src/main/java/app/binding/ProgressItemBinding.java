/*
 * Binds a progress panel layout: four icons, a radio button, a RoundProgressBar and three labels,
 * plus two container views. inflate fetches the ten required children in order and calls the first
 * constructor; if any is missing, it throws a NullPointerException naming the failed id. Three
 * fields are typed as View so the second constructor can store other widget types in the same
 * slots. A reader must therefore know which constructor built an instance before casting those
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.frgment.home.RoundProgressBar;
import diary.journal.lock.mood.daily.view.RoundImageView;

import text.StringDecoder;

public final class ProgressItemBinding {
    /**
     * containerView, progressBar and radioButton are plain View for that reason. After inflate
     * they hold the inflated RelativeLayout root, the RoundProgressBar and the RadioButton.
     */
    public final View containerView;
    public final View progressBar;
    public final View radioButton;
    /**
     * root holds the content_layout ConstraintLayout found inside the layout, not the inflated
     * top-level view. That top-level view is in containerView.
     */
    public final ConstraintLayout root;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final ImageView imageFour;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;

    /**
     * The constructor used by inflate. It assigns each argument to the field in the matching
     * position, with no checks.
     */
    public ProgressItemBinding(RelativeLayout containerView, ConstraintLayout root, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, RadioButton radioButton, RoundProgressBar progressBar, TextView labelOne, TextView labelTwo, TextView labelThree) {
        this.containerView = containerView;
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.radioButton = radioButton;
        this.progressBar = progressBar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
    }

    /**
     * Alternate constructor: the four image arguments go to imageOne through imageFour,
     * overflowTapView to containerView and sortTap to radioButton. The first three TextViews go to
     * the labels, and sortCount goes to progressBar.
     */
    public ProgressItemBinding(LinearLayout overflowTap, ConstraintLayout root, ImageView overflowIcon, ImageView overflowItem, ImageView sortIcon, ImageView sortItem, ImageView overflowTapView, RoundImageView sortTap, TextView overflowBadge, TextView overflowCount, TextView sortIndicator, TextView sortCount) {
        this.root = root;
        this.imageOne = overflowIcon;
        this.imageTwo = overflowItem;
        this.imageThree = sortIcon;
        this.imageFour = sortItem;
        this.containerView = overflowTapView;
        this.radioButton = sortTap;
        this.labelOne = overflowBadge;
        this.labelTwo = overflowCount;
        this.labelThree = sortIndicator;
        this.progressBar = sortCount;
    }

    /**
     * Inflates detached with a null parent. The top element is cast to RelativeLayout and becomes
     * containerView.
     */
    public static ProgressItemBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.layout_page_main_progress_panel, null, false);
        int i = R.id.content_layout;
        ConstraintLayout constraintLayout = (ConstraintLayout) StringDecoder.findView(R.id.content_layout, inflate);
        if (constraintLayout != null) {
            i = R.id.icon_top1;
            ImageView imageView = (ImageView) StringDecoder.findView(R.id.icon_top1, inflate);
            if (imageView != null) {
                i = R.id.icon_top2;
                ImageView imageView2 = (ImageView) StringDecoder.findView(R.id.icon_top2, inflate);
                if (imageView2 != null) {
                    i = R.id.icon_bottom_left;
                    ImageView imageView3 = (ImageView) StringDecoder.findView(R.id.icon_bottom_left, inflate);
                    if (imageView3 != null) {
                        i = R.id.icon_bottom_right;
                        ImageView imageView4 = (ImageView) StringDecoder.findView(R.id.icon_bottom_right, inflate);
                        if (imageView4 != null) {
                            // The view under multi_select_cancel_button is cast to RadioButton. i
                            // tracks each id so the message reports the first missing one; for
                            // example, a null RoundProgressBar leaves i equal to
                            // R.id.progress_bottom_layout.
                            i = R.id.multi_select_cancel_button;
                            RadioButton radioButton = (RadioButton) StringDecoder.findView(R.id.multi_select_cancel_button, inflate);
                            if (radioButton != null) {
                                i = R.id.progress_bottom_layout;
                                RoundProgressBar roundProgressBar = (RoundProgressBar) StringDecoder.findView(R.id.progress_bottom_layout, inflate);
                                if (roundProgressBar != null) {
                                    i = R.id.text_top;
                                    TextView textView = (TextView) StringDecoder.findView(R.id.text_top, inflate);
                                    if (textView != null) {
                                        i = R.id.text_center;
                                        TextView textView2 = (TextView) StringDecoder.findView(R.id.text_center, inflate);
                                        if (textView2 != null) {
                                            i = R.id.text_bottom;
                                            TextView textView3 = (TextView) StringDecoder.findView(R.id.text_bottom, inflate);
                                            if (textView3 != null) {
                                                return new ProgressItemBinding((RelativeLayout) inflate, constraintLayout, imageView, imageView2, imageView3, imageView4, radioButton, roundProgressBar, textView, textView2, textView3);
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
        // Appends getResourceName(i) to the decoded prefix, so the message identifies the failing
        // child.
        throw new NullPointerException(StringDecoder.decode("dWlLc11uPSA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "J7884ZBM").concat(inflate.getResources().getResourceName(i)));
    }
}
