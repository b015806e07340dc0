package diary.journal.lock.mood.daily.frgment.calendar;

import app.analytics.AppUtils;

import app.base.BaseActivity;

import app.reminder.DiaryEntry;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * Pages of the calendar tab, one MonthView per month from January 1980 to December 2100. Keeps
 * the selected day and tells the listener when a day is tapped.
 */
public final class CalendarPagerAdapter extends PagerAdapter implements MonthView.OnDateClickListener {

    public static final int FIRST_YEAR = 1980;
    public static final int LAST_YEAR = 2100;

    /**
     * Told the start-of-day millis of the day picked in the calendar.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(long value);
    }

    public final BaseActivity activity;
    public final ViewPager pager;
    public final HashMap<Long, ArrayList<DiaryEntry>> entriesByDate;
    public final OnDateSelectedListener listener;
    public final int weekStartDay;
    public final HashMap<Integer, MonthView> monthViews = new HashMap<>();
    public long selectedDate;

    public CalendarPagerAdapter(BaseActivity activity, ViewPager pager,
                                HashMap<Long, ArrayList<DiaryEntry>> entriesByDate,
                                OnDateSelectedListener listener) {
        this.activity = activity;
        this.pager = pager;
        this.entriesByDate = entriesByDate;
        this.listener = listener;
        this.weekStartDay = AppUtils.getFirstDayOfWeek2(activity);
        this.selectedDate = MonthView.dayStart(System.currentTimeMillis());
    }

    /**
     * Page index of the month holding the given time.
     */
    public static int monthIndexOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        int index = (calendar.get(Calendar.YEAR) - FIRST_YEAR) * 12 + calendar.get(Calendar.MONTH);
        return Math.max(0, Math.min(index, (LAST_YEAR - FIRST_YEAR + 1) * 12 - 1));
    }

    /**
     * Start of the first day of the month shown on the given page.
     */
    public final long monthStartMillis(int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(FIRST_YEAR + position / 12, position % 12, 1);
        return calendar.getTimeInMillis();
    }

    public final long getSelectedDate() {
        return this.selectedDate;
    }

    /**
     * Marks the given day as selected in the month views that are alive.
     */
    public final void reloadCutomMonthView(long dateMillis) {
        this.selectedDate = MonthView.dayStart(dateMillis);
        for (MonthView monthView : monthViews.values()) {
            monthView.setSelectedMillis(this.selectedDate);
        }
    }

    @Override
    public final void onDateClick(long dateMillis) {
        reloadCutomMonthView(dateMillis);
        if (listener != null) {
            listener.onDateSelected(this.selectedDate);
        }
    }

    @Override
    public final int getCount() {
        return (LAST_YEAR - FIRST_YEAR + 1) * 12;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        boolean dark = activity.theme.dark;
        int textColor = dark ? 0xFFFFFFFF : 0xFF333333;
        MonthView monthView = new MonthView(activity, FIRST_YEAR + position / 12, position % 12, weekStartDay,
                entriesByDate, selectedDate, textColor, activity.theme.getPrimaryColorInt() | 0xFF000000, this);
        container.addView(monthView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        monthViews.put(position, monthView);
        return monthView;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        monthViews.remove(position);
    }
}
