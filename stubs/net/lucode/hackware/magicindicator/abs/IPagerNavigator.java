package net.lucode.hackware.magicindicator.abs;

/**
 * Stands in for MagicIndicator's navigator interface (net.lucode.hackware.magicindicator, not served
 * here): what draws the tabs and follows the pages.
 */
public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
