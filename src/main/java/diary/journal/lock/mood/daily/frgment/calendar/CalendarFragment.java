package diary.journal.lock.mood.daily.frgment.calendar;

import app.analytics.AppUtils;

import app.base.BaseFragment;

import app.binding.CalendarBinding;
import app.binding.ThemeItemBinding;

import app.callback.DialogListener;
import app.callback.DispatchCallback;

import app.cloud.DiaryRepository;

import app.home.DiaryAdapter;
import app.home.DiaryItemViewHolder;

import app.reminder.DiaryEntry;
import app.reminder.MediaDiaryManager;

import app.settings.ProfileConfig;
import app.settings.ThemeStyle;

import app.tracking.EventLogger;

import app.util.CommonHelper;

import app.util5.ColorTints;
import app.util5.ThemeUtils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.TabActivity;

import startup.AnalyticsHelper;

import service.ServiceStarter;

import calendar.MonthYearPickerDialog;
import calendar.TaskRunnable;

import click.ClickListener;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class CalendarFragment extends BaseFragment {
    public CalendarPagerAdapter calendarAdapter;
    public CalendarBinding binding;

    public TextView monthTitle;
    public long today;
    // When false, the next page selection (caused by resetting the adapter) is skipped once.
    public boolean suppressPageSelect = true;
    public int todayPosition;

    public HashMap<Long, ArrayList<DiaryEntry>> entriesByDate;

    @Override
    public final void onAttached() {
        tag = StringDecoder.decode("","");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CalendarBinding.inflate(getLayoutInflater(),null,false);
        today = AppUtils.todayMillis();

        binding.monthPickerButton.setOnClickListener(
                new ClickListener() {
                    @Override
                    public void onSingleClick(View view) {
                        EventLogger.logEvent(
                                activity,
                                StringDecoder.decode("",""),
                                StringDecoder.decode("","")
                        );

                        MonthYearPickerDialog dlg = new MonthYearPickerDialog(activity, calendarAdapter.getSelectedDate(), new DialogListener(CalendarFragment.this, 6));
                        dlg.show();
                    }
                }
        );
        binding.todayButton.setOnClickListener(

                new ClickListener() { @Override
                    public void onSingleClick(View param1View) {
                        if (binding.pager.getCurrentItem() != todayPosition
                                || CalendarFragment.this.calendarAdapter.getSelectedDate() != CalendarFragment.this.today) {
                            EventLogger.logEvent(activity, StringDecoder.decode("",""), StringDecoder.decode("",""));
                            CalendarFragment.this.showDate(CalendarFragment.this.today);
                        }
                    }
                }
        );

        monthTitle = binding.monthTitle;
        monthTitle.setText(AppUtils.formatDayOfMonth(activity,today));


        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                if (suppressPageSelect) {
                    long monthStart = (position == todayPosition) ? CalendarFragment.this.today : CalendarFragment.this.calendarAdapter.monthStartMillis(position);
                    updatePagerHeight(position);
                    binding.dateText.setText(AppUtils.formatSmartDate(activity,monthStart));
                    CalendarFragment.this.showDayEntries(monthStart);
                    calendarAdapter.reloadCutomMonthView(monthStart);
                } else {
                    suppressPageSelect = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        refreshView();
        Context context = requireContext();
        AnalyticsHelper.init(context);
        ServiceStarter.start(context);

        return binding.rootView;
    }

    public final void refreshView() {
        ColorTints.setTextColorFromTheme(activity, activity.theme,binding.dateText);

        ColorTints.setImageFilterTheme(activity.theme, activity, binding.leftIcon);
        ColorTints.setImageFilterTheme(activity.theme, activity, binding.rightIcon);
        ColorTints.setTextColorFromTheme(activity, activity.theme,binding.monthTitle);
       

        ColorTints.setTextColorFromTheme(activity, activity.theme,binding.emptyLabel);
        


        binding.premiumBanner.setVisibility(DiaryRepository.getInstance().bannerVisible ?  0 : 8);
        Glide.with(this.activity).clear(binding.avatarIcon);
        binding.avatarIcon.setImageResource(0);
        ThemeStyle themeInterface = activity.theme;
        if (themeInterface.dark) {
            if (themeInterface instanceof ProfileConfig) {
                ThemeUtils.loadThemeImage(this.activity, binding.avatarIcon, themeInterface, StringDecoder.decode("",""));
            } else {
                binding.avatarIcon.setImageResource(themeInterface.iconResId);
            }
        } else {
            binding.avatarIcon.setImageResource(R.drawable.logo_noti);
        }

        binding.headerTitle.setTextColor(getResources().getColor(activity.theme.dark ?  R.color.about_text_color_dark : R.color.white,null));

        // Entries come in date order; consecutive entries with the same day key form one group.
        entriesByDate = new HashMap<>();
        long lastDate = 0L;
        ArrayList<DiaryEntry> entriesOfDate = new ArrayList<>();

        for (int i = 0; i < DiaryRepository.getInstance().getEntries(activity).size(); i++) {
            DiaryEntry entry = (DiaryEntry) DiaryRepository.getInstance().getEntries(activity).get(i);
            long dateKey = AppUtils.toDateKey(entry.date);

            if (lastDate != 0 && dateKey != lastDate) {
                entriesByDate.put(lastDate, entriesOfDate);
                entriesOfDate = new ArrayList<>();
            }

            entriesOfDate.add(entry);

            if (i == DiaryRepository.getInstance().getEntries(activity).size() - 1) {
                entriesByDate.put(dateKey, entriesOfDate);
            }

            lastDate = dateKey;
        }

        long currentMonthMillis = today;
        if (calendarAdapter != null) {
            currentMonthMillis = calendarAdapter.getSelectedDate();
        }
        calendarAdapter = new CalendarPagerAdapter(activity, binding.pager, entriesByDate, new DispatchCallback(this,9));
        todayPosition = calendarAdapter.monthIndexOf(today);
        binding.pager.setAdapter(calendarAdapter);
        suppressPageSelect = false;
        int currentIndex = calendarAdapter.monthIndexOf(currentMonthMillis);
        binding.pager.setCurrentItem(currentIndex, false);
        updatePagerHeight(currentIndex);
        binding.dateText.setText(AppUtils.formatSmartDate(activity, currentMonthMillis));
        showDayEntries(currentMonthMillis);
    }

    public final void groupEntriesByDate() {
        if(activity == null){
            return;
        }

        if(!isAdded()){
            return;
        }

        entriesByDate = new HashMap<>();
        long lastDate = 0L;
        ArrayList<DiaryEntry> entriesOfDate = new ArrayList<>();

        for (int i = 0; i < DiaryRepository.getInstance().getEntries(activity).size(); i++) {
            DiaryEntry entry = (DiaryEntry) DiaryRepository.getInstance().getEntries(activity).get(i);
            long dateKey = AppUtils.toDateKey(entry.date);
            if (lastDate != 0L && dateKey != lastDate) {
                entriesByDate.put(lastDate, entriesOfDate);
                entriesOfDate = new ArrayList<>();
            }
            entriesOfDate.add(entry);
            if (i == DiaryRepository.getInstance().getEntries(activity).size() - 1) {
                entriesByDate.put(dateKey, entriesOfDate);
            }
            lastDate = dateKey;
        }
        ArrayList<DiaryEntry> todayItems = entriesByDate.get(AppUtils.toDateKey(today));
        if (todayItems != null) {
            ArrayList<DiaryEntry> previewItems = MediaDiaryManager.instance.previewItems;
            previewItems.clear();
            previewItems.addAll(todayItems);
        }
    }

    public final void updatePagerHeight(int pagePos) {
        try {
            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) this.binding.pager.getLayoutParams();
            int cellHeight = getResources().getDimensionPixelSize(R.dimen.month_view_cell_height);
            long millis = calendarAdapter.monthStartMillis(pagePos);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millis);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);

            int firstDay = CommonHelper.getFirstDayOffset(calendarAdapter.weekStartDay, year, month);


            int totalCell = firstDay + CommonHelper.getDaysInMonth(year, month) - 1;
            int row = (int) Math.ceil(totalCell / 7.0f);

            int margin = getResources().getDimensionPixelSize(R.dimen.dp_10);

            param.height = cellHeight * row + margin;
            binding.pager.setLayoutParams(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showDate(long dateMillis) {
        try {
             if(activity != null){
                calendarAdapter = new CalendarPagerAdapter(activity, binding.pager, entriesByDate, new DispatchCallback(this,9));

                int pagePos = CalendarPagerAdapter.monthIndexOf(dateMillis);
                binding.pager.setAdapter(calendarAdapter);
                suppressPageSelect = false;

                binding.pager.setCurrentItem(pagePos, false);
                new Handler().postDelayed(new TaskRunnable(this, pagePos, 0), 200);

                binding.dateText.setText(AppUtils.formatSmartDate(activity, dateMillis));
                showDayEntries(dateMillis);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showDayEntries(long dayMillis) {
        binding.todayButton.setVisibility((dayMillis == this.today) ?  8 : 0);

        binding.entriesContainer.removeAllViews();

        ArrayList<DiaryEntry> entries = entriesByDate.get(AppUtils.toDateKey(dayMillis));
        if (entries != null) {
            ArrayList<DiaryEntry> previewItems = MediaDiaryManager.instance.previewItems;
            previewItems.clear();
            previewItems.addAll(entries);
        }
        DiaryAdapter adapter = new DiaryAdapter(activity);
        if (entries == null || entries.isEmpty()) {
            binding.entriesContainer.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyLabel.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < entries.size(); i++) {
                final DiaryEntry entry = entries.get(i);

                ThemeItemBinding itemBinding = ThemeItemBinding.inflate(activity.getLayoutInflater());
                DiaryItemViewHolder itemViewHolder = new DiaryItemViewHolder(activity,1,itemBinding);
                adapter.bindDiaryItem(itemViewHolder, entry, -1, false, false, false, new DiaryAdapter.ItemActionListener() {
                    @Override
                    public void onRecycle(DiaryEntry entry) {

                    }

                    @Override
                    public void onOpen(DiaryEntry entry) {
                        if (activity instanceof TabActivity) {
                            ((TabActivity)activity).openEntry(entry);
                        }
                    }

                    @Override
                    public void onClick(DiaryEntry entry) {

                    }
                });
                binding.entriesContainer.addView(itemBinding.rootView);
            }

            View decorateView = LayoutInflater.from(activity).inflate(R.layout.margin_bottom_layout,null);
            binding.entriesContainer.addView(decorateView);

            binding.entriesContainer.setVisibility(View.VISIBLE);
            binding.emptyView.setVisibility(View.GONE);
            binding.emptyLabel.setVisibility(View.VISIBLE);
            binding.scrollView.fullScroll(View.FOCUS_UP);
        }
    }
}
