package pages;

import android.graphics.Rect;

import java.util.List;

/** What a page indicator draws under its tabs; it follows the pager and the tabs' content bounds. */
public interface PageView {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onPositionsChanged(List<Rect> positions);
}
