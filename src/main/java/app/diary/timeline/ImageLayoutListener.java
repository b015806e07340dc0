package app.diary.timeline;

import app.binding.AudioInfoBinding;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.util5.ScreenUtils;

import diary.journal.lock.mood.daily.R;

import text.StringDecoder;

public final class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickerAdapter holder;
    public final AudioInfoBinding binding;

    public ImageLayoutListener(StickerAdapter adapter, AudioInfoBinding binding) {
        holder = adapter;
        this.binding = binding;
    }

    @Override
    public void onGlobalLayout() {
        AudioInfoBinding binding = this.binding;
        ImageView iconImage = (ImageView) binding.second;
        iconImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        StickerAdapter adapter = holder;
        int screenPadding = adapter.activity.getResources().getDimensionPixelSize(R.dimen.screen_padding);
        int cardPadding = adapter.activity.getResources().getDimensionPixelSize(R.dimen.card_padding);
        int imageWidth = iconImage.getWidth();

        int containerWidth = ScreenUtils.getScreenWidth(adapter.activity);
        containerWidth -= screenPadding * 2;
        containerWidth -= cardPadding * 2;

        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");

        int padding = adapter.activity.getResources().getDimensionPixelSize(R.dimen.card_padding);
        if (imageWidth < containerWidth) {
            int newSize = containerWidth / 4 - padding * 2;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(newSize, newSize);
            ((RelativeLayout) binding.first).setLayoutParams(layoutParams);
        }
    }
}
