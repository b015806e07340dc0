package listener;

import android.view.View;

import app.ads.AdListener;
import app.crash.AdInfo;

/** Hears a banner request list: the banner's view once a source filled it. */
public interface BannerAdListener extends AdListener {
    void onAdLoaded(View view, AdInfo info);
}
