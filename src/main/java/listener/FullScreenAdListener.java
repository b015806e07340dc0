package listener;

import app.ads.AdListener;
import app.crash.AdInfo;

/** Hears a full-screen (interstitial) request list: loaded, and closed after it was shown. */
public interface FullScreenAdListener extends AdListener {
    void onAdLoaded(AdInfo info);

    void onAdClosed();
}
