// Stand-in for the myTarget (VK) ads SDK, which can't be had here.
package com.my.target.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.my.target.common.models.IAdLoadingError;
import com.my.target.nativeads.banners.NativePromoBanner;

import java.util.List;

/**
 * A native ad of one slot: a load never fills and ends in onNoAd, on the main Looper; so there is no banner and
 * nothing is shown, clicked or played.
 */
public final class NativeAd {
    private NativeAdListener listener;

    public NativeAd(int slotId, Context context) {
    }

    public void setCachePolicy(int cachePolicy) {
    }

    public void setAdChoicesPlacement(int adChoicesPlacement) {
    }

    public void setListener(NativeAdListener listener) {
        this.listener = listener;
    }

    /** The loaded banner; null, as no load fills. */
    public NativePromoBanner getBanner() {
        return null;
    }

    public void registerView(View view, List<View> clickableViews) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeAdListener current = listener;
            if (current != null) {
                current.onNoAd(IAdLoadingError.NO_AD, this);
            }
        });
    }

    public interface NativeAdListener {
        void onLoad(NativePromoBanner banner, NativeAd ad);

        void onNoAd(IAdLoadingError error, NativeAd ad);

        void onClick(NativeAd ad);

        void onShow(NativeAd ad);

        void onVideoPlay(NativeAd ad);

        void onVideoPause(NativeAd ad);

        void onVideoComplete(NativeAd ad);
    }
}
