package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import diary.journal.lock.mood.daily.R;

/** The views of the calendar page: header, month pager and the chosen day's diaries. */
public final class CalendarBinding {
    public final RelativeLayout rootView;
    public final ImageView avatarIcon;
    public final TextView headerTitle;
    public final TextView todayButton;
    public final View premiumBanner;
    public final NestedScrollView scrollView;
    public final LinearLayout monthPickerButton;
    public final ImageView leftIcon;
    public final TextView dateText;
    public final ImageView rightIcon;
    public final ViewPager pager;
    public final TextView monthTitle;
    public final LinearLayout entriesContainer;
    public final LinearLayout emptyView;
    public final TextView emptyLabel;

    private CalendarBinding(View view) {
        this.rootView = (RelativeLayout) view;
        this.avatarIcon = view.findViewById(R.id.calendar_avatar);
        this.headerTitle = view.findViewById(R.id.calendar_header_title);
        this.todayButton = view.findViewById(R.id.calendar_today_button);
        this.premiumBanner = view.findViewById(R.id.calendar_premium_banner);
        this.scrollView = view.findViewById(R.id.calendar_scroll);
        this.monthPickerButton = view.findViewById(R.id.calendar_month_picker);
        this.leftIcon = view.findViewById(R.id.calendar_left_icon);
        this.dateText = view.findViewById(R.id.calendar_date_text);
        this.rightIcon = view.findViewById(R.id.calendar_right_icon);
        this.pager = view.findViewById(R.id.calendar_pager);
        this.monthTitle = view.findViewById(R.id.calendar_month_title);
        this.entriesContainer = view.findViewById(R.id.calendar_entries);
        this.emptyView = view.findViewById(R.id.calendar_empty);
        this.emptyLabel = view.findViewById(R.id.calendar_empty_label);
    }

    public static CalendarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_calendar_page, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new CalendarBinding(view);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
