/*
 * RecyclerView adapter for one page of the sticker timeline, built from the page's list of Long
 * ids. Each bind clears the row's container and inflates a fresh layout by id. -1 is an animated
 * banner row, -2 is the paint entry, and any other id is a sticker with its image loaded and a
 * long-press popup attached. One TranslateAnimation is shared by every banner view. A
 * single-thread executor, with pendingTask as its last submission, runs refreshes started by
 * ItemClickListener.
 */
package app.diary.timeline;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.sticker.StickerData;
import tracking.StickerItemViews;
import app.util5.ScreenUtils;

import diary.journal.lock.mood.daily.activity.diary.DiaryActivity;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

final public class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A single thread, so refresh tasks run one at a time in the order they are submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final DiaryActivity activity;
    /**
     * Raw list of Long ids. Binding unboxes each element, so a null or non-Long entry throws.
     */
    public ArrayList items;
    /**
     * The last task submitted to the executor; ItemClickListener cancels it before submitting a
     * new one.
     */
    public Future<?> pendingTask;
    public final TranslateAnimation translateAnimation;
    public int position = 0;
    public LinearLayout containerLayout;
    public RelativeLayout rowLayout;
    public TextView titleView;
    public AppCompatImageView iconView;
    public LinearLayout footerLayout;
    public final DiaryPagerAdapter.SelectionListener listener;

    public TimelineAdapter(DiaryActivity activity, StickerData data, DiaryPagerAdapter.SelectionListener listener) {
        this.activity = activity;
        items = data.getIds();
        this.listener = listener;
        // Slides horizontally from -150dp to +150dp with no vertical movement; at a density of 2,
        // that is -300px to 300px.
        translateAnimation = new TranslateAnimation(-ScreenUtils.dpToPx(activity, 150.0F), ScreenUtils.dpToPx(activity, 150.0F), 0, 0);
        translateAnimation.setDuration(2000);
        // A repeat count of -1 repeats forever. RESTART jumps back to the start for each
        // accelerating 2-second pass.
        translateAnimation.setRepeatCount(-1);
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setRepeatMode(Animation.RESTART);
        translateAnimation.setAnimationListener(new BannerAnimationListener(this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Inflated with a null parent, so the layout's root layout_* attributes are not applied.
        return new ItemHolder(LayoutInflater.from(activity).inflate(2131558684, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final ItemHolder holder = (ItemHolder) viewHolder;
        final ViewGroup container = holder.container;
        // A holder whose layout lacks the container binds nothing.
        if (container == null) return;

        // Holders are reused for different ids, so the previous row's views are removed before the
        // new layout is added.
        container.removeAllViews();

        final long id = (long) items.get(position);
        View actualLayoutView;
        // The banner row tints its card by theme, picks a themed badge image and runs the shared
        // slide animation. It gets no click listeners.
        if (id == -1L) {
            actualLayoutView = LayoutInflater.from(activity).inflate(2131558612, null, false);
            final ImageView bannerBadge = (ImageView) StringDecoder.findView(2131362779, actualLayoutView);
            // A missing view in the inflated layout throws a NullPointerException whose message
            // includes that view's resource name.
            if (bannerBadge == null) {
                throw new NullPointerException(StringDecoder.combine("", "")
                        .concat(actualLayoutView.getResources().getResourceName(2131362779)));
            }

            final CardView cardView = (CardView) StringDecoder.findView(2131363278, actualLayoutView);
            if (cardView == null) {
                throw new NullPointerException(StringDecoder.combine("", "").concat(actualLayoutView.getResources().getResourceName(2131363278)));
            }

            final RelativeLayout root = (RelativeLayout) actualLayoutView;

            int color = activity.themeHelper.dark
                    ? Color.parseColor(StringDecoder.combine("", ""))
                    : Color.parseColor(StringDecoder.combine("", ""));

            cardView.setCardBackgroundColor(color);
            bannerBadge.startAnimation(translateAnimation);
            if (activity.themeHelper.dark) {
                bannerBadge.setImageResource(2131231021);
            } else {
                bannerBadge.setImageResource(2131231022);
            }

            container.addView(root);
        } else {
            actualLayoutView = LayoutInflater.from(activity).inflate(2131558611, null, false);
            final ImageView icon = (ImageView) StringDecoder.findView(2131362766, actualLayoutView);
            if (icon == null) {
                throw new NullPointerException(StringDecoder.combine("", "")
                        .concat(actualLayoutView.getResources().getResourceName(2131362766)));
            }

            final CardView cardView = (CardView) StringDecoder.findView(2131363278, actualLayoutView);
            if (cardView == null) {
                throw new NullPointerException(StringDecoder.combine("", "")
                        .concat(actualLayoutView.getResources().getResourceName(2131363278)));
            }

            final TextView price = (TextView) StringDecoder.findView(2131363673, actualLayoutView);
            if (price == null) {
                throw new NullPointerException(StringDecoder.combine("", "").concat(actualLayoutView.getResources().getResourceName(2131363673)));
            }

            RelativeLayout root = (RelativeLayout) actualLayoutView;
            StickerItemViews views = new StickerItemViews(root, icon, cardView, price);
            // The paint entry gets a transparent card, a hidden price and a themed icon, and gets
            // no long-press popup.
            if (id == -2L) {
                cardView.setCardBackgroundColor(Color.TRANSPARENT);
                price.setVisibility(View.GONE);
                icon.setImageResource(activity.themeHelper.dark
                        ? 2131231505
                        : 2131231504);
            } else {
                int color = activity.themeHelper.dark
                        ? Color.parseColor(StringDecoder.combine("", ""))
                        : Color.parseColor(StringDecoder.combine("", ""));

                cardView.setCardBackgroundColor(color);
                price.setVisibility(View.GONE);
                // Sticker rows load their image by id and get the long-press popup; the price is
                // hidden here too.
                StickerUtils.loadStickerImage(activity, id, icon);
                root.setOnLongClickListener(new ItemLongClickListener(this, views, id));
            }

            // Every non-banner row, paint entry included, gets a click listener bound to its id.
            root.setOnClickListener(new ItemClickListener(this, id));
            container.addView(root);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // A single view type makes every holder reusable for any id, which is why binding rebuilds
        // the container each time.
        return 0;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Holders that are not ItemHolder, rows without a banner badge and holders without an
        // adapter position all return early.
        if (!(holder instanceof ItemHolder)) return;

        final ItemHolder itemHolder = (ItemHolder) holder;
        final View bannerBadge = itemHolder.container.findViewById(2131362779);
        if (bannerBadge == null) return;

        // Cleared before the position check, so a reused badge whose item is no longer the banner
        // stops animating.
        bannerBadge.clearAnimation();

        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        if ((long) items.get(position) == -1L) {
            bannerBadge.startAnimation(translateAnimation);
        }
    }

    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;

        public ItemHolder(View itemView) {
            super(itemView);
            // Looked up by id and may be null; onBindViewHolder skips holders where it is null.
            container = (LinearLayout) itemView.findViewById(2131363116);
        }
    }
}
