/*
 * Click handler for one timeline row. It reaches the hosting activity through the adapter's
 * selection listener, pager adapter and presenter. The id -2 opens the paint screen. Any other id
 * is added as a sticker unless the canvas already holds 50. In every case, the holder for the
 * selected page is then refreshed on its executor.
 */
package app.diary.timeline;

import android.view.View;

import app.diary.listeners.DiaryActivityWrapper;
import app.dispatch2.TaskRunnable;
import app.util5.ToastHelper;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;
import diary.journal.lock.mood.daily.activity.diary.paint.PaintActivity;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.Future;

public final class ItemClickListener implements View.OnClickListener {

    public final TimelineAdapter sticker;
    /**
     * The id bound to this row: -2 is the paint entry, and any other value is added to the canvas
     * as a sticker id.
     */
    public final long id;

    public ItemClickListener(TimelineAdapter item, long id) {
        this.sticker = item;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        DiaryPagerAdapter.SelectionListener listener = sticker.listener;
        DiaryPagerAdapter pagerAdapter = listener.adapter;
        DiaryActivityWrapper presenter = pagerAdapter.presenter;
        long id = this.id;
        DiaryActivity activity = presenter.activity;
        // Records request 19, hides the keyboard and saves a draft before starting the paint
        // screen.
        if (id == -2L) {
            activity.setPendingRequest(19);
            activity.hideKeyboard();
            activity.saveDraft();
            PaintActivity.start(true, activity);
        } else if (activity.canvasState.stickers.size() >= 50) {
            new ToastHelper().showToast(activity, 0, activity.getString(2131886882, StringDecoder.combine("", "")));
        } else {
            View focusedView = activity.focusedView;
            if (focusedView != null) {
                focusedView.clearFocus();
            }
            int dimen = activity.getResources().getDimensionPixelSize(2131165865);
            float size = activity.getResources().getDimensionPixelSize(2131165747);
            // Random offset from the horizontal center and the current scroll position
            float x = activity.getResources().getDisplayMetrics().widthPixels / 2.0F
                    + new Random().nextInt(15) * dimen;
            float halfSize = size / 2.0F;
            int scrollY = activity.binding.scrollView.getScrollY();
            // nextInt(15) gives 0 to 14 steps of dimen below the current scroll position, so new
            // stickers land inside the visible area.
            float y = new Random().nextInt(15) * dimen + scrollY;
            double width;
            double height = width = size;
            // The left edge works out to screenWidth/2 + (k - 7.5) * dimen, because the two
            // halfSize terms cancel. For example, with width 1080, dimen 10 and k 0, it is 540 -
            // 75 = 465. Width and height are both size, which makes a square sticker.
            PhotoInfo data = new PhotoInfo(id, false, 0.0, 1.0, width, height,
                    x - halfSize - dimen * 7.5F + halfSize, y + halfSize);
            activity.addSticker(data, false);
            activity.onStickerAdded();
        }
        HashMap<Integer, TimelineAdapter> pagerHolders = pagerAdapter.holders;
        for (Integer key : pagerHolders.keySet()) {
            int position = key;
            // Only the holder whose key equals the listener's current page position is refreshed.
            if (position == listener.pagePosition) {
                TimelineAdapter vh = pagerHolders.get(key);
                if (vh != null) {
                    ArrayList ids = pagerAdapter.items.get(position).getIds();
                    // The task gets a copy of the ids, so later changes to the page's list do not
                    // reach the running task.
                    ArrayList clone = new ArrayList<>(ids);
                    Future task = vh.pendingTask;
                    if (task != null) {
                        // Cancels the holder's previous task, which leaves only the newest refresh
                        // running on its executor.
                        task.cancel(true);
                    }
                    TaskRunnable taskRunnable = new TaskRunnable(19, vh, clone);
                    vh.pendingTask = vh.executor.submit(taskRunnable);
                }
            }
        }
    }
}
