/*
 * Adapts several callback interfaces to one class, with receiver and argument holding the objects
 * each callback works on. Only a() reads kind: 0 routes the ad-show result to an
 * InterstitialAdManager2, and any other value routes it to a TimedInterstitialAdManager. The other
 * callbacks ignore kind and cast receiver and argument straight to the types they need. An
 * instance built with mismatched objects throws ClassCastException when a callback fires.
 */
package app.ads;

import adload.InterstitialLoader;

import admanager.AdDisplay;

import app.binding.MoodPercentageBinding;
import app.mood.MoodStatsHelper;
import app.mood.PercentageHolder;
import text.StringDecoder;
import app.analytics.AppUtils;

import billing.ResponseListener;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.inmobi.media.pb_2;
import com.inmobi.media.ub;
import com.my.target.S_2;

import sync.CacheClient;

import upload.UploadWorker;

import java.util.HashMap;
import java.util.List;

import util.sequence.LambdaAdapter;

public final class TaskRouter implements AdDisplay.ShowListener, Continuation, CacheClient.Operation,
        MoodStatsHelper.OnPeriodSelectedListener, ResponseListener, S_2.d_2 {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public TaskRouter(int kind, Object receiver, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

    /**
     * Argument must be the Activity the ad was shown in, since both branches cast it for cleanup.
     */
    @Override
    public final void a(boolean shown) {
        switch (this.kind) {
            case 0:
                InterstitialAdManager2 interstitialAdManager2 = (InterstitialAdManager2) this.receiver;
                LambdaAdapter lambdaAdapter = interstitialAdManager2.resultCallback;
                // The result callback is optional; when it is null, only the log entry is written.
                if (lambdaAdapter != null) {
                    lambdaAdapter.invoke(shown);
                }
                AppUtils.logCommon(StringDecoder.decode("", ""), interstitialAdManager2.logTag + " show " + shown);
                // A failed show resets the loader with the activity; a shown ad, or a null loader,
                // leaves it untouched.
                if (!shown) {
                    InterstitialLoader interstitialAd = interstitialAdManager2.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.reset((Activity) this.argument);
                        return;
                    }
                    return;
                }
                return;
            default:
                TimedInterstitialAdManager timedInterstitialAdManager = (TimedInterstitialAdManager) this.receiver;
                // The flag always mirrors the latest result, so a failed show sets it false before
                // the ad is closed.
                timedInterstitialAdManager.isShowing = shown;
                AppUtils.logCommon(StringDecoder.decode("", ""), timedInterstitialAdManager.logTag + " show " + shown);
                if (!shown) {
                    timedInterstitialAdManager.closeAd((Activity) this.argument);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onPeriodSelected(MoodStatsHelper.Period period) {
        MoodStatsHelper helper = ((PercentageHolder) this.receiver).helper;
        // Reselecting the current period does nothing, so the percentage is recomputed only on a
        // real change.
        if (helper.percentagePeriod != period) {
            helper.percentagePeriod = period;
            helper.updatePercentage((MoodPercentageBinding) this.argument, true);
        }
    }

    @Override
    public final void onResponse(com.android.billingclient.api.a_2 billingResult, List list) {
        ub.a((ub) this.receiver, (pb_2) this.argument, billingResult, list);
    }

    @Override
    public final Object execute() {
        ((UploadWorker) this.receiver).store.recordAll((Iterable) this.argument);
        // The operation yields no value, so null is returned after storing the items.
        return null;
    }

    @Override
    public final Object then(Task task) {
        HashMap headers = (HashMap) this.argument;
        // The task result is handed on, with the argument map passed as the headers.
        return ((com.google.firebase.remoteconfig.internal.c_2) this.receiver).b(task, 0L, headers);
    }
}
