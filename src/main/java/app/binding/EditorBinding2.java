/*
 * Builds Uploader objects from injected providers, or holds seven views from one of three layouts
 * in the same seven fields. In the factory role, the first constructor stores an ActivityRef, a
 * PresenterFactory and five Providers. Each get() call then resolves them, adds two new clocks and
 * passes nine values to the Uploader constructor. In the view role, inflate creates a layout and
 * looks up five children in order. It passes them, with the root, to the seven-view constructor
 * and throws as soon as one child is absent. The constructor alone decides the role, and get()
 * works only for the first constructor.
 */
package app.binding;

import app.analytics.ActivityRef;

import text.StringDecoder;

import com.google.android.datatransport.runtime.backends.BackendRegistry;
import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import javax.inject.Provider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import diary.journal.lock.mood.daily.view.NumberPickerView;
import diary.journal.lock.mood.daily.view.faq.FaqExpandableView;

import java.util.concurrent.Executor;

/**
 * Serves as a factory that builds an Uploader and also as a holder of views. The fields are
 * typed Object so that one set of slots can serve both uses.
 */
public final class EditorBinding2 implements Factory {

    /**
     * get() fixes what each slot must hold in the factory role. contextProvider holds the
     * ActivityRef and serviceProvider the BackendRegistry provider. databaseProvider holds the
     * EventStore provider and keyProvider the PresenterFactory that yields the WorkScheduler.
     * executorProvider holds the Executor provider, workerProvider the SynchronizationGuard
     * provider and factoryProvider the ClientHealthMetricsStore provider.
     */
    public final Object contextProvider;
    public final Object serviceProvider;
    public final Object databaseProvider;
    public final Object factoryProvider;
    public final Object keyProvider;
    public final Object executorProvider;
    public final Object workerProvider;

    /**
     * Parameters do not map to slots by name: network goes to keyProvider and factory to
     * factoryProvider. get() reads by slot, so moving an assignment hands a different object to
     * one of its casts.
     */
    public EditorBinding2(
            ActivityRef context,
            Provider config,
            Provider database,
            PresenterFactory network,
            Provider executorProvider,
            Provider cacheProvider,
            Provider factory)
    {
        this.contextProvider = context;
        this.serviceProvider = config;
        this.databaseProvider = database;
        this.keyProvider = network;
        this.executorProvider = executorProvider;
        this.workerProvider = cacheProvider;
        this.factoryProvider = factory;
    }

    /**
     * inflate calls this constructor; of the view constructors it is the only one that keeps the
     * root, in contextProvider.
     */
    public EditorBinding2(
            LinearLayout root,
            EditText table,
            LinearLayout column,
            TextView header1,
            TextView header2,
            TextView header3,
            TextView header4)
    {
        this.contextProvider = root;
        this.serviceProvider = table;
        this.databaseProvider = column;
        this.factoryProvider = header1;
        this.keyProvider = header2;
        this.executorProvider = header3;
        this.workerProvider = header4;
    }

    /**
     * The root is not stored; contextProvider gets the inner LinearLayout, and the three pickers
     * fill serviceProvider, databaseProvider and workerProvider.
     */
    public EditorBinding2(
            LinearLayout root,
            LinearLayout variable,
            ImageView icon,
            NumberPickerView dayPicker,
            TextView monthLabel,
            NumberPickerView monthPicker,
            TextView yearLabel,
            NumberPickerView yearPicker)
    {
        this.contextProvider = variable;
        this.executorProvider = icon;
        this.serviceProvider = dayPicker;
        this.factoryProvider = monthLabel;
        this.databaseProvider = monthPicker;
        this.keyProvider = yearLabel;
        this.workerProvider = yearPicker;
    }

    /**
     * The RelativeLayout root is not kept; question1 to question4 fill the first four slots in
     * order, and icon, decor and answer fill the other three.
     */
    public EditorBinding2(
            RelativeLayout root,
            FaqExpandableView question1,
            FaqExpandableView question2,
            FaqExpandableView question3,
            FaqExpandableView question4,
            ImageView icon,
            AppCompatTextView decor,
            TextView answer)
    {
        this.contextProvider = question1;
        this.serviceProvider = question2;
        this.databaseProvider = question3;
        this.keyProvider = question4;
        this.executorProvider = icon;
        this.workerProvider = decor;
        this.factoryProvider = answer;
    }
  /**
   * The layout is inflated with no parent and is not attached. i0 is set before each lookup, so on
   * the first null it still holds that child's id.
   */
  public static EditorBinding2 inflate(LayoutInflater inflater) {
    View root=inflater.inflate(2131558513, null, false);
    int i0 = 2131362179;
		EditText table = (EditText) StringDecoder.findView(i0, root);
		if(table!=null){
      i0=2131362852;
			LinearLayout itemArray = (LinearLayout) StringDecoder.findView(i0, root);
			if(itemArray!=null){
        i0=2131363602;
      	TextView item2 = (TextView) StringDecoder.findView(i0, root);
        if(item2!=null){
          i0=2131363696;
          TextView item3 = (TextView) StringDecoder.findView(i0, root);
          if(item3!=null){
            i0=2131363738;
            TextView item4 = (TextView) StringDecoder.findView(i0, root);
            if(item4!=null){
              i0=2131363844;
              TextView item5 = (TextView) StringDecoder.findView(i0, root);
              if(item5!=null)return new EditorBinding2((LinearLayout) root, table, itemArray, item2, item3, item4, item5);
            }
          }
        }
      }
    }
    // Reached only after a lookup returned null; getResourceName turns the id left in i0 into the
    // name appended to the decoded message.
    String name = root.getResources().getResourceName(i0);
		throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpEWhOSRQ6IA==","enP0tUK6").concat(name));
  }

    @Override
    public Object get() {

        // contextProvider is the one slot not used as a Provider: the Context is read straight
        // from the ActivityRef's value field.
        Context context = (Context) ((ActivityRef) contextProvider).value;

        BackendRegistry svc = (BackendRegistry) ((Provider) serviceProvider).get();

        EventStore apiService = (EventStore) ((Provider) databaseProvider).get();

        // keyProvider is cast to PresenterFactory rather than Provider, and the result of its
        // get() is taken as the WorkScheduler.
        WorkScheduler apiKey = (WorkScheduler) ((PresenterFactory) keyProvider).get();

        Executor executor = (Executor) ((Provider) executorProvider).get();
        SynchronizationGuard itemCache = (SynchronizationGuard) ((Provider) workerProvider).get();

        // A new wall clock and a new uptime clock are created on every call, so they are never
        // shared between uploaders.
        WallTimeClock secureStorage = new WallTimeClock();

        UptimeClock prefs = new UptimeClock();

        ClientHealthMetricsStore repo = (ClientHealthMetricsStore) ((Provider) factoryProvider).get();

        // Each call returns a new Uploader.
        return new Uploader(context, svc, apiService, apiKey, executor, itemCache,
                secureStorage, prefs, repo);
    }
}
