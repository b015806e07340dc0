package diary.journal.lock.mood.daily.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicReference;

import account.AccountHolder;
import adunits.AdManagerInterstitialId;
import adunits.AdmobInterstitialId;
import app.ads.RewardAdManager;
import app.analytics.AppUtils;
import app.consent2.GdprConsent;
import app.crash.AdInfo;
import app.handlers.AppHandlers;
import billing2.BillingHelper;
import cache.entries.CacheKey;
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity;
import iap.BillingManager;
import listener.RewardAdListener;
import loader.InterstitialAdLoader;
import loader.ListAdLoader;
import nodes.AdRequestQueue;

/** Subscription state, rewarded ads and consent, on the real Play Billing client and the ad/UMP stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class IapJobsTest {

    /** Idles the main looper until [done] holds a value (work may finish on other threads). */
    private static <T> T await(AtomicReference<T> done) throws InterruptedException {
        for (int i = 0; i < 100 && done.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return done.get();
    }

    @Test
    public void job34_unpaidUserOwnsNothingAndIsShownThePaywall() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AtomicReference<Boolean> answered = new AtomicReference<>();
        BillingManager.getInstance().queryPurchases(app, "subs", ok -> { answered.set(ok); return kotlin.Unit.INSTANCE; });
        assertEquals(Boolean.FALSE, await(answered)); // no Play Store: the query fails, nothing is owned
        assertFalse(BillingHelper.isVip());
        assertFalse(BillingHelper.hasMissingSkus());
        assertTrue(BillingHelper.INSTANCE.shouldShowPaywall(app));
    }

    @Test
    public void job35_adListThatNeverFillsEndsInTheLoadFailureWithNoReward() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<AccountHolder> failed = new AtomicReference<>();
        AtomicReference<Boolean> rewarded = new AtomicReference<>(false);
        RewardAdListener listener = new RewardAdListener() {
            public void onRewarded() { rewarded.set(true); }
            public void onAdLoaded(AdInfo info) { }
            public void onAdClosed() { }
            public void onAdLoadFailed(AccountHolder cause) { failed.set(cause); }
            public void onAdClicked(AdInfo info) { }
        };
        // The reward screen can't open here (its onCreate parses hidden colours, and the reward adapters need
        // that screen); the interstitial list runs through the same list loader.
        AdRequestQueue queue = new AdRequestQueue(listener);
        queue.addAll(AppUtils.buildInterstitialAdList(host, new CacheKey("I_Reward"),
                new AdmobInterstitialId("ca-app-pub-0000000000000000/0000000010"), null, null,
                new AdManagerInterstitialId("/0000000000/Diary/11266_I_Reward"), null, null, null));
        assertFalse(queue.isEmpty());
        InterstitialAdLoader loader = new InterstitialAdLoader();
        loader.load(host, queue);

        assertNotNull(await(failed));
        assertTrue(failed.get().getMessage().contains("no ads return"));
        assertNull(loader.getCurrentAdapter());
        assertFalse(rewarded.get());
    }

    @Test
    public void job35_theRewardScreenRunsItsAdListToTheNoFill() throws Exception {
        ActivityController<RewardLoadingActivity> screen = Robolectric.buildActivity(RewardLoadingActivity.class);
        try {
            screen.create();
        } catch (StringIndexOutOfBoundsException hiddenColour) {
            // the card's colour, parsed after the list has started, is hidden here ("" doesn't parse)
        }
        RewardAdManager ads = RewardAdManager.holder.getValue();
        ListAdLoader loader = ads.getRewardAd();
        assertNotNull(loader); // the screen's rewarded ad list is loading
        for (int i = 0; i < 100 && ads.getRewardAd() != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertNull(ads.getRewardAd()); // each network answered with no fill: the list ended and was let go
        assertNull(loader.getCurrentAdapter());
        assertFalse(ads.getRewarded());
    }

    @Test
    public void job36_consentCheckLetsAdsBeRequestedWhenNotRequired() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<Boolean> canRequestAds = new AtomicReference<>();
        GdprConsent.INSTANCE.setPendingCallback(canRequestAds::set);
        GdprConsent.INSTANCE.initConsent(host);
        assertEquals(Boolean.TRUE, await(canRequestAds));
        assertFalse(GdprConsent.INSTANCE.getConsentBusy());
    }
}
