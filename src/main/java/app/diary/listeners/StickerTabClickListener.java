package app.diary.listeners;

import android.view.View;

public final class StickerTabClickListener implements View.OnClickListener {

    public final StickerPagerAdapter adapter;

    public final int position;

    public StickerTabClickListener(StickerPagerAdapter stickerPagerAdapter, int position) {
        this.adapter = stickerPagerAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.activity.stickerPanel.tabPager.setCurrentItem(this.position);
    }
}
