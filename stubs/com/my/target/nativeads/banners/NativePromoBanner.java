// Stand-in for the myTarget (VK) ads SDK, which can't be had here.
package com.my.target.nativeads.banners;

/** The texts of a loaded native ad (none is ever loaded here). */
public class NativePromoBanner {
    private String title;
    private String description;
    private String ctaText;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCtaText() {
        return ctaText;
    }
}
