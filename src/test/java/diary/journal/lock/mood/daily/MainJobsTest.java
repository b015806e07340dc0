package diary.journal.lock.mood.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import adapter.TagAdapter;
import app.base.BaseActivity;
import app.binding.MoodPercentageBinding;
import app.cloud.DiaryRepository;
import app.data.DiaryLoader;
import app.home.DiaryAdapter;
import app.home.HomeFragment;
import app.home.PopupSwitchClickListener;
import app.reminder.DiaryEntry;
import calendar.MonthYearPickerDialog;
import diary.journal.lock.mood.daily.activity.SearchActivity;
import diary.journal.lock.mood.daily.activity.TabActivity;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;
import diary.journal.lock.mood.daily.activity.setting.SettingActivity;
import diary.journal.lock.mood.daily.frgment.calendar.CalendarFragment;
import diary.journal.lock.mood.daily.frgment.calendar.CalendarPagerAdapter;
import diary.journal.lock.mood.daily.view.mood.MoodPercentageView;
import text.StringDecoder;
import ui.menu.MainFragment;
import ui.menu.MenuAdapter;

/** The main tabs' jobs (4-8), each from the first step behind TabActivity's and SearchActivity's signature check. */
@RunWith(RobolectricTestRunner.class)
public class MainJobsTest {

    /** A plain screen of the program's own kind to hold a tab's fragment. */
    public static class Host extends BaseActivity {
    }

    private static final long DAY = 86400000L;
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        DiaryRepository.getInstance().reset(context);
    }

    @After
    public void tearDown() {
        DiaryRepository.getInstance().clearAll(context); // the app-wide list outlives the test's database
    }

    private DiaryEntry save(long date, int mood, String... tags) {
        DiaryEntry entry = new DiaryEntry(context, date);
        entry.mood = mood;
        entry.tags = new ArrayList<>(Arrays.asList(tags));
        assertTrue(DiaryLoader.saveEntry(context, entry, true));
        return entry;
    }

    private static <F extends Fragment> F host(BaseActivity activity, F fragment) {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static List<Long> shownIds(List<HashMap<String, Object>> items) {
        List<Long> ids = new ArrayList<>();
        for (HashMap<String, Object> item : items) {
            for (Object value : item.values()) {
                if (value instanceof DiaryEntry) ids.add(((DiaryEntry) value).entryId);
            }
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    private static List<HashMap<String, Object>> items(Object adapter) {
        return (List<HashMap<String, Object>>) (List<?>) ((DiaryAdapter) adapter).getItems();
    }

    @Test
    public void job4_homeListShowsSortsAndFiltersEntriesAndOpensThePaywall() {
        long now = System.currentTimeMillis();
        DiaryEntry a = save(now - 4 * DAY, 1, "a", "b"), c = save(now - 3 * DAY, 3, "c");
        DiaryEntry work = save(now - 2 * DAY, 2, "work"), home = save(now - DAY, 1, "home"); // five tags, four entries: the tag bar shows
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        HomeFragment fragment = host(activity, new HomeFragment());
        assertEquals(Arrays.asList(home.entryId, work.entryId, c.entryId, a.entryId), shownIds(items(fragment.getAdapter())));

        new PopupSwitchClickListener(fragment, true, new PopupWindow(activity)).onClick(fragment.getBinding().menuButton);
        DiaryEntry today = save(now, 2); // the list is read again from the database and keeps the chosen order
        fragment.refreshHeader(false);
        assertEquals(Arrays.asList(a.entryId, c.entryId, work.entryId, home.entryId, today.entryId), shownIds(items(fragment.getAdapter())));

        RecyclerView tags = fragment.getBinding().tagRecyclerView;
        for (int i = 0; i < tags.getChildCount(); i++) {
            View row = tags.getChildAt(i);
            TagAdapter.TagViewHolder holder = (TagAdapter.TagViewHolder) tags.getChildViewHolder(row);
            if (((TextView) holder.viewHolderBinding.tagText).getText().toString().trim().equals("work")) row.performClick();
        }
        assertEquals(Arrays.asList(work.entryId), shownIds(items(fragment.getAdapter())));

        fragment.getBinding().premiumButton.performClick();
        assertEquals(IapActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void job5_calendarShowsTheDaysEntriesAndJumpsToThePickedMonth() {
        DiaryEntry entry = save(System.currentTimeMillis() - 3 * DAY, 1);
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        CalendarFragment calendar = host(activity, new CalendarFragment());
        calendar.calendarAdapter.onDateClick(entry.date);
        assertEquals(View.VISIBLE, calendar.binding.entriesContainer.getVisibility());
        assertEquals(2, calendar.binding.entriesContainer.getChildCount()); // the entry's card and the bottom margin

        calendar.binding.monthPickerButton.performClick();
        MonthYearPickerDialog picker = (MonthYearPickerDialog) ShadowDialog.getLatestDialog();
        picker.yearPicker.setValue(2020);
        picker.monthPicker.setValue(0);
        picker.findViewById(R.id.go_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals((2020 - CalendarPagerAdapter.FIRST_YEAR) * 12, calendar.binding.pager.getCurrentItem());
    }

    @Test
    public void job7_mineTabCountsMoodsOfTheWeekAndOpensSettingsWithRequestCode22() {
        long now = System.currentTimeMillis();
        save(now, 1); save(now - DAY, 2); save(now - DAY, 3); save(now - 2 * DAY, 5); save(now - 40 * DAY, 4);
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).get(); // never created: its onCreate runs the signature check
        HashMap<String, Object> percentageRow = new HashMap<>();
        percentageRow.put(StringDecoder.decode("", ""), 8); // the mood percentage row as MainFragment.refreshMenu lists it
        MenuAdapter menu = new MenuAdapter(tab, new ArrayList<>(Arrays.asList(percentageRow)));
        MenuAdapter.ViewHolder row = (MenuAdapter.ViewHolder) menu.createViewHolder(new FrameLayout(tab), menu.getItemViewType(0));
        menu.onBindViewHolder(row, 0);
        MoodPercentageView gauge = ((MoodPercentageBinding) row.binding).percentageView;
        assertEquals(Arrays.asList(2, 1, 1), Arrays.asList(gauge.firstCount, gauge.secondCount, gauge.thirdCount)); // good, so-so, bad this week

        ActivityController<Host> screen = Robolectric.buildActivity(Host.class).create().start(); // not resumed: the menu rows need the tab screen
        Host activity = screen.get();
        MainFragment mine = host(activity, new MainFragment());
        mine.binding.settingsButton.performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(22, started.requestCode);
        screen.destroy(); // the fragment leaves the app-wide purchase listeners
    }

    @Test
    public void job8_searchFindsEntriesByTag() {
        DiaryEntry park = save(System.currentTimeMillis() - DAY, 1, "park");
        save(System.currentTimeMillis(), 2, "rain");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).get();
        search.applyTheme();
        search.setupContentView(R.layout.activity_search);
        search.getSearchField().setText("park");
        search.performSearch();
        assertEquals(Arrays.asList(park.entryId), shownIds(items(search.getResultList().getAdapter())));
        assertEquals(View.GONE, search.getEmptyView().getVisibility());

        search.getSearchField().setText("snow");
        search.performSearch();
        assertEquals(View.VISIBLE, search.getEmptyView().getVisibility());
    }
}
