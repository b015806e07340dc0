package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import diary.journal.lock.mood.daily.activity.diary.audio.AudioSeekbar;
import diary.journal.lock.mood.daily.activity.diary.paint.BezierCurveView;
import diary.journal.lock.mood.daily.activity.setting.achievement.view.AchieveDrawerLayout;

/**
 * Shared holder for two different layouts; which view a field holds depends on the constructor
 * used, so callers must know which one built the instance.
 */
public final class DrawerLayoutBinding {
    public final View view;
    public final View view2;
    public final View view3;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final LinearLayout linearLayout;
    public final ViewGroup viewGroup;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final View view4;
    public final View view5;
    public final ImageView imageView3;
    public final ImageView imageView4;

    /**
     * The root layout argument is not stored.
     */
    public DrawerLayoutBinding(RelativeLayout relativeLayout, AudioSeekbar audioSeekbar, BezierCurveView bezierCurveView, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view4, View view5, ImageView imageView3, ImageView imageView4) {
        // For this layout, view is the seekbar, view2 the curve view and view3 the constraint
        // layout.
        this.view = audioSeekbar;
        this.view2 = bezierCurveView;
        this.view3 = constraintLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.linearLayout = linearLayout;
        this.viewGroup = linearLayout2;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.view4 = view4;
        this.view5 = view5;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
    }

    /**
     * The root layout argument is not stored, and the slots are filled in a different order, for
     * example view holds the drawer layout and viewGroup the list.
     */
    public DrawerLayoutBinding(RelativeLayout relativeLayout, AchieveDrawerLayout achieveDrawerLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, AppCompatImageView appCompatImageView, RecyclerView recyclerView, AppCompatTextView appCompatTextView, TextView textView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, LinearLayout linearLayout, ViewPager viewPager) {
        this.view = achieveDrawerLayout;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.view2 = imageView5;
        this.view3 = appCompatImageView;
        this.viewGroup = recyclerView;
        this.textView2 = appCompatTextView;
        this.textView = textView;
        this.textView3 = appCompatTextView2;
        this.textView4 = appCompatTextView3;
        this.view4 = appCompatTextView4;
        this.linearLayout = linearLayout;
        this.view5 = viewPager;
    }
}
