package app.ads;

import account.AccountHolder;
import app.crash.AdInfo;

/**
 * Hears what becomes of one ad request list: an ad was clicked, or no source could fill it. The
 * kinds of ads add their own calls (banner, full-screen, rewarded).
 */
public interface AdListener {
    void onAdLoadFailed(AccountHolder cause);

    void onAdClicked(AdInfo info);
}
