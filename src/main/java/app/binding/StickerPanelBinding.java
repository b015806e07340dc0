package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import diary.journal.lock.mood.daily.R;
import net.lucode.hackware.magicindicator.MagicIndicator;

/** The editor's sticker panel (layout activity_diary, sticker_panel): the pack tabs over the pack pages. */
public final class StickerPanelBinding {
    public final LinearLayout rootView;
    public final MagicIndicator indicator;
    public final ImageView moreButton;
    public final ViewPager pager;
    /** The pack pages under the name the tabs use. */
    public final ViewPager tabPager;
    public final ToolPanel toolPanel;

    public StickerPanelBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.indicator = rootView.findViewById(R.id.sticker_indicator);
        this.moreButton = rootView.findViewById(R.id.sticker_more_button);
        this.pager = rootView.findViewById(R.id.sticker_pager);
        this.tabPager = pager;
        this.toolPanel = new ToolPanel(pager);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /** Turns the pack pages to a tab, when there is such a page. */
    public static final class ToolPanel {
        private final ViewPager pager;

        ToolPanel(ViewPager pager) {
            this.pager = pager;
        }

        public void selectTab(int index, boolean smooth) {
            if (pager.getAdapter() != null && index < pager.getAdapter().getCount()) {
                pager.setCurrentItem(index, smooth);
            }
        }
    }
}
