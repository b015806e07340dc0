package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Plain holder for the views of one layout; the root constraint layout is not stored.
 */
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
    /**
     * Nested binding for an included layout, kept as its own object rather than as a view.
     */
    public final DetailViewBinding detailViewBinding;
    public final ViewPager viewPager;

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
}
