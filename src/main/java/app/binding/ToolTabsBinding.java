package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import diary.journal.lock.mood.daily.R;

/** The editor's background pages (layout activity_diary, tool_tabs): the category tabs over the pager. */
public final class ToolTabsBinding {
    public final LinearLayout rootView;
    public final View tab0;
    public final View tab1;
    public final View tab2;
    public final View tab3;
    public final View tab4;
    public final View tab5;
    public final View tab6;
    public final View tab7;
    public final View tab8;
    public final ViewPager viewPager;

    public ToolTabsBinding(LinearLayout rootView, ViewPager viewPager) {
        this.rootView = rootView;
        this.tab0 = rootView.findViewById(R.id.tab_0);
        this.tab1 = rootView.findViewById(R.id.tab_1);
        this.tab2 = rootView.findViewById(R.id.tab_2);
        this.tab3 = rootView.findViewById(R.id.tab_3);
        this.tab4 = rootView.findViewById(R.id.tab_4);
        this.tab5 = rootView.findViewById(R.id.tab_5);
        this.tab6 = rootView.findViewById(R.id.tab_6);
        this.tab7 = rootView.findViewById(R.id.tab_7);
        this.tab8 = rootView.findViewById(R.id.tab_8);
        this.viewPager = viewPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
