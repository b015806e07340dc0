package navigator;

import android.content.Context;
import android.widget.FrameLayout;

import app.adapter.base.PageAdapterBase;
import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/** The tab strip of a MagicIndicator; its adapter builds the tabs and tells of changes through its observable. */
public class TabNavigator extends FrameLayout implements IPagerNavigator {
    public PageAdapterBase adapter;

    public TabNavigator(Context context) {
        super(context);
    }

    public PageAdapterBase getAdapter() {
        return adapter;
    }

    public void setAdapter(PageAdapterBase adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
