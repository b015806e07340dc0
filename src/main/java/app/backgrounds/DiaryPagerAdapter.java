/*
 * Builds the pages of a view pager, each a four-column grid of background items backed by a
 * BgAdapter. instantiateItem inflates a content panel, shows a placeholder with an add action only
 * for an empty first page, and attaches the page's adapter, which is created once per position and
 * kept in a map for later rebuilds and for refreshAdapters. updatePages swaps the page lists and
 * hands the follow-up work to a runnable on the UI thread. Because getItemPosition reports every
 * page as gone, each page is rebuilt on a data-set change.
 */
package app.backgrounds;

import app.binding.ContentPanelBinding;

import app.dispatch4.MultiActionRunnable;

import app.diary.listeners.DiaryPickerLauncher;

import app.backdrop.model.BaseItem;

import app.base.BaseActivity;

import app.reminder.DiaryEntry;

import app.settings.ThemeStyle;

import style.ViewStyler;

import app.util5.ColorTints;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import java.util.ArrayList;
import java.util.HashMap;

import click.ClickListener;

public final class DiaryPagerAdapter extends PagerAdapter {
    public final DiaryActivity activity;
    public ArrayList<ArrayList<BaseItem>> pages;
    public final ArrayList<String> titles;
    public final DiaryEntry repository;
    public final ArrayList<Integer> pageIds;
    public final DiaryPickerLauncher addListener;
    /**
     * Adapters keyed by page position; destroyItem leaves them here, so a page that comes back
     * reuses its adapter and its selection.
     */
    public final HashMap<Integer, BgAdapter> adapters;

    public DiaryPagerAdapter(
            DiaryActivity activity,
            ArrayList<ArrayList<BaseItem>> pages,
            ArrayList<String> titles,
            DiaryEntry repository,
            ArrayList<Integer> pageIds,
            DiaryPickerLauncher addListener
    ) {
        this.activity = activity;
        this.pages = pages;
        this.titles = titles;
        this.repository = repository;
        this.pageIds = pageIds;
        this.addListener = addListener;
        this.adapters = new HashMap();
    }

    public final void updatePages(ArrayList<ArrayList<BaseItem>> pages, int startIndex) {
        this.pages = pages;
        DiaryActivity activity = this.activity;
        // The new lists are kept even with no activity; only the posted runnable, given this
        // adapter, startIndex and kind 2, is skipped.
        if (activity != null) {
            activity.runOnUiThread(new MultiActionRunnable(this, startIndex, 2));
        }
    }

    public final void refreshAdapters(BaseItem selectedItem) {
        // Marks the same item on every cached page, then redraws each, so a pick on one page
        // updates the check marks on pages already built.
        for (Integer key : this.adapters.keySet()) {
            BgAdapter adapter = this.adapters.get(key);
            if (adapter != null) {
                adapter.select(selectedItem, true);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view goes; its adapter stays cached in adapters.
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return this.pages.size();
    }

    // POSITION_NONE: pages are rebuilt whenever the data set changes
    @Override
    public final int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        ArrayList<BaseItem> pageItems = this.pages.get(position);

        LayoutInflater inflater = LayoutInflater.from(this.activity);
        ContentPanelBinding binding = ContentPanelBinding.inflate(inflater);

        // The first section and panelTwo are hidden on every page; panelOne shows only in the
        // empty-first-page case.
        binding.sectionOne.setVisibility(View.GONE);
        View thirdItem = binding.panelTwo;
        View fourthItem = binding.panelOne;
        thirdItem.setVisibility(View.GONE);

        // An empty first page shows the placeholder with the add action
        if (position == 0 && pageItems.isEmpty()) {
            fourthItem.setVisibility(View.VISIBLE);

            ThemeStyle theme = this.activity.theme;
            TextView subtitleView = binding.subtitleView;
            ColorTints.tintAccent(theme, subtitleView);
            ViewStyler.styleText(this.activity.theme, subtitleView);

            // The empty-state image follows the theme's dark flag.
            int avatarRes = theme.dark
                    ? R.drawable.empty_state_array_dark
                    : R.drawable.empty_state_array_light;
            binding.avatar.setImageResource(avatarRes);

            subtitleView.setOnClickListener(new ClickListener() {
                @Override
                public final void onSingleClick(View view) {
                    // The add action does nothing when no launcher was given.
                    if (DiaryPagerAdapter.this.addListener != null) {
                        DiaryPagerAdapter.this.addListener.openFilePicker();
                    }
                }
            });

            ColorTints.setTextColorFromTheme(this.activity, theme, binding.titleView);

        } else {
            fourthItem.setVisibility(View.GONE);
        }

        // Create GridLayoutManager
        BaseActivity activity = this.activity;
        // Four items per grid row.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(layoutManager);

        // Get or create adapter
        HashMap<Integer, BgAdapter> adaptersMap = this.adapters;
        BgAdapter adapter = adaptersMap.get(position);
        // A cached adapter is reused as is, holding the item list and recycler view it was built
        // with.
        if (adapter == null) {
            ArrayList<Integer> pageIdsList = this.pageIds;
            DiaryActivity lockFragment = this.activity;
            DiaryEntry repository = this.repository;
            adapter = new BgAdapter(lockFragment, recyclerView, pageItems, repository, pageIdsList);
            // Cell events for this page report to a PageCallback that sees this adapter's items
            // and a panel built on the activity.
            adapter.setItemCallback(new PageCallback(adapter, new BgPanel(new BgPanel.PopupHelper(lockFragment))));
            adaptersMap.put(position, adapter);
        }
        recyclerView.setAdapter(adapter);

        // Find selected index
        int selectedPosition = 0;
        // The scroll target is the first item whose minLevel matches the selected item's, e.g.
        // minLevels 3, 5, 7 with selected 5 give index 1; with no selection or no match it stays
        // 0.
        int size = adapter.items.size();
        for (int i = 0; i < size; i++) {
            BaseItem item = adapter.items.get(i);
            BaseItem selected = adapter.selected;
            if (selected != null && item != null &&
                    selected.minLevel == item.minLevel) {
                selectedPosition = i;
                break;
            }
        }

        recyclerView.scrollToPosition(selectedPosition);
        // No item animator runs on this grid, so changes such as a moving check mark redraw at
        // once.
        recyclerView.setItemAnimator(null);

        Object coroutineScope = new Object() {};
        adapter.updateCoroutine = coroutineScope;

        RelativeLayout root = binding.root;
        // The root is both added to the container and returned as the page key that
        // isViewFromObject compares by identity.
        container.addView(root);
        return root;
    }
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** What a page's cells report to: its cells as they now stand (a long press offers to delete an own one) and its panel. */
    static final class PageCallback implements BgPanel.ItemCallback {
        private final BgAdapter adapter;
        private final BgPanel panel;

        PageCallback(BgAdapter adapter, BgPanel panel) {
            this.adapter = adapter;
            this.panel = panel;
        }

        @Override
        public java.util.List<BaseItem> getItems() {
            return (java.util.List) adapter.items;
        }

        @Override
        public BgPanel getPanel() {
            return panel;
        }

        @Override
        public void onItemPicked(BaseItem item) {
            // BgClickListener has set the entry's background and this page's check mark
        }
    }
}
