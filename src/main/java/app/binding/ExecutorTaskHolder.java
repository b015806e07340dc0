/*
 * Serves four unrelated roles over four slots. It is a Factory that builds a work initializer from
 * four providers, a serial task queue on an ExecutorService, a holder for the views of two
 * inflated layouts, and a holder for a WorkDatabase_Impl and three DAOs built on it. In the queue
 * role, second is the queue's tail Task, third is the lock guarding it and fourth is a
 * ThreadLocal. enqueue and enqueueNext chain each new Callable after the tail, so queued work runs
 * one item at a time in submission order.
 */
package app.binding;

import app.analytics.StartupRunnable;
import app.tasks.CallableTask;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.work.impl.WorkDatabase_Impl;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import com.google.android.datatransport.runtime.dagger.internal.Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer_Factory;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import javax.inject.Provider;

import app.dao.TaskDao;
import app.dao.LockDao;
import app.dao.ThreadLocalDao;
import text.StringDecoder;

public final class ExecutorTaskHolder implements Factory {
    public final Object first;
    public final Object fourth;
    public Object second;
    public final Object third;

    public ExecutorTaskHolder(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object get() {
        // All four providers are resolved on each get call and passed positionally in this order:
        // executor, EventStore, WorkScheduler, SynchronizationGuard.
        Executor executor = (Executor) ((Provider) this.first).get();
        EventStore dataSource = (EventStore) ((Provider) this.second).get();
        WorkScheduler networkClient = (WorkScheduler) ((Provider) this.third).get();
        SynchronizationGuard cacheClient = (SynchronizationGuard) ((Provider) this.fourth).get();
        return WorkInitializer_Factory.newInstance(executor, dataSource, networkClient, cacheClient);
    }

    public ExecutorTaskHolder(ExecutorService executorService) {
        // The tail starts as an already completed task with a null result, so the first enqueued
        // callable can start at once.
        this.second = Tasks.forResult(null);
        this.third = new Object();
        this.fourth = new ThreadLocal<>();
        this.first = executorService;
        executorService.execute(new StartupRunnable(this, 3));
    }

    public final Task enqueue(Callable callable) {
        // Locking on third makes reading and replacing the tail a single step, so two concurrent
        // callers cannot both chain onto the same tail.
        synchronized (this.third) {
            Executor executor = (ExecutorService) this.first;
            Task task = ((Task) this.second).continueWith(executor, new CallableTask(callable, 9));
            // the queue's tail now follows the new task
            this.second = task.continueWith(executor, previous -> null);
            return task;
        }
    }

    /**
     * Like enqueue, but chains with continueWithTask instead of continueWith on the previous tail.
     */
    public final Task enqueueNext(Callable callable) {
        synchronized (this.third) {
            Executor executor = (ExecutorService) this.first;
            // continueWithTask makes the returned task finish only when the Task produced by the
            // continuation finishes, so the next queued item also waits for that inner work.
            Task task = ((Task) this.second).continueWithTask(executor, new CallableTask(callable, 9));
            this.second = task.continueWith(executor, previous -> null);
            return task;
        }
    }

    /**
     * Used by inflateFooter. The root goes in first, the LinearLayout in second, the TextView in
     * third and the ImageView in fourth.
     */
    public ExecutorTaskHolder(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        this.first = relativeLayout;
        this.fourth = imageView;
        this.second = linearLayout;
        this.third = textView;
    }

    public static ExecutorTaskHolder inflateHeader(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558631, null, false);
        // id tracks the lookup in progress so the exception at the end names the view that was
        // missing.
        int id = 2131362852;
        LinearLayout linearLayout = (LinearLayout) StringDecoder.findView(2131362852, inflate);
        if (linearLayout != null) {
            id = 2131363634;
            TextView textView = (TextView) StringDecoder.findView(2131363634, inflate);
            if (textView != null) {
                id = 2131363844;
                TextView textView2 = (TextView) StringDecoder.findView(2131363844, inflate);
                if (textView2 != null) {
                    // No constructor takes these types in this order, so the call resolves to the
                    // four-Object constructor. first gets the root, second the LinearLayout, and
                    // third and fourth the two TextViews, so fourth is a TextView here but an
                    // ImageView in footer bindings.
                    return new ExecutorTaskHolder((RelativeLayout) inflate, linearLayout, textView, textView2);
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("CGkXcypuISAWZSJ1BXJSZG92AWVCIABpEWhMSRQ6IA==", "elP9ks53").concat(inflate.getResources().getResourceName(id)));
    }

    public static ExecutorTaskHolder inflateFooter(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(2131558672, null, false);
        int id = 2131362620;
        ImageView imageView = (ImageView) StringDecoder.findView(2131362620, inflate);
        if (imageView != null) {
            id = 2131362887;
            LinearLayout linearLayout = (LinearLayout) StringDecoder.findView(2131362887, inflate);
            if (linearLayout != null) {
                id = 2131363691;
                TextView textView = (TextView) StringDecoder.findView(2131363691, inflate);
                if (textView != null) {
                    // The root must be a RelativeLayout for this cast to succeed.
                    return new ExecutorTaskHolder((RelativeLayout) inflate, imageView, linearLayout, textView);
                }
            }
        }
        throw new NullPointerException(StringDecoder.decode("AWkEcwFuAyAXZUN1M3IGZEF2WGUNIABpJGhESQI6IA==", "OEkoPdFQ").concat(inflate.getResources().getResourceName(id)));
    }

    public ExecutorTaskHolder(WorkDatabase_Impl workDatabase_Impl) {
        // first keeps the database itself, and each of the three DAOs is constructed on that same
        // instance.
        this.first = workDatabase_Impl;
        this.second = new TaskDao(workDatabase_Impl, 1);
        this.third = new LockDao(workDatabase_Impl, 1);
        this.fourth = new ThreadLocalDao(workDatabase_Impl, 0);
    }
}
