// Stand-in for the myTarget (VK) ads SDK, which can't be had here.
package com.my.target.nativeads.views;

import android.content.Context;
import android.widget.FrameLayout;

/** The view that shows a native ad's image or video; empty here, as no ad is loaded. */
public class MediaAdView extends FrameLayout {
    public MediaAdView(Context context) {
        super(context);
    }
}
