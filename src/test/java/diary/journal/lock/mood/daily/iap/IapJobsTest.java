package diary.journal.lock.mood.daily.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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

import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import ads.AdManager;
import app.ads.InterstitialAdListener;
import app.ads.InterstitialAdManager2;
import app.ads.ReloadAdListener;
import app.ads.ReloadingInterstitialAdManager;
import app.ads.RewardAdManager;
import app.consent.ConsentManager;
import app.consent2.GdprConsent;
import billing2.BillingHelper;
import com.android.billingclient.api.*;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.ump.ConsentForm;
import diary.journal.lock.mood.daily.R;
import diary.journal.lock.mood.daily.activity.TabActivity;
import diary.journal.lock.mood.daily.editor.EditorJobsTest;
import diary.journal.lock.mood.daily.activity.iap.IapActivity;
import diary.journal.lock.mood.daily.activity.iap.IapSubscriberActivity;
import diary.journal.lock.mood.daily.activity.RewardLoadingActivity;
import iap.BillingManager;
import diary.journal.lock.mood.daily.media.MediaJobsTest;
import loader.InterstitialAdLoader;
import loader.ListAdLoader;
import mediation.BaseAdAdapter;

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

    /** Builds [screen] up to its first hidden colour (its onCreate then fails on the host). */
    public static <T extends Activity> T builtUpToTheColours(ActivityController<T> controller) {
        try {
            controller.create();
        } catch (StringIndexOutOfBoundsException hiddenColour) {
            // Color.parseColor("") after the screen's listeners are set
        }
        return controller.get();
    }

    @Test
    public void job34_paywallContinueBarStartsThePurchaseOfThePlanPicked() throws Exception {
        IapActivity paywall = builtUpToTheColours(Robolectric.buildActivity(IapActivity.class));
        // The device is online (the host's network has no capabilities).
        android.net.ConnectivityManager network = paywall.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        paywall.findViewById(R.id.frame_bottom).performClick(); // CONTINUE
        android.app.AlertDialog answer = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull(answer);
        assertEquals(paywall.getString(R.string.billing_error),
                shadowOf(answer).getMessage().toString());

        // Once Google Play is connected, continue buys the plan picked: the third, the lifetime product.
        paywall.findViewById(R.id.option_three_bg).performClick();
        BillingManager billing = BillingManager.getInstance();
        java.lang.reflect.Field client = BillingManager.class.getDeclaredField("client");
        client.setAccessible(true);
        Object before = client.get(billing);
        client.set(billing, new ConnectedPlayStore());
        try {
            paywall.findViewById(R.id.frame_bottom).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            client.set(billing, before);
        }
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("BillingManager").stream().anyMatch(log ->
                log.msg.endsWith("no product details for diary.journal.lock.mood.daily.membership.lifetime")));
    }

    /** A Play Store connection that is up and has no products (only the readiness is asked before a purchase). */
    private static class ConnectedPlayStore extends BillingClient {
        @Override public boolean isReady() { return true; }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public BillingResult isFeatureSupported(String feature) { throw new UnsupportedOperationException(); }
        @Override public BillingResult launchBillingFlow(Activity a, BillingFlowParams p) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity a, AlternativeBillingOnlyInformationDialogListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showExternalOfferInformationDialog(Activity a, ExternalOfferInformationDialogListener l) { throw new UnsupportedOperationException(); }
        @Override public BillingResult showInAppMessages(Activity a, InAppMessageParams p, InAppMessageResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams p, AcknowledgePurchaseResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void consumeAsync(ConsumeParams p, ConsumeResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener l) { throw new UnsupportedOperationException(); }
        @Override public void endConnection() { }
        @Override public void getBillingConfigAsync(GetBillingConfigParams p, BillingConfigResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams p, ProductDetailsResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams p, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchasesAsync(QueryPurchasesParams p, PurchasesResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void querySkuDetailsAsync(SkuDetailsParams p, SkuDetailsResponseListener l) { throw new UnsupportedOperationException(); }
        @Override public void startConnection(BillingClientStateListener l) { throw new UnsupportedOperationException(); }
    }

    @Test
    public void job34_subscriberPageCloseIconClosesIt() {
        IapSubscriberActivity page = builtUpToTheColours(Robolectric.buildActivity(IapSubscriberActivity.class));
        page.findViewById(R.id.sub_action_image).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void job35_editorAsksTheRetryingInterstitialLoaderForAnAd() {
        EditorJobsTest.openEditor();
        ReloadingInterstitialAdManager manager = ReloadingInterstitialAdManager.InstanceHolder.getInstance();
        // No source of the editor's list fills: its RetryAdListener hears that and asks once more, through the reload.
        for (int i = 0; i < 40 && (manager.getInterstitialAd() == null
                || !(manager.getInterstitialAd().getRequestQueue().owner instanceof ReloadAdListener)); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue(manager.getInterstitialAd().getRequestQueue().owner instanceof ReloadAdListener);
        assertTrue(manager.getLastLoadTime() > 0);
    }

    @Test
    public void job35_theEditorKeepsAReadyInterstitial() {
        ReloadingInterstitialAdManager ads = ReloadingInterstitialAdManager.InstanceHolder.getInstance();
        InterstitialAdLoader ready = new InterstitialAdLoader();
        ready.setCurrentAdapter(new BaseAdAdapter() {
            @Override public boolean isReady() { return true; }
        });
        ads.setInterstitialAd(ready);
        EditorJobsTest.openEditor();
        assertSame(ready, ads.getInterstitialAd()); // not dropped for a new load
        ads.setInterstitialAd(null);
    }

    @Test
    public void job35_theRewardScreenRunsItsAdListToTheNoFill() throws Exception {
        RewardLoadingActivity screen = builtUpToTheColours(Robolectric.buildActivity(RewardLoadingActivity.class)); // the card's colour is parsed after the list has started
        RewardAdManager ads = RewardAdManager.holder.getValue();
        ListAdLoader loader = ads.getRewardAd();
        assertNotNull(loader); // the screen's rewarded ad list is loading
        MediaJobsTest.await(screen::isFinishing);
        assertNull(ads.getRewardAd()); // each network answered with no fill: the list ended and was let go
        assertNull(loader.getCurrentAdapter());
        assertFalse(ads.getRewarded());
        // the fallback interstitial list found no fill either: the screen says so and closes
        assertEquals(screen.getString(R.string.str_ad_load_fail), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());

        // A fallback ad watched to its close unlocks the item: 23001 with its id.
        RewardLoadingActivity watched = builtUpToTheColours(Robolectric.buildActivity(RewardLoadingActivity.class));
        watched.setType(7);
        RewardLoadingActivity.requestAd(watched);
        new InterstitialAdListener(InterstitialAdManager2.getInstance(), watched, 0).onAdClosed();
        assertEquals(23001, shadowOf(watched).getResultCode());
        assertEquals(7, shadowOf(watched).getResultIntent().getIntExtra(text.StringDecoder.decode("JmwLdSdJZA==", "DZ3lR0Uj"), 0));
    }

    @Test
    public void job36_consentCheckLetsAdsBeRequestedWhenNotRequired() throws Exception {
        java.lang.reflect.Field started = AdManager.class.getDeclaredField("sdkStarted");
        started.setAccessible(true);
        started.set(null, false); // an earlier test may have started the SDK
        java.lang.reflect.Field consent = zza.class.getDeclaredField("instance");
        consent.setAccessible(true);
        consent.set(null, null); // and have the consent status already
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The program starts its ads (home tab, guide, each ad adapter) through AdManager.init, which asks for
        // the consent status first and starts the ad SDK once ads may be requested.
        AdManager.init(host);
        MediaJobsTest.await(AdManager::isSdkStarted);
        assertTrue(AdManager.isSdkStarted());
        assertEquals(1, zza.zza(host).zzb().getConsentStatus()); // the stand-in answered: not required
        assertFalse(GdprConsent.INSTANCE.getConsentBusy());
    }

    @Test
    public void job36_tabScreensFollowUpRunsWhenTheConsentFormClosesOrFails() {
        // onCreate (the signature check) is not run; runAfterConsent is what the tab screen calls.
        TabActivity tab = Robolectric.buildActivity(TabActivity.class).get();
        GdprConsent.INSTANCE.setConsentStatusCache(2); // consent is required
        AtomicReference<ConsentForm.OnConsentFormDismissedListener> shown = new AtomicReference<>();
        ConsentManager manager = ConsentManager.Companion.getInstance();
        manager.setConsentInformation(zza.zza(tab).zzb());
        manager.setConsentForm((activity, listener) -> shown.set(listener));
        manager.setCallback(new GdprConsent.ConsentFormCallback(tab));
        AtomicBoolean followedUp = new AtomicBoolean();
        tab.runAfterConsent(() -> followedUp.set(true));
        assertFalse(followedUp.get());
        shown.get().onConsentFormDismissed(null); // the user closes the form
        assertTrue(followedUp.get());

        followedUp.set(false);
        ConsentManager.Companion.getInstance().setCallback(new GdprConsent.ConsentFormCallback(tab));
        tab.runAfterConsent(() -> followedUp.set(true)); // no form was loaded: the form fails
        assertTrue(followedUp.get());
        GdprConsent.INSTANCE.setConsentStatusCache(-1000);
    }
}
