// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.unifiedId;

/** Receives unified ids; none are fetched here. */
public interface InMobiUnifiedIdInterface {
}
