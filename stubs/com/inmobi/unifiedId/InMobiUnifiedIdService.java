// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.unifiedId;

/** The unified-id service; its internal calls (shrunk names) do nothing here. */
public final class InMobiUnifiedIdService {
    private InMobiUnifiedIdService() {
    }

    public static void a() {
    }

    public static void b(InMobiUnifiedIdInterface callback) {
    }
}
