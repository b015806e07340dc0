// Stand-in for the myTarget (VK) ads SDK, which can't be had here.
package com.my.target.nativeads.banners;

/** The texts of a loaded native banner ad (none is ever loaded here). */
public class NativeBanner {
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
