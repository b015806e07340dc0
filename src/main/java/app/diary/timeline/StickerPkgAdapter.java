package app.diary.timeline;

import app.binding.MoodItemBinding2;
import app.binding.TitleBarBinding;

import app.sticker.LocalStickerPkg;
import app.sticker.StickerData;
import app.sticker.StickerState;

import app.util5.ColorTints;
import app.util5.ScreenUtils;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.diary.sticker.StickerPkgListActivity;

import text.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;

public final class StickerPkgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final StickerPkgListActivity activity;
    public ArrayList<HashMap<String, Object>> items;

    public final TranslateAnimation shimmer;

    public StickerPkgAdapter(StickerPkgListActivity activity, ArrayList<HashMap<String, Object>> items) {
        this.activity = activity;
        this.items = items;
        shimmer = new TranslateAnimation(-ScreenUtils.dpToPx(activity, 1000f), ScreenUtils.dpToPx(activity, 1000f), 0, 0);
        shimmer.setDuration(2000);
        shimmer.setRepeatCount(Animation.INFINITE);
        shimmer.setInterpolator(new AccelerateInterpolator());
        shimmer.setRepeatMode(Animation.RESTART);
        shimmer.setAnimationListener(new StickerAnimationListener(this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.sticker_pkg_item, null);
        return new StickerPkgViewHolder(view);
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holder2) {
        super.onViewAttachedToWindow(holder2);
        if (holder2 instanceof StickerPkgViewHolder) {
            StickerPkgViewHolder v = (StickerPkgViewHolder) holder2;
            View view = v.container.findViewById(R.id.shimmer_view);
            if (view != null) {
                view.clearAnimation();
                view.startAnimation(shimmer);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewGroup containerLayout = ((StickerPkgViewHolder) holder).container;
        if (containerLayout != null) {
            containerLayout.removeAllViews();
            switch (getItemViewType(position)) {
                case 0:
                    StickerData item = (StickerData) items.get(position).get(StringDecoder.decode("", ""));
                    View itemView = null;
                    try {
                        MoodItemBinding2 binding = MoodItemBinding2.inflate(LayoutInflater.from(activity));
                        itemView = binding.rootLayout;
                        TextView notes = binding.noteText;
                        View shareIcon = binding.shareImage;
                        View backgroundView = binding.dateText;
                        AppCompatImageView arrowIcon = binding.backImage;
                        TextView timeText = binding.timeText;

                        itemView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));
                        StickerUtils.loadStickerImage(activity, item.getIcon(), binding.moodIcon);
                        ColorTints.setTextColorFromTheme(activity, activity.theme, notes);

                        shareIcon.setVisibility(View.GONE);

                        timeText.setVisibility(View.GONE);
                        timeText.setTextColor(activity.theme.getPrimaryColorInt());
                        timeText.setBackgroundTintList(ColorStateList.valueOf(Color
                                .parseColor((activity.theme.getPrimaryColor().length() == 7 ? activity.theme.getPrimaryColor()
                                        .replace(StringDecoder.decode("", ""), StringDecoder.decode("", "")) : activity.theme.getPrimaryColor()
                                        .replace(StringDecoder.decode("", ""), StringDecoder.decode("", ""))))));

                        arrowIcon.setVisibility(View.GONE);
                        if (activity.theme.kind == 2) {
                            arrowIcon.setImageTintList(ColorStateList.valueOf(0xFF272727));
                        } else arrowIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));

                        AppCompatTextView textView = binding.titleText;
                        boolean enabled = item.getFlagged();
                        if (enabled) {
                            textView.setVisibility(View.VISIBLE);
                            textView.setTextColor(activity.theme.getPrimaryColorInt());
                            textView.setBackgroundTintList(ColorStateList.valueOf(activity.theme.getPrimaryColorReplaced()));
                        } else {
                            textView.setVisibility(View.GONE);
                        }
                        backgroundView.setVisibility(View.GONE);

                        boolean isLocalSticker = item instanceof LocalStickerPkg;
                        ImageView tagImage = binding.tagIcon;
                        ImageView weatherImage = binding.weatherIcon;
                        if (isLocalSticker) {
                            notes.setText(((LocalStickerPkg) item).getName());
                            timeText.setVisibility(View.VISIBLE);
                            timeText.setText(activity.getString(R.string.sticker_pkg_list_hint));
                            arrowIcon.setVisibility(View.VISIBLE);

                            weatherImage.setVisibility(View.GONE);
                            tagImage.setVisibility(View.GONE);
                        } else {
                            boolean isStickerState = item instanceof StickerState;
                            if (isStickerState) {
                                StickerState sticker = (StickerState) item;
                                notes.setText(sticker.getLocalizedText(activity));
                                backgroundView.setVisibility(View.VISIBLE);
                                switch (item.getType()) {
                                    case 1:
                                        weatherImage.setVisibility(View.GONE);
                                        tagImage.setVisibility(View.GONE);

                                        timeText.setVisibility(View.VISIBLE);
                                        timeText.setText(activity.getString(R.string.tag_sticker_available));
                                        backgroundView.setBackgroundResource(R.drawable.background_btn_shade_bright_long_green);
                                        if (StickerUtils.isStickerAvailable(activity, item)) {
                                            shareIcon.setVisibility(View.GONE);
                                            backgroundView.setVisibility(View.GONE);
                                            timeText.setVisibility(View.GONE);
                                            arrowIcon.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case 2:
                                        weatherImage.setVisibility(View.GONE);
                                        tagImage.setVisibility(View.GONE);

                                        shareIcon.setVisibility(View.VISIBLE);
                                        backgroundView.setBackgroundResource(R.drawable.background_round_checked_primary);
                                        if (StickerUtils.isStickerAvailable(activity, item)) {
                                            shareIcon.setVisibility(View.VISIBLE);
                                            backgroundView.setVisibility(View.GONE);
                                            arrowIcon.setVisibility(View.VISIBLE);
                                        }
                                        break;
                                    case 3:
                                        timeText.setVisibility(View.GONE);
                                        backgroundView.setVisibility(View.GONE);
                                        shareIcon.setVisibility(View.GONE);
                                        tagImage.setVisibility(View.VISIBLE);
                                        weatherImage.setVisibility(View.VISIBLE);
                                        if (activity.theme.dark) {
                                            weatherImage.setImageResource(R.drawable.ic_done_2_primary_dark_24dp);
                                            tagImage.setImageResource(R.drawable.ic_sticker_share_dark_24dp);
                                        } else {
                                            weatherImage.setImageResource(R.drawable.ic_done_2_primary_light_24dp);
                                            tagImage.setImageResource(R.drawable.ic_sticker_share_light_24dp);
                                        }
                                        weatherImage.startAnimation(shimmer);
                                        break;
                                }

                            }
                        }

                        StickerUtils.loadStickerCover(item.getId(), activity, binding.iconImage);
                        ColorTints.tintAccent(activity.theme, arrowIcon);
                        binding.cardView.setOnClickListener(new ItemClickListener2(this, item,0));
                    } catch (Exception e) {
                        e.printStackTrace();
                        itemView = null;
                    }
                    if (itemView != null) {
                        containerLayout.addView(itemView);
                    }
                    break;
                case 1:
                    View header = null;
                    try {
                        TitleBarBinding binding = TitleBarBinding.inflateSubtitle(LayoutInflater.from(activity));
                        header = binding.root;
                        TextView footerView = binding.label;
                        header.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtils.getScreenWidth(activity), ViewGroup.LayoutParams.WRAP_CONTENT));

                        footerView.setTextColor(activity.theme.dark ? Color.parseColor(StringDecoder.decode("", "")) : Color.parseColor(StringDecoder.decode("", "")));

                        SpannableString spannableString = new SpannableString(activity.getString(R.string.sticker_footer) + "  " + activity.getString(R.string.sticker_pkg_get_more).toUpperCase());
                        int linkStart = spannableString.length() - activity.getString(R.string.sticker_pkg_get_more).toUpperCase().length();
                        int linkEnd = spannableString.length();
                        spannableString.setSpan(new UnderlineSpan(), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new ForegroundColorSpan(activity.theme.getPrimaryColorInt()), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new UnderlineClickSpan(this), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        footerView.setText(spannableString);
                        footerView.setMovementMethod(LinkMovementMethod.getInstance());
                    } catch (Exception e) {
                        e.printStackTrace();
                        header = null;
                    }
                    if (header != null) {
                        containerLayout.addView(header);
                    }
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (Integer) items.get(position).get(StringDecoder.decode("", ""));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    public static final class StickerPkgViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;

        public StickerPkgViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.sticker_pkg_item_container);
        }
    }
}
