/*
 * Gives one class several unrelated roles over two untyped slots, first and second, whose meaning
 * depends on the constructor used and the method called. The roles are a lazily frozen copy of a
 * HashMap, a Factory for a metadata backend registry, an ad paid-event listener, a gzip writer
 * wrapping another GzipWritable, a binding for an AudioInfoView layout, and a billing logger. Each
 * method casts the slots to the types its own role needs.
 */
package app.binding;

import app.analytics.ActivityRef;
import app.utils.GzipWritable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.android.billingclient.api.BillingResult;

import admob.AudioFileHelper;

import com.google.android.datatransport.runtime.backends.MetadataBackendRegistry_Factory;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.obrobex.admob.AdType;

import diary.journal.lock.mood.daily.activity.diary.audio.AudioInfoView;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import logs.LogSink;
import app.util.CommonHelper;
import app.util.LazyFactory;
import app.io.StreamWrapper;

import javax.inject.Provider;
import text.StringDecoder;

public final class AudioInfoBinding implements Factory, OnPaidEventListener, GzipWritable {
    public Object first;
    public Object second;

    /**
     * On the first call, copies first (which must be a HashMap) into an unmodifiable map and
     * caches it in second. Later calls return that same snapshot, so entries added to first
     * afterwards are not seen. The method is synchronized so two threads cannot each build a copy.
     */
    public final synchronized Map getMap() {
        if (this.second == null) {
            this.second = Collections.unmodifiableMap(new HashMap((HashMap) this.first));
        }
        return (Map) this.second;
    }

    @Override
    public final Object get() {
        Context context = (Context) ((ActivityRef) this.first).context;
        // The Provider in second is queried again on every get call; this class caches no result
        // between calls.
        Object instance = ((Provider) this.second).get();
        return MetadataBackendRegistry_Factory.newInstance(context, instance);
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        AudioFileHelper adHolder = (AudioFileHelper) this.second;
        String adUnitId = adHolder.getAdUnitId();
        // An ad view without response info yields an empty string instead of null, so the logger
        // always receives a string.
        String response = adHolder.getAdView().getResponseInfo() != null ? adHolder.getAdView().getResponseInfo().a() : "";
        String adName = adHolder.adName;
        AdType.logPaidEvent((Context) this.first, adValue, adUnitId, response, "AdmobVideo", adName);
    }

    @Override
    public final void writeGzipTo(OutputStream outputStream) throws IOException {
        GzipWritable writable = (GzipWritable) this.first;
        // null check on the factory
        ((LazyFactory) this.second).getClass();
        // Bytes flow from the delegate into the GZIPOutputStream, then the StreamWrapper, then
        // outputStream. Closing the gzip stream is what finishes the compressed data and writes
        // its trailer.
        StreamWrapper wrapper = new StreamWrapper(outputStream);
        OutputStream gzipOutputStream = new GZIPOutputStream(wrapper);
        writable.writeGzipTo(gzipOutputStream);
        gzipOutputStream.close();
    }

    public AudioInfoBinding(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public static AudioInfoBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558604, null, false);
        AudioInfoView audioInfoView = (AudioInfoView) StringDecoder.findView(2131361917, inflate);
        // A missing AudioInfoView aborts with an exception whose message is StringDecoder.decode's
        // result followed by that view's resource name.
        if (audioInfoView == null) {
            throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpMmgQSSk6IA==", "F0mFYYY6").concat(inflate.getResources().getResourceName(2131361917)));
        }
        return new AudioInfoBinding((RelativeLayout) inflate, audioInfoView);
    }

    public final void logBillingEvent(BillingResult event) {
        // Null results are dropped silently; any other result is logged as first, a space, then
        // the result's text.
        if (event == null) {
            return;
        }
        try {
            ((LogSink) this.second).logMessage(this.first + " " + event);
        } catch (Throwable e) {
            // Any Throwable is swallowed here, including a ClassCastException if second is not a
            // LogSink, so billing code never fails because logging did.
            CommonHelper.log("BillingLogger: Unable to log. " + e);
        }
    }

    public final void logBillingResult(BillingResult result) {
        if (result == null) {
            return;
        }
        try {
            ((LogSink) this.second).logMessage(this.first + " " + result);
        } catch (Throwable e) {
            CommonHelper.log("BillingLogger: Unable to log. " + e);
        }
    }

    public AudioInfoBinding() {
        // Prepares the getMap role: first starts as an empty HashMap, and second stays null until
        // the first getMap call fills it.
        this.first = new HashMap<>();
    }

    /**
     * Both slots stay null, so they must be assigned before any method that casts them is called.
     */
    public AudioInfoBinding(int unused) {
    }
}
