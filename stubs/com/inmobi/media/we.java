// Stand-in for the InMobi SDK, which can't be had here.
package com.inmobi.media;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.ads.InMobiAdRequestStatus;
import java.util.Map;

/** An internal of the SDK (shrunk name); its calls do nothing here. */
public class we {
    public static void a(we w) {
    }

    public static void a(we w, byte[] bytes) {
    }

    public static void a(we w, D1_2 d) {
    }

    public static void a(we w, InMobiAdRequestStatus status) {
    }

    public static void a(we w, Map<?, ?> map) {
    }

    public static void a(we w, Yd y) {
    }

    public static void a(we w, AdMetaInfo info) {
    }

    public static void a(we w, String tag) {
    }

    public static void b(we w) {
    }

    public static void b(we w, Map<?, ?> map) {
    }

    public static void b(we w, InMobiAdRequestStatus status) {
    }

    public static void c(we w) {
    }
}
