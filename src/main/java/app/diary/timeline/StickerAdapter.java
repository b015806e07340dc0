package app.diary.timeline;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AudioInfoBinding;
import diary.journal.lock.mood.daily.activity.diary.sticker.StickerPkgDetailActivity;
import text.StringDecoder;

import java.util.ArrayList;

public final class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList stickerIds;
    public StickerPkgDetailActivity activity;

    @Override
    public final int getItemCount() {
        return this.stickerIds.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewGroup container = ((StickerViewHolder) viewHolder).container;
        if (container != null) {
            container.removeAllViews();
            long longValue = (Long) this.stickerIds.get(i);
            StickerPkgDetailActivity activity = this.activity;
            View view = LayoutInflater.from(activity).inflate(2131558671, null, false);
            ImageView ivSticker = (ImageView) StringDecoder.findChildViewById(2131362766, view);
            if (ivSticker == null) {
                String resourceName = view.getResources().getResourceName(2131362766);
                throw new NullPointerException(StringDecoder.decode("", "")
                        .concat(resourceName));
            }
            View root;
            AudioInfoBinding viewBinding = new AudioInfoBinding(root = (RelativeLayout) view, ivSticker);
            ivSticker.getViewTreeObserver().addOnGlobalLayoutListener(new StickerLayoutListener(this, viewBinding));
            StickerUtils.loadStickerImage(activity, longValue, ivSticker);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
            layoutParams.gravity = 17;
            root.setLayoutParams(layoutParams);
            container.addView(root);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StickerAdapter.StickerViewHolder(LayoutInflater.from(this.activity).inflate(2131558684, null));
    }

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;

        public StickerViewHolder(View view) {
            super(view);
            this.container = (LinearLayout) view.findViewById(2131363116);
        }
    }

    /** Once a sticker cell is laid out, its image is made as tall as it is wide. */
    public static final class StickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final StickerAdapter adapter;
        public final AudioInfoBinding binding;

        public StickerLayoutListener(StickerAdapter adapter, AudioInfoBinding binding) {
            this.adapter = adapter;
            this.binding = binding;
        }

        @Override
        public void onGlobalLayout() {
            ImageView image = (ImageView) binding.second;
            image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            int width = image.getWidth();
            if (width > 0) {
                ViewGroup.LayoutParams params = image.getLayoutParams();
                params.height = width;
                image.setLayoutParams(params);
            }
        }
    }
}
