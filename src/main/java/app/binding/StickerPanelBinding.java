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
    /** The pack pages under the name the tabs use. */
    public final ViewPager2 tabPager;
    public final ToolPanel toolPanel;

    public StickerPanelBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.indicator = rootView.findViewById(R.id.sticker_indicator);
        this.pager = rootView.findViewById(R.id.sticker_pager);
        this.tabPager = pager;
        this.toolPanel = new ToolPanel(pager);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** Turns the pack pages to a tab, when there is such a page. */
    public static final class ToolPanel {
        private final ViewPager2 pager;

        ToolPanel(ViewPager2 pager) {
            this.pager = pager;
        }

        public void selectTab(int index, boolean smooth) {
            if (pager.getAdapter() != null && index < pager.getAdapter().getItemCount()) {
                pager.setCurrentItem(index, smooth);
            }
        }
    }
}
