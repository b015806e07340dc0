package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import diary.journal.lock.mood.daily.R;

/** The views of the home page's menu popup: big days, writing prompts and the sort order. */
public final class PopupMenuBinding {
    public final RelativeLayout root;
    public final RelativeLayout bigDayItem;
    public final ImageView bigDayIcon;
    public final TextView bigDayText;
    public final ImageView bigDayRedPoint;
    public final RelativeLayout secondItem;
    public final ImageView secondIcon;
    public final TextView secondText;
    public final ImageView secondRedPoint;
    public final ImageView sortDivider;
    public final LinearLayout sortPanel;
    public final LinearLayout sortTitleRow;
    public final TextView sortTitleText;
    public final LinearLayout sortOptionsRow;
    public final TextView sortOptionText;
    public final RelativeLayout ascendingOption;
    public final ImageView ascendingCheck;
    public final RelativeLayout descendingOption;
    public final ImageView descendingCheck;

    private PopupMenuBinding(View view) {
        this.root = (RelativeLayout) view;
        this.bigDayItem = view.findViewById(R.id.home_menu_big_day);
        this.bigDayIcon = view.findViewById(R.id.home_menu_big_day_icon);
        this.bigDayText = view.findViewById(R.id.home_menu_big_day_text);
        this.bigDayRedPoint = view.findViewById(R.id.home_menu_big_day_dot);
        this.secondItem = view.findViewById(R.id.home_menu_prompts);
        this.secondIcon = view.findViewById(R.id.home_menu_prompts_icon);
        this.secondText = view.findViewById(R.id.home_menu_prompts_text);
        this.secondRedPoint = view.findViewById(R.id.home_menu_prompts_dot);
        this.sortDivider = view.findViewById(R.id.home_menu_divider);
        this.sortPanel = view.findViewById(R.id.home_menu_sort_panel);
        this.sortTitleRow = view.findViewById(R.id.home_menu_sort_title_row);
        this.sortTitleText = view.findViewById(R.id.home_menu_sort_title);
        this.sortOptionsRow = view.findViewById(R.id.home_menu_sort_options);
        this.sortOptionText = view.findViewById(R.id.home_menu_sort_option_text);
        this.ascendingOption = view.findViewById(R.id.home_menu_sort_ascending);
        this.ascendingCheck = view.findViewById(R.id.home_menu_sort_ascending_check);
        this.descendingOption = view.findViewById(R.id.home_menu_sort_descending);
        this.descendingCheck = view.findViewById(R.id.home_menu_sort_descending_check);
    }

    public static PopupMenuBinding inflate(LayoutInflater inflater) {
        return new PopupMenuBinding(inflater.inflate(R.layout.popup_home_menu, null, false));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
