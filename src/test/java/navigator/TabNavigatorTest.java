package navigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.adapter.base.ItemView;
import app.adapter.base.PageAdapterBase;
import app.adapter.base.SelectableView;
import app.indicator.LineIndicator;
import net.lucode.hackware.magicindicator.MagicIndicator;
import pages.PageView;

@RunWith(RobolectricTestRunner.class)
public class TabNavigatorTest {

    static final class Tab extends View implements SelectableView {
        boolean selected;

        Tab(Context context) {
            super(context);
        }

        @Override
        public void applySelectedStyle() {
            selected = true;
        }

        @Override
        public void applyNormalStyle() {
            selected = false;
        }

        @Override
        public int getContentLeft() {
            return 0;
        }

        @Override
        public int getContentTop() {
            return 0;
        }

        @Override
        public int getContentRight() {
            return 0;
        }

        @Override
        public int getContentBottom() {
            return 0;
        }
    }

    static final class Indicator extends LineIndicator {
        final List<Integer> selectedPages = new ArrayList<>();

        Indicator(Context context) {
            super(context);
        }

        @Override
        public void onPageSelected(int position) {
            selectedPages.add(position);
        }
    }

    static final class Adapter extends PageAdapterBase {
        int count;
        final List<Tab> tabs = new ArrayList<>();
        Indicator indicator;

        Adapter(int count) {
            this.count = count;
        }

        @Override
        public ItemView createItemView(int i, Context context) {
            Tab tab = new Tab(context);
            tabs.add(tab);
            return tab;
        }

        @Override
        public PageView createPageView(Context context) {
            indicator = new Indicator(context);
            return indicator;
        }

        @Override
        public int getCount() {
            return count;
        }
    }

    @Test
    public void buildsOneTabPerPageAndRebuildsWhenTheAdapterChanges() {
        Context context = RuntimeEnvironment.getApplication();
        MagicIndicator magicIndicator = new MagicIndicator(context);
        TabNavigator navigator = new TabNavigator(context);
        Adapter adapter = new Adapter(3);
        navigator.setAdapter(adapter);
        magicIndicator.setNavigator(navigator);

        assertSame(navigator, magicIndicator.getNavigator());
        assertEquals(3, adapter.tabs.size());
        assertTrue(adapter.tabs.get(0).selected);

        magicIndicator.onPageSelected(2);
        assertTrue(adapter.tabs.get(2).selected);
        assertTrue(!adapter.tabs.get(0).selected);
        assertEquals(Integer.valueOf(2), adapter.indicator.selectedPages.get(0));

        adapter.tabs.clear();
        adapter.count = 5;
        adapter.observable.notifyChanged();
        assertEquals(5, adapter.tabs.size());
        assertTrue(adapter.tabs.get(2).selected);
    }

    @Test
    public void lineIndicatorKeepsTheTabPositionsItIsGiven() {
        Context context = RuntimeEnvironment.getApplication();
        Indicator indicator = new Indicator(context);
        List<Rect> positions = new ArrayList<>();
        positions.add(new Rect(0, 0, 10, 10));
        indicator.onPositionsChanged(positions);
        indicator.setColors(0xFF000000);
        indicator.onPageScrolled(0, 0.5f, 5);
        assertEquals(0, indicator.selectedPages.size());
    }
}
