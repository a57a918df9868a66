package com.evmeria.camfind.customview.circlePageIndicator;

/**
 * Adapter that supplies an icon resource for each page.
 */
public interface IconPagerAdapter {
    /**
     * Returns the icon resource for page index, from 0 to getCount() - 1.
     */
    int getIconResId(int index);

    // From PagerAdapter
    int getCount();
}
