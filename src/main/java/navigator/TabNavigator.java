package navigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.adapter.base.ItemContentView;
import app.adapter.base.ItemView;
import app.adapter.base.PageAdapterBase;
import app.adapter.base.SelectableView;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import pages.PageView;

/**
 * The tab strip of a MagicIndicator: one tab per page, built by its adapter, with the adapter's
 * indicator drawn over them; it is rebuilt when the adapter's observable reports a change.
 */
public class TabNavigator extends FrameLayout implements IPagerNavigator {
    public PageAdapterBase adapter;
    private final LinearLayout tabs;
    private PageView indicator;
    private int selected;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuild();
        }
    };

    public TabNavigator(Context context) {
        super(context);
        tabs = new LinearLayout(context);
        tabs.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabs, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public PageAdapterBase getAdapter() {
        return adapter;
    }

    public void setAdapter(PageAdapterBase adapter) {
        if (this.adapter == adapter) return;
        if (this.adapter != null) this.adapter.observable.unregisterObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.observable.registerObserver(observer);
        rebuild();
    }

    private void rebuild() {
        tabs.removeAllViews();
        if (indicator instanceof View) removeView((View) indicator);
        indicator = null;
        if (adapter == null) return;
        Context context = getContext();
        for (int i = 0; i < adapter.getCount(); i++) {
            ItemView tab = adapter.createItemView(i, context);
            if (tab instanceof View) {
                tabs.addView((View) tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
            }
        }
        indicator = adapter.createPageView(context);
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        select(Math.min(selected, Math.max(adapter.getCount() - 1, 0)));
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (indicator == null) return;
        List<Rect> positions = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab instanceof ItemView && ((ItemView) tab).getContentRight() > ((ItemView) tab).getContentLeft()) {
                ItemView item = (ItemView) tab;
                positions.add(new Rect(tab.getLeft() + item.getContentLeft(), tab.getTop() + item.getContentTop(),
                        tab.getLeft() + item.getContentRight(), tab.getTop() + item.getContentBottom()));
            } else {
                positions.add(new Rect(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom()));
            }
        }
        indicator.onPositionsChanged(positions);
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab instanceof SelectableView) {
                if (i == position) ((SelectableView) tab).applySelectedStyle();
                else ((SelectableView) tab).applyNormalStyle();
            } else if (tab instanceof ItemContentView) {
                if (i == position) ((ItemContentView) tab).refresh();
                else ((ItemContentView) tab).reset();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
        if (indicator != null) indicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
