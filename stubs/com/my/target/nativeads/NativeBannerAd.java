// Stand-in for the myTarget (VK) ads SDK, which can't be had here.
package com.my.target.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.my.target.common.models.IAdLoadingError;
import com.my.target.nativeads.banners.NativeBanner;

import java.util.List;

/**
 * A native banner ad of one slot: a load never fills and ends in onNoAd, on the main Looper; so there is no
 * banner and nothing is shown or clicked.
 */
public final class NativeBannerAd {
    private NativeBannerAdListener listener;

    public NativeBannerAd(int slotId, Context context) {
    }

    public void setCachePolicy(int cachePolicy) {
    }

    public void setAdChoicesPlacement(int adChoicesPlacement) {
    }

    public void setListener(NativeBannerAdListener listener) {
        this.listener = listener;
    }

    /** The loaded banner; null, as no load fills. */
    public NativeBanner getBanner() {
        return null;
    }

    public void registerView(View view, List<View> clickableViews) {
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            NativeBannerAdListener current = listener;
            if (current != null) {
                current.onNoAd(IAdLoadingError.NO_AD, this);
            }
        });
    }

    public interface NativeBannerAdListener {
        void onLoad(NativeBanner banner, NativeBannerAd ad);

        void onNoAd(IAdLoadingError error, NativeBannerAd ad);

        void onClick(NativeBannerAd ad);

        void onShow(NativeBannerAd ad);
    }
}
