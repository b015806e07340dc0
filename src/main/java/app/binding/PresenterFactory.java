package app.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import app.analytics.ActivityRef;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import text.StringDecoder;

import javax.inject.Provider;

/**
 * A factory that builds a new JobInfoScheduler on every get() call from three held providers. The
 * providers are typed Object, so wrong types are caught only by the casts inside get().
 */
public final class PresenterFactory implements Factory {
    public Object contextProvider;
    public Object dataProvider;
    public Object prefsProvider;

    /**
     * Providers are stored as given, with no null or type checks. Any problem appears on the first
     * get().
     */
    public PresenterFactory(Object contextProvider, Object dataProvider, Object prefsProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.prefsProvider = prefsProvider;
    }

    /**
     * Inflates a detached layout and requires two child views, throwing with the missing view's
     * resource name if either is absent.
     */
    public static PresenterFactory inflate(LayoutInflater inflater) {
        View rootView = inflater.inflate(2131558659, null, false);
        // Holds the id of the current lookup so the exception names the view that was not found.
        int i = 2131363886;
        View findViewById = StringDecoder.findChildViewById(2131363886, rootView);
        if (findViewById != null) {
            i = 2131363948;
            View findViewById2 = StringDecoder.findChildViewById(2131363948, rootView);
            if (findViewById2 != null) {
                return new PresenterFactory((LinearLayout) rootView, findViewById, findViewById2);
            }
        }
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException(StringDecoder.decode("dGkkcwRuFCA7ZUJ1IHICZBl2MGUfIERpJ2hQSXE6IA==", "eq9Wms2D").concat(resourceName));
    }

    /**
     * Returns a fresh JobInfoScheduler on every call. Nothing is cached, so two calls give two
     * independent schedulers.
     */
    @Override
    public Object get() {
        // Each provider is cast to a concrete type: ActivityRef for the context, Provider for the
        // event store and for the scheduler configuration. Any other object type throws
        // ClassCastException here. The context is read from the value field, not through a get() call.
        return new JobInfoScheduler((Context) ((ActivityRef) this.contextProvider).value, (EventStore) ((Provider) this.dataProvider).get(), (SchedulerConfig) ((Provider) this.prefsProvider).get());
    }

    /**
     * Leaves all three providers null. get() then throws NullPointerException unless the fields
     * are assigned first.
     */
    public PresenterFactory() {
    }
}
