// Stand-in for the myTarget (VK) ads SDK, which can't be had here.
package com.my.target.nativeads.banners;

/** The texts of a loaded native ad (none is ever loaded here). */
public class NativePromoBanner {
    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getCtaText() {
        return null;
    }
}
