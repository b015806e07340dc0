/*
 * Holds the views of the achievement pop-up layout. inflate inflates it without a parent and finds
 * each child with findViewById. It wraps the card view in a DetailViewBinding, passes everything
 * to the single constructor, and then records the root in root. The getters expose a subset of the
 * fields under descriptive names; the Lottie view, the four views looked up as
 * achievement_show_space_1 to 4 and the pager are reached through their public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

import diary.journal.lock.mood.daily.R;

public final class LottieBinding {
    public final TextView textView;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final LottieAnimationView lottieAnimationView;
    public final LinearLayout linearLayout;
    public final View view;
    public final View view2;
    public final View view3;
    public final View view4;
    public final TextView textView2;
    public final AppCompatTextView appCompatTextView;
    public final TextView textView3;
    public final TextView textView4;
    public final DetailViewBinding detailViewBinding;
    public final ViewPager viewPager;
    /** The achievement pop-up's root, when inflate built this binding. */
    public ConstraintLayout root;

    /**
     * root is assigned only by inflate, so a binding built by calling this constructor directly
     * has a null root.
     */
    public LottieBinding(ConstraintLayout constraintLayout, TextView textView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, LottieAnimationView lottieAnimationView, LinearLayout linearLayout, View view, View view2, View view3, View view4, TextView textView2, AppCompatTextView appCompatTextView, TextView textView3, TextView textView4, DetailViewBinding detailViewBinding, ViewPager viewPager) {
        this.textView = textView;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.lottieAnimationView = lottieAnimationView;
        this.linearLayout = linearLayout;
        this.view = view;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
        this.textView2 = textView2;
        this.appCompatTextView = appCompatTextView;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.detailViewBinding = detailViewBinding;
        this.viewPager = viewPager;
    }

    /** The achievement pop-up's layout, its views in the constructor's slots. */
    public static LottieBinding inflate(LayoutInflater inflater) {
        // The layout root must be a ConstraintLayout for this cast to succeed.
        ConstraintLayout rootLayout = (ConstraintLayout) inflater.inflate(R.layout.activity_achievement_show, null, false);
        // findViewById results go in unchecked, so an id missing from the layout leaves a null
        // field rather than throwing. The card is bound through DetailViewBinding.bind before the
        // constructor runs.
        LottieBinding binding = new LottieBinding(rootLayout,
                (TextView) rootLayout.findViewById(R.id.achievement_show_action),
                (ImageView) rootLayout.findViewById(R.id.achievement_show_bg),
                (ImageView) rootLayout.findViewById(R.id.achievement_show_light_left),
                (ImageView) rootLayout.findViewById(R.id.achievement_show_light_right),
                (ImageView) rootLayout.findViewById(R.id.achievement_show_glow),
                (ImageView) rootLayout.findViewById(R.id.achievement_show_share),
                (LottieAnimationView) rootLayout.findViewById(R.id.achievement_show_lottie),
                (LinearLayout) rootLayout.findViewById(R.id.achievement_show_dots),
                (View) rootLayout.findViewById(R.id.achievement_show_space_1),
                (View) rootLayout.findViewById(R.id.achievement_show_space_2),
                (View) rootLayout.findViewById(R.id.achievement_show_space_3),
                (View) rootLayout.findViewById(R.id.achievement_show_space_4),
                (TextView) rootLayout.findViewById(R.id.achievement_show_footer),
                (AppCompatTextView) rootLayout.findViewById(R.id.achievement_show_subtitle),
                (TextView) rootLayout.findViewById(R.id.achievement_show_hint),
                (TextView) rootLayout.findViewById(R.id.achievement_show_title),
                DetailViewBinding.bind(rootLayout.findViewById(R.id.achievement_show_card)),
                (ViewPager) rootLayout.findViewById(R.id.achievement_show_pager));
        // Set after construction, since the constructor fills only the child view fields.
        binding.root = rootLayout;
        return binding;
    }

    // The achievement pop-up's views by name
    public TextView getActionText() {
        return textView;
    }

    public ImageView getIconOne() {
        // Returns the view looked up as achievement_show_bg. The icon getters follow argument
        // order, so getIconTwo through getIconFive return the light_left, light_right, glow and
        // share views.
        return imageView;
    }

    public ImageView getIconTwo() {
        return imageView2;
    }

    public ImageView getIconThree() {
        return imageView3;
    }

    public ImageView getIconFour() {
        return imageView4;
    }

    public ImageView getIconFive() {
        return imageView5;
    }

    public LinearLayout getButtonsLayout() {
        // Returns the view looked up as achievement_show_dots.
        return linearLayout;
    }

    public TextView getFooterText() {
        // textView2 is the view looked up as achievement_show_footer.
        return textView2;
    }

    public AppCompatTextView getSubtitleText() {
        return appCompatTextView;
    }

    public TextView getHintText() {
        return textView3;
    }

    public TextView getTitleText() {
        // textView4, the last TextView argument, is the view looked up as achievement_show_title,
        // while textView, the first, is achievement_show_action.
        return textView4;
    }

    public DetailViewBinding getDetailBinding() {
        // Returns the DetailViewBinding that inflate built by calling DetailViewBinding.bind on
        // the achievement_show_card view.
        return detailViewBinding;
    }
}
