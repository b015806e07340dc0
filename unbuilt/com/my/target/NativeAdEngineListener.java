/*
 * Forwards visibility callbacks to a NativeAdEngine. When the ad is shown, it starts the popup
 * listener's viewability tracker every time. Only on the first show does it record which cards are
 * visible and notify the banner's listener. Visibility changes reach the engine only for view type
 * 1, and a missing view triggers handleViewLost.
 */
package com.my.target;

import cards.CardSource;
import logs.LogUtils;
import nativeads.NativeBanner;

import android.view.View;

import java.lang.ref.Reference;

public final class NativeAdEngineListener extends VisibilityTracker.Callback {
    public final NativeAdEngine engine;

    public NativeAdEngineListener(NativeAdEngine engine) {
        this.engine = engine;
    }

    @Override
    public final void onAdShown() {
        NativeAdEngine nativeAdEngine = engine;
        EngineView engineView = nativeAdEngine.engineView;
        View view = engineView != null ? engineView.getView() : null;
        // Nothing is done until the engine has a view attached.
        if (view == null) {
            return;
        }
        PopupClickListener popupClickListener = nativeAdEngine.popupHolder.listener;
        ViewabilityTracker viewabilityTracker = popupClickListener.viewabilityTracker;
        if (viewabilityTracker != null) {
            viewabilityTracker.start();
        }
        // The shown flag makes the card tracking and the onShow call below run at most once per
        // listener, while the tracker above starts on every call.
        if (popupClickListener.shown) {
            return;
        }
        popupClickListener.shown = true;
        NativeAdEngine nativeAdEngine2 = popupClickListener.engine;
        EngineView engineView2 = nativeAdEngine2.engineView;
        int[] visibleIndices = null;
        if (engineView2 != null) {
            int i = nativeAdEngine2.viewType;
            ImageLoaderHelper imagesCoverLoader = null;
            // Visible card numbers come from the view's reference for type 2, which may already be
            // cleared, and from the card source for type 3. Other types report no cards.
            if (i == 2) {
                Reference imagesCoverLoaderRef = engineView2.cardsViewRef;
                if (imagesCoverLoaderRef != null) {
                    imagesCoverLoader = (ImageLoaderHelper) imagesCoverLoaderRef.get();
                }
            } else if (i == 3) {
                CardSource cardSource = engineView2.getCardSource();
                if (cardSource != null) {
                    imagesCoverLoader = nativeAdEngine2.getCardsView(cardSource);
                }
            }
            if (imagesCoverLoader != null) {
                visibleIndices = imagesCoverLoader.getVisibleCardNumbers();
            }
        }
        // Visible cards are tracked only when an index array was obtained.
        if (visibleIndices != null) {
            popupClickListener.trackVisibleCards(visibleIndices, view.getContext());
        }
        NativeBanner nativeBanner = popupClickListener.nativeBanner;
        NativeBanner.Listener listener = nativeBanner.listener;
        LogUtils.log(new StringBuilder("NativeAdEngine: Ad shown, banner id = "), popupClickListener.banner.id, null);
        if (listener != null) {
            listener.onShow(nativeBanner);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean podEventProcessor_cancelled_or_throw) {
        EngineView engineView = engine.engineView;
        // A view that is present forwards the change only for viewType 1. A missing EngineView or
        // missing view is handled as the view being lost.
        if (engineView != null && engineView.getView() != null) {
            NativeAdEngine nativeAdEngine = engine;
            if (nativeAdEngine.viewType == 1) {
                nativeAdEngine.handleVisibilityChanged(podEventProcessor_cancelled_or_throw);
                return;
            }
            return;
        }
        engine.handleViewLost();
    }
}
