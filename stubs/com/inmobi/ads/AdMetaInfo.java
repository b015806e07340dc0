// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.ads;

/** Data about a loaded ad; none is ever loaded here. */
public class AdMetaInfo {
}
