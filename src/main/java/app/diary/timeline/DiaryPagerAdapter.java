package app.diary.timeline;

import app.binding.ContentPanelBinding;

import app.diary.listeners.DiaryActivityWrapper;

import app.dispatch2.TaskRunnable;

import app.sticker.RecentStickers;
import app.sticker.StickerData;
import app.sticker.StickerState;

import app.tracking.EventLogger;

import app.analytics.AppUtils;

import app.util5.ColorTints;

import billing2.BillingHelper;

import android.graphics.Color;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import click.ClickListener;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity;
import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class DiaryPagerAdapter extends PagerAdapter {
    public DiaryActivity activity;
    public DiaryActivityWrapper presenter;

    public ArrayList<StickerData> items;
    public HashMap<Integer, TimelineAdapter> holders;

    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        DiaryActivity activity = this.activity;

        ContentPanelBinding panelBinding = ContentPanelBinding.inflate(LayoutInflater.from(activity));
        panelBinding.panelOne.setVisibility(View.GONE);

        Pair<Integer, Integer> pair = new Pair<>(items.get(position).getId(), position);
        panelBinding.root.setTag(pair);

        int spans = AppUtils.isLongScreen(activity) ? 5 : 4;
        GridLayoutManager layoutManager = new GridLayoutManager(activity, spans);
        panelBinding.recyclerView.setLayoutManager(layoutManager);

        // Get or create adapter for this position
        TimelineAdapter adapter = holders.get(position);
        if (adapter == null) {
            StickerData sticker = items.get(position);
            adapter = new TimelineAdapter(activity, sticker, new SelectionListener(sticker, position));
            holders.put(position, adapter);
        }
        panelBinding.recyclerView.setAdapter(adapter);
        panelBinding.recyclerView.setItemAnimator(null);

        panelBinding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (holders == null || holders.get(position) == null) return;

                // the page adapter keeps the accumulated scroll offset
                holders.get(position).position -= dy;
            }
        });

        container.addView(panelBinding.root);

        LinearLayout layoutOne = panelBinding.sectionOne;
        adapter.containerLayout = layoutOne;
        if (activity.theme.dark) {
            layoutOne.setBackgroundResource(R.drawable.background_half_round_primary_dark);
            panelBinding.detailView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        } else {
            layoutOne.setBackgroundResource(R.drawable.background_half_round_primary_light);
            panelBinding.detailView.setTextColor(Color.parseColor(StringDecoder.decode("", "")));
        }
        ColorTints.tintAccent(activity.theme, panelBinding.sectionTwo);
        panelBinding.buttonOne.setColorFilter(Color.parseColor(activity.theme.getAccentColor()));
        panelBinding.footnoteView.setText(activity.getString(R.string.extra_sticker_share_button).toUpperCase());
        panelBinding.footnoteView.setTextColor(Color.parseColor(activity.theme.getAccentColor()));

        StickerData stickerState = items.get(position);
        if (stickerState.getType() == 1 && !BillingHelper.hasMissingSkus() && !StickerUtils.isStickerAvailable(activity, stickerState)) {
            layoutOne.setVisibility(View.VISIBLE);
        } else {
            layoutOne.setVisibility(View.GONE);
        }

        layoutOne.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                RewardLoadingActivity.Starter.start(DiaryPagerAdapter.this.activity, StringDecoder.decode("", ""), items.get(position).getId(), 2006);
            }
        });

        RelativeLayout rowLayout = panelBinding.panelTwo;
        adapter.rowLayout = rowLayout;

        LinearLayout footerLayout = panelBinding.sectionThree;
        adapter.footerLayout = footerLayout;

        ImageView badge = panelBinding.badge;
        // shrink the badge and the footer on short screens
        if (activity.getResources().getDisplayMetrics().heightPixels <= 854) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) badge.getLayoutParams();
            layoutParams.width = activity.getResources().getDimensionPixelSize(R.dimen.sticker_shop_item_title_width);
            layoutParams.height = activity.getResources().getDimensionPixelSize(R.dimen.sticker_shop_item_title_height);
            layoutParams.leftMargin = 0;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) footerLayout.getLayoutParams();
            params.topMargin = -activity.getResources().getDimensionPixelSize(R.dimen.sticker_shop_item_badge_margin_top);
            params.bottomMargin = -activity.getResources().getDimensionPixelSize(R.dimen.sticker_shop_item_badge_margin_top);

            footerLayout.setScaleX(0.8f);
            footerLayout.setScaleY(0.8f);
        }
        badge.setImageResource(activity.theme.dark ? R.drawable.button_primary_dark : R.drawable.button_primary_light);

        TextView titleView = panelBinding.captionView;
        adapter.titleView = titleView;
        AppCompatImageView iconView = panelBinding.buttonTwo;
        adapter.iconView = iconView;
        ColorTints.setTextColorFromTheme(activity, activity.theme, panelBinding.actionView);

        if (stickerState.getType() == 4) {
            if (!BillingHelper.hasMissingSkus()) {
                footerLayout.setBackgroundResource(R.drawable.background_round_checked_primary);
                titleView.setText(activity.getString(R.string.subscription_all_sticker));
                titleView.setTextColor(Color.WHITE);
                rowLayout.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.VISIBLE);
            } else if (new RecentStickers(activity).getEntries().isEmpty()) {
                footerLayout.setBackgroundResource(R.drawable.background_round_primary);
                ColorTints.tintAccent(activity.theme, footerLayout);
                titleView.setText(activity.getString(R.string.purchase_all_sticker));
                titleView.setTextColor(Color.parseColor(activity.theme.getAccentColor()));
                rowLayout.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
            } else {
                rowLayout.setVisibility(View.GONE);
            }
        } else {
            rowLayout.setVisibility(View.GONE);
        }

        footerLayout.setOnClickListener(new ClickListener() {
            @Override
            public void onClicked(View v) {
                DiaryActivityWrapper presenter = DiaryPagerAdapter.this.presenter;
                DiaryActivity activity = presenter.activity;

                if (!BillingHelper.hasMissingSkus()) {
                    EventLogger.log(activity, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                    IapActivity.Companion.startWithLauncherAndSource(activity, 7, activity.purchaseLauncher,
                            StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else {
                    activity.setPendingAction(20);
                    activity.closePanels();
                    activity.saveDraftState();
                    PaintActivity.start(true, activity);
                }
            }
        });
        return panelBinding.root;
    }

    @Override
    public final boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return (view == o);
    }

    @Override
    public final int getItemPosition(@NonNull Object object) {
        Pair<Integer, Integer> pair = (Pair) ((View) object).getTag();
        if (pair.second >= items.size() || pair.first != items.get(pair.second).getId()) {
            return POSITION_NONE;
        }
        return POSITION_UNCHANGED;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    public final void updateItem(StickerData newSticker) {
        if (newSticker == null) return;

        int index = -1;
        int shiftFrom = Integer.MAX_VALUE;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == newSticker.getId()) {
                index = i;
                break;
            }
        }

        if (index > -1) {
            items.set(index, newSticker);
        } else {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i) instanceof StickerState && items.get(i).getRank() < newSticker.getRank()) {
                    items.add(i, newSticker);
                    shiftFrom = i;
                    break;
                }
            }
        }

        for (Iterator iterator = items.iterator(); iterator.hasNext(); ) {
            StickerData item = (StickerData) iterator.next();
            if (newSticker.getId() == item.getId() && item.getType() == 3) {
                shiftFrom = Math.min(shiftFrom, items.indexOf(item));
                items.remove(item);
                break;
            }
        }

        for (Iterator<Integer> keys = holders.keySet().iterator(); keys.hasNext(); ) {
            if (keys.next() >= shiftFrom) keys.remove();
        }

        for (Object integer : holders.keySet()) {
            int position = (Integer) integer;
            TimelineAdapter adapter = holders.get(integer);
            if (adapter == null) continue;

            ArrayList<HashMap<String, Object>> arrayList = new ArrayList(items.get(position).getIds());

            if (adapter.pendingTask != null) adapter.pendingTask.cancel(true);

            TaskRunnable task = new TaskRunnable(19, adapter, arrayList);
            adapter.pendingTask = adapter.executor.submit(task);

            if (position != index) continue;

            View layoutOne = adapter.containerLayout;
            if (newSticker.getType() == 1 && !BillingHelper.hasMissingSkus() && !StickerUtils.isStickerAvailable(activity, newSticker)) {
                layoutOne.setVisibility(View.VISIBLE);
            } else {
                layoutOne.setVisibility(View.GONE);
            }

            View rowLayout = adapter.footerLayout;
            View layoutTwo = adapter.rowLayout;
            TextView titleView = adapter.titleView;
            ImageView iconView = adapter.iconView;

            if (newSticker.getType() == 4) {
                if (!BillingHelper.hasMissingSkus()) {
                    rowLayout.setBackgroundResource(R.drawable.background_round_checked_primary);
                    titleView.setText(activity.getString(R.string.subscription_all_sticker));
                    titleView.setTextColor(Color.WHITE);
                    layoutTwo.setVisibility(View.VISIBLE);
                    iconView.setVisibility(View.VISIBLE);
                } else if (new RecentStickers(activity).getEntries().isEmpty()) {
                    rowLayout.setBackgroundResource(R.drawable.background_round_primary);
                    ColorTints.tintAccent(activity.theme, rowLayout);
                    titleView.setText(activity.getString(R.string.purchase_all_sticker));
                    titleView.setTextColor(Color.parseColor(activity.theme.getAccentColor()));
                    layoutTwo.setVisibility(View.VISIBLE);
                    iconView.setVisibility(View.GONE);
                } else {
                    layoutTwo.setVisibility(View.GONE);
                }
            } else {
                layoutTwo.setVisibility(View.GONE);
            }
        }

        notifyDataSetChanged();
    }

    /** A sticker page's place in the pager, as its sticker grid reads it. */
    public final class SelectionListener {
        public final DiaryPagerAdapter adapter = DiaryPagerAdapter.this;
        public final StickerData page;
        public final int pagePosition;

        public SelectionListener(StickerData page, int pagePosition) {
            this.page = page;
            this.pagePosition = pagePosition;
        }
    }
}
