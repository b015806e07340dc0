package app.binding;

import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import diary.journal.lock.mood.daily.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** The editor's sticker panel (layout activity_diary, sticker_panel): the pack tabs over the pack pages. */
public final class StickerPanelBinding {
    public final LinearLayout rootView;
    public final MagicIndicator indicator;
    public final ViewPager2 pager;

    public StickerPanelBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.indicator = rootView.findViewById(R.id.sticker_indicator);
        this.pager = rootView.findViewById(R.id.sticker_pager);
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
