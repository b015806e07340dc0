// Stand-in for the Pangle ads SDK (com.bytedance), which can't be had here.
package com.bytedance.sdk.openadsdk.api.open;

public interface PAGAppOpenAdLoadListener {
    void onError(int code, String message);

    void onAdLoaded(PAGAppOpenAd ad);
}
