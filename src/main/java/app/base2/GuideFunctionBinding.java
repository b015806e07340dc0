package app.base2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import diary.journal.lock.mood.daily.activity.guide.GuideTopView;

/**
 * The feature-tour step's views, typed (EditorBinding's form with these views keeps them in
 * untyped slots under the same names): the top bar, the page dots, the "next" button, the notice
 * under it and the pager.
 */
public final class GuideFunctionBinding {
    public final ConstraintLayout root;
    public final GuideTopView topView;
    public final LinearLayout input;
    public final TextView icon;
    public final TextView label;
    public final ViewPager radio;

    public GuideFunctionBinding(ConstraintLayout root, GuideTopView topView, LinearLayout input, TextView icon, TextView label, ViewPager radio) {
        this.root = root;
        this.topView = topView;
        this.input = input;
        this.icon = icon;
        this.label = label;
        this.radio = radio;
    }
}
