// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import android.content.Context;
import com.inmobi.commons.core.configs.AdConfig;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class pf {
    public static void a(AdConfig.WebAssetCacheConfig config, pf p, Context context) {
    }
}
