/*
 * Long-press handler for a sticker row. It stops the parent from intercepting the gesture and
 * reports the press to analytics. On pages of type 4, it also shows a themed popup above the row
 * whose click is handled by PopupDeleteClickListener with this row's id. The long press is always
 * consumed.
 */
package app.diary.timeline;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import app.binding.SimpleItemBinding;
import app.diary.listeners.DiaryActivityWrapper;
import app.diary.listeners.PopupDeleteClickListener;
import app.analytics.AnalyticsTracker;
import tracking.StickerItemViews;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final TimelineAdapter sticker;
    public final StickerItemViews viewHolder;
    public final long id;

    public ItemLongClickListener(final TimelineAdapter sticker, final StickerItemViews viewHolder, long id) {
        this.sticker = sticker;
        this.viewHolder = viewHolder;
        this.id = id;
    }

    @Override
    public boolean onLongClick(View anchor) {
        long id = this.id;
        TimelineAdapter timelineAdapter = this.sticker;

        // Blocks the parent, such as a scrolling list, from taking over the rest of this touch
        // gesture.
        anchor.getParent().requestDisallowInterceptTouchEvent(true);
        AnalyticsTracker.getInstance().trackLongPress(timelineAdapter.activity);
        View frame = (RelativeLayout) viewHolder.root;
        DiaryPagerAdapter.SelectionListener listener = timelineAdapter.listener;
        // The popup is only offered on pages whose type is 4; on other pages, the press is only
        // tracked.
        if (listener.page.getType() == 4) {
            DiaryActivityWrapper presenter = listener.adapter.presenter;
            DiaryActivity activity = presenter.activity;
            try {
                SimpleItemBinding binding = SimpleItemBinding.inflateIconLabel(activity.getLayoutInflater());
                View rootView = binding.rootView;
                // -2 is WRAP_CONTENT, so the popup takes the size of its inflated layout.
                PopupWindow popupWindow = new PopupWindow(rootView, -2, -2);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(0));
                popupWindow.setAnimationStyle(2131952004);
                int parentWidth = ((View) frame.getParent()).getMeasuredWidth();
                int popWidth = activity.getResources().getDimensionPixelSize(2131165953);
                // The x offset centers the popup across the parent's width. For example, with
                // parent 1000 and popup 200 it is 400, or -600 in RTL. The negative y offset lifts
                // the popup up over the anchor.
                popupWindow.showAsDropDown(frame,
                        activity.isRtl ? (-parentWidth - popWidth) / 2 : (parentWidth - popWidth) / 2,
                        -activity.getResources().getDimensionPixelSize(2131165735));
                binding.containerLayout.setBackgroundTintList(ColorStateList.valueOf(activity.themeHelper.accentColor()));
                binding.labelText.setTextColor(Color.parseColor(activity.themeHelper.textColorHex()));
                binding.iconView.setColorFilter(Color.parseColor(activity.themeHelper.textColorHex()));
                // Passes the popup and this row's id to PopupDeleteClickListener, which handles
                // clicks on the popup.
                rootView.setOnClickListener(new PopupDeleteClickListener(activity, popupWindow, id));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
