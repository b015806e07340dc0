// Stand-in for the Pangle ads SDK (com.bytedance), which can't be had here.
package com.bytedance.sdk.openadsdk.lgt.fFV;

/** A network request of the SDK (shrunk name) that only keeps its URL. */
public class rk {
    private String url;

    /** Sets the URL. */
    public void fFV(String url) {
        this.url = url;
    }
}
