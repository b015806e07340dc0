/*
 * Holds the views of two screen layouts in shared slots. One constructor takes an audio seekbar, a
 * Bézier curve view and related views; the other takes the achievement screen's drawer, images,
 * recycler, texts and pager. Only inflate builds a binding from a layout, always through the
 * second constructor, and it records the root in root. The getters cast slots to the achievement
 * screen's types, so they suit bindings built by inflate or the second constructor.
 */
package app.binding;

import android.view.LayoutInflater;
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

import diary.journal.lock.mood.daily.R;

import diary.journal.lock.mood.daily.activity.diary.audio.AudioSeekbar;
import diary.journal.lock.mood.daily.activity.diary.paint.BezierCurveView;
import diary.journal.lock.mood.daily.activity.setting.achievement.view.AchieveDrawerLayout;

public final class DrawerLayoutBinding {
    /**
     * view and view2 hold the AudioSeekbar and BezierCurveView in the first constructor, and the
     * drawer and the right card ImageView in the second.
     */
    public final View view;
    public final View view2;
    public final View view3;
    public final ImageView imageView;
    public final ImageView imageView2;
    public final LinearLayout linearLayout;
    /**
     * viewGroup is a LinearLayout in the first form and the RecyclerView in the second.
     */
    public final ViewGroup viewGroup;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final View view4;
    public final View view5;
    public final ImageView imageView3;
    public final ImageView imageView4;
    /** The achievement layout's root, when inflate built this binding. */
    public RelativeLayout root;

    /**
     * Maps the first layout's views. The four TextViews go to textView through textView4 in order,
     * and the trailing views go to view4, view5, imageView3 and imageView4.
     */
    public DrawerLayoutBinding(RelativeLayout relativeLayout, AudioSeekbar audioSeekbar, BezierCurveView bezierCurveView, ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, View view4, View view5, ImageView imageView3, ImageView imageView4) {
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
     * Argument order and field order differ here. The fifth ImageView goes to view2, the
     * AppCompatImageView to view3, the first AppCompatTextView to textView2 and the plain TextView
     * to textView.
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

    /** The achievement screen's layout, its views in the second constructor's slots. */
    public static DrawerLayoutBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, and the cast requires the layout root to be a RelativeLayout.
        RelativeLayout rootLayout = (RelativeLayout) inflater.inflate(R.layout.activity_achievement, null, false);
        // findViewById results are not checked, so any id missing from the layout leaves that slot
        // null rather than throwing.
        DrawerLayoutBinding binding = new DrawerLayoutBinding(rootLayout,
                (AchieveDrawerLayout) rootLayout.findViewById(R.id.achievement_drawer),
                (ImageView) rootLayout.findViewById(R.id.achievement_banner_image),
                (ImageView) rootLayout.findViewById(R.id.achievement_glow_view),
                (ImageView) rootLayout.findViewById(R.id.achievement_left_arrow),
                (ImageView) rootLayout.findViewById(R.id.achievement_left_card),
                (ImageView) rootLayout.findViewById(R.id.achievement_right_card),
                (AppCompatImageView) rootLayout.findViewById(R.id.achievement_share_button),
                (RecyclerView) rootLayout.findViewById(R.id.achievement_recycler_view),
                (AppCompatTextView) rootLayout.findViewById(R.id.achievement_count_view),
                (TextView) rootLayout.findViewById(R.id.achievement_header_title),
                (AppCompatTextView) rootLayout.findViewById(R.id.achievement_drawer_title),
                (AppCompatTextView) rootLayout.findViewById(R.id.achievement_header_subtitle),
                (AppCompatTextView) rootLayout.findViewById(R.id.achievement_toolbar_title),
                (LinearLayout) rootLayout.findViewById(R.id.achievement_drawer_header),
                (ViewPager) rootLayout.findViewById(R.id.achievement_view_pager));
        // Set after construction, since the constructor fills only the child view slots.
        binding.root = rootLayout;
        return binding;
    }

    // The achievement layout's views by name (second constructor)
    public AchieveDrawerLayout getDrawer() {
        // Throws ClassCastException on a binding from the first constructor, where view holds the
        // AudioSeekbar.
        return (AchieveDrawerLayout) view;
    }

    public ImageView getBannerImage() {
        return imageView;
    }

    public ImageView getGlowView() {
        return imageView2;
    }

    public ImageView getLeftArrow() {
        return imageView3;
    }

    public ImageView getLeftCard() {
        return imageView4;
    }

    public ImageView getRightCard() {
        return (ImageView) view2;
    }

    public AppCompatImageView getShareButton() {
        return (AppCompatImageView) view3;
    }

    public RecyclerView getRecyclerView() {
        // Casts viewGroup, which is a LinearLayout rather than a RecyclerView in bindings from the
        // first constructor.
        return (RecyclerView) viewGroup;
    }

    public AppCompatTextView getCountView() {
        // textView2 holds the first AppCompatTextView argument, the one inflate looks up as
        // achievement_count_view.
        return (AppCompatTextView) textView2;
    }

    public TextView getTitle() {
        return textView;
    }

    public TextView getDrawerTitle() {
        return textView3;
    }

    public TextView getSubtitle() {
        return textView4;
    }

    public AppCompatTextView getToolbarTitle() {
        // view4 holds the fourth AppCompatTextView argument, looked up by inflate as
        // achievement_toolbar_title.
        return (AppCompatTextView) view4;
    }

    public LinearLayout getHeaderLayout() {
        return linearLayout;
    }

    public ViewPager getViewPager() {
        // view5 holds the ViewPager only with the second constructor; the first stores an
        // arbitrary View there.
        return (ViewPager) view5;
    }
}
