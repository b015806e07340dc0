package diary.journal.lock.mood.daily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.LayoutInflater;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import app.cloud.AppPrefs;
import app.base.BaseActivity;
import app.binding.MoodPercentageBinding;
import app.binding.ThemeItemBinding;
import app.cloud.DiaryRepository;
import app.data.DiaryLoader;
import app.home.DiaryAdapter;
import app.home.DiaryItemViewHolder;
import app.journal.list.JournalListFragment;
import app.reminder.DiaryEntry;
import diary.journal.lock.mood.daily.activity.SearchActivity;
import diary.journal.lock.mood.daily.activity.TabActivity;
import diary.journal.lock.mood.daily.activity.setting.SettingActivity;
import diary.journal.lock.mood.daily.activity.setting.bigday.BigDayHomeListActivity;
import diary.journal.lock.mood.daily.frgment.calendar.CalendarFragment;
import diary.journal.lock.mood.daily.frgment.home.SlideRecyclerView;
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

    public static DiaryEntry save(long date, int mood, String... tags) {
        Context context = RuntimeEnvironment.getApplication();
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
    public void job4_homeListOrderFollowsTheSortChoice() {
        // HomeFragment's view needs the theme's hidden colours (they don't parse here): the list's data path is tested.
        long now = System.currentTimeMillis();
        DiaryEntry older = save(now - 2 * DAY, 1), newer = save(now - DAY, 2);
        assertEquals(Arrays.asList(newer.entryId, older.entryId), ids(DiaryRepository.getInstance().getEntries(context)));
        // The sort switch stores "oldest first"; the list read again after a save keeps that order.
        AppPrefs.getPrefs(context).edit().putInt("diary_sort_type", 1).apply();
        DiaryEntry today = save(now, 3);
        assertEquals(Arrays.asList(older.entryId, newer.entryId, today.entryId), ids(DiaryRepository.getInstance().getEntries(context)));
    }

    @Test
    public void job4_aRowSlidesOpenToItsDeleteButton() {
        // The home list's rows (HomeFragment's view needs hidden colours): the program's card on its SlideRecyclerView.
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        DiaryEntry entry = save(System.currentTimeMillis(), 1);
        entry.status = "normal"; // not a draft: the draft badge's colours are hidden
        DiaryEntry[] recycled = new DiaryEntry[1];
        DiaryAdapter.ItemActionListener actions = new DiaryAdapter.ItemActionListener() {
            public void onClick(DiaryEntry e) { }
            public void onOpen(DiaryEntry e) { }
            public void onRecycle(DiaryEntry e) { recycled[0] = e; }
        };
        SlideRecyclerView list = new SlideRecyclerView(activity, null);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<DiaryItemViewHolder>() {
            public DiaryItemViewHolder onCreateViewHolder(ViewGroup parent, int type) {
                return new DiaryItemViewHolder(activity, 1, ThemeItemBinding.inflate(activity.getLayoutInflater()));
            }
            public void onBindViewHolder(DiaryItemViewHolder holder, int position) {
                new DiaryAdapter(activity).bindDiaryItem(holder, entry, position, true, false, false, actions);
            }
            public int getItemCount() { return 1; }
        });
        activity.setContentView(list);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup row = (ViewGroup) list.getChildAt(0);
        int y = row.getHeight() / 2, x[] = {200, 180, 160, 120}; // a slow drag to the left
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < x.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100L * i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x[i], y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, 120, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.computeScroll(); // the release settles the row fully open
        ThemeItemBinding card = ((DiaryItemViewHolder) list.getChildViewHolder(row)).getBinding();
        assertEquals(card.getDeleteButton().getWidth(), row.getScrollX()); // slid open by the delete button's width
        assertTrue(card.getDeleteButton().getWidth() > 0);
        assertTrue(card.getDeleteButton().getDrawable() != null && card.getDeleteButton().getBackground() != null); // it shows
        card.getDeleteButton().performClick();
        assertEquals(entry.entryId, recycled[0].entryId);
    }

    private static List<Long> ids(List<DiaryEntry> entries) {
        List<Long> ids = new ArrayList<>();
        for (DiaryEntry entry : entries) ids.add(entry.entryId);
        return ids;
    }

    @Test
    public void job5_calendarShowsTheDaysEntries() {
        DiaryEntry entry = save(System.currentTimeMillis() - 3 * DAY, 1);
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        CalendarFragment calendar = host(activity, new CalendarFragment());
        calendar.calendarAdapter.onDateClick(entry.date);
        assertEquals(View.VISIBLE, calendar.binding.entriesContainer.getVisibility());
        assertEquals(2, calendar.binding.entriesContainer.getChildCount()); // the entry's card and the bottom margin
        TextView date = calendar.binding.entriesContainer.getChildAt(0).findViewById(R.id.tv_label_two);
        assertFalse(date.getText().toString().trim().isEmpty()); // the card shows its entry's date

    }

    @Test
    public void job6_mediaTabShowsItsEmptyCardWhenNoEntryHoldsAPhoto() throws Exception {
        // The blocks' type and value are read under one hidden key, so photos are never found here (README).
        save(System.currentTimeMillis(), 1);
        JournalListFragment media = new JournalListFragment();
        media.activity = Robolectric.buildActivity(TabActivity.class).get(); // never created: its onCreate runs the signature check
        media.activity.applyTheme();
        View view = LayoutInflater.from(media.activity).inflate(R.layout.diary_header_day, null, false);
        Method bind = JournalListFragment.class.getDeclaredMethod("applyBinding", View.class); // onCreateView's step behind its check
        bind.setAccessible(true);
        assertNull(bind.invoke(media, view));
        assertEquals(View.GONE, media.binding.getContainerView().getVisibility());
        assertEquals(View.VISIBLE, media.binding.getCardView().getVisibility());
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

        // The big days row (kind 10, which refreshMenu gives the big-day list's listener) is titled as what it opens.
        HashMap<String, Object> bigDaysRow = new HashMap<>();
        bigDaysRow.put(StringDecoder.decode("", ""), 10);
        bigDaysRow.put("listener", new app.callback.ActionClickListener(mine, 3)); // its own key, which "" collides with here
        tab.applyTheme();
        MenuAdapter rows = new MenuAdapter(tab, new ArrayList<>(Arrays.asList(bigDaysRow)));
        MenuAdapter.ViewHolder bigDays = (MenuAdapter.ViewHolder) rows.createViewHolder(new FrameLayout(tab), rows.getItemViewType(0));
        rows.onBindViewHolder(bigDays, 0);
        assertEquals(activity.getString(R.string.my_big_days), ((TextView) bigDays.itemView.findViewById(R.id.mine_row_title)).getText().toString());
        bigDays.itemView.findViewById(R.id.mine_row).performClick();
        assertEquals(BigDayHomeListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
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
