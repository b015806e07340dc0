package mediation;

import android.app.Activity;

import account.AccountHolder;
import adbase.AdLoader;
import app.crash.OrderedRequest;

/**
 * One network's adapter for an entry of an ad request list. The adapters name their calls
 * differently (load, loadAd or load2; isLoaded or isReady; show or showAd; destroy or release;
 * getTag, getLogTag, getDescription or getCacheKey); each default hands on to the next name, so
 * whichever one an adapter overrides runs.
 */
public abstract class BaseAdAdapter extends AdLoader {

    public void load(Activity activity, OrderedRequest request, AdLoader.AdLoadCallback callback) {
        loadAd(activity, request, callback);
    }

    public void loadAd(Activity activity, OrderedRequest request, AdLoader.AdLoadCallback callback) {
        load2(activity, request, callback);
    }

    /** An adapter that loads nothing ends in the list's failure call. */
    public void load2(Activity activity, OrderedRequest request, AdLoader.AdLoadCallback callback) {
        if (callback instanceof MediationListener) {
            ((MediationListener) callback).onAdLoadFailed(activity, new AccountHolder(getTag() + ": no ad", 1));
        }
    }

    public String getTag() {
        return getLogTag();
    }

    public String getLogTag() {
        return getDescription();
    }

    public String getDescription() {
        return getCacheKey();
    }

    public String getCacheKey() {
        return getClass().getName();
    }

    public boolean isLoaded() {
        return isReady();
    }

    public boolean isReady() {
        return false;
    }

    /** Whether the adapter holds an ad that can be shown. */
    public boolean hasValidAdapter() {
        return isLoaded();
    }

    public boolean show(Activity activity) {
        return showAd(activity);
    }

    public boolean showAd(Activity activity) {
        return false;
    }

    public void destroy(Activity activity) {
        release(activity);
    }

    public void release(Activity activity) {
    }
}
