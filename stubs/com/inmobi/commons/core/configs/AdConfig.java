// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.commons.core.configs;

/** The SDK's ad settings. */
public class AdConfig {
    public static class WebAssetCacheConfig {
    }
}
