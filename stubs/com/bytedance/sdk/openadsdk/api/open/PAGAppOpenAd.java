// Stand-in for the Pangle ads SDK (com.bytedance), which can't be had here.
package com.bytedance.sdk.openadsdk.api.open;

/** An app-open ad; none is ever loaded. */
public abstract class PAGAppOpenAd {
    public abstract void setAdInteractionListener(PAGAppOpenAdInteractionListener listener);
}
