/*
 * Holds three untyped slots whose meaning depends on the constructor, and each method casts the
 * slots to the types its own constructor stored. Built from two ItemQueues, onProgress reports
 * tracked items and entries that fall due during playback, and setView supplies the view. Built
 * from a WorkDatabase_Impl, it reads, inserts and deletes SystemIdInfo rows by work_spec_id. Built
 * from an ErrorFactory, a next instance and an ErrorConfig, checkError walks a chain. A method
 * used on an instance from another constructor can throw ClassCastException on those casts.
 */
package app.analytics;

import app.analytics.AppUtils;
import app.database.DatabaseHandle;
import app.database.SqlQuery;
import app.errors.ErrorConfig;
import app.errors.ErrorInfo;
import app.math.CertManager;
import app.reporting.ErrorFactory;
import app.sqlite.SqlStatement;
import app.tracking.AdResult;
import app.tracking.AdTracker;
import app.tracking.TrackedEntry;
import app.tracking.TrackedItem;
import app.work.SystemIdInfo;
import app.work.SystemIdInfoDeletion;
import app.work.SystemIdInfoInsertion;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.work.impl.WorkDatabase_Impl;

import com.airbnb.lottie.LottieAnimationView;
import com.my.target.k_2;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class SystemIdInfoDao {
    /**
     * Holds the second ItemQueue, the SystemIdInfoInsertion, the second animation view, view2, the
     * first text or the ErrorConfig, depending on the constructor.
     */
    public final Object insertionAdapter;
    /**
     * Holds the first ItemQueue, the WorkDatabase_Impl, the first animation view, view, the byte
     * array or the next instance in the chain.
     */
    public final Object database;
    /**
     * Not final because setView replaces it with a WeakReference to the view. Other constructors
     * store the deletion adapter, the layout, view3, the second text or the ErrorFactory. The
     * ItemQueue constructor leaves it null until setView is called.
     */
    public Object deletionAdapter;

    /**
     * The first queue goes into database and supplies the tracked items; the second goes into
     * insertionAdapter and supplies the tracked entries.
     */
    public SystemIdInfoDao(ItemQueue firstQueue, ItemQueue secondQueue) {
        this.insertionAdapter = secondQueue;
        this.database = firstQueue;
    }

    public SystemIdInfoDao(WorkDatabase_Impl workDatabase) {
        this.database = workDatabase;
        this.insertionAdapter = new SystemIdInfoInsertion(workDatabase, 0);
        this.deletionAdapter = new SystemIdInfoDeletion(workDatabase, 0);
    }

    /**
     * Only the two animation views and the layout are kept; the RelativeLayout is not stored.
     */
    public SystemIdInfoDao(RelativeLayout relativeLayout, LottieAnimationView lottieAnimationView, LottieAnimationView lottieAnimationView2, ConstraintLayout constraintLayout) {
        this.database = lottieAnimationView;
        this.insertionAdapter = lottieAnimationView2;
        this.deletionAdapter = constraintLayout;
    }

    /**
     * Only the last three views are kept; no other argument is stored.
     */
    public SystemIdInfoDao(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, ImageView imageView4, ImageView imageView5, ImageView imageView6, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, View view, View view2, View view3) {
        this.database = view;
        this.insertionAdapter = view2;
        this.deletionAdapter = view3;
    }

    public SystemIdInfoDao(String firstText, byte[] bytes, String secondText) {
        this.database = bytes;
        this.insertionAdapter = firstText;
        this.deletionAdapter = secondText;
    }

    public SystemIdInfoDao(ErrorFactory errorFactory, SystemIdInfoDao next, ErrorConfig errorConfig) {
        this.deletionAdapter = errorFactory;
        this.database = next;
        this.insertionAdapter = errorConfig;
    }

    /* Reports the tracked items and entries that became due at the given playback position */
    public void onProgress(float position, float duration) {
        Context context;
        double visibility;
        View view;
        WeakReference viewRef = (WeakReference) this.deletionAdapter;
        // Without a live view, visibility stays 0 and context stays null, which leads to the
        // branch that only resets entry start positions.
        if (viewRef != null && (view = (View) viewRef.get()) != null) {
            visibility = k_2.a(view);
            context = view.getContext();
        } else {
            context = null;
            visibility = 0.0d;
        }
        ItemQueue itemQueue = (ItemQueue) this.database;
        ArrayList trackedItems = (ArrayList) itemQueue.items;
        boolean noItems = trackedItems.isEmpty();
        ArrayList trackedEntries = (ArrayList) ((ItemQueue) this.insertionAdapter).items;
        // Nothing happens when both lists are empty.
        if (!noItems || !trackedEntries.isEmpty()) {
            if (context != null) {
                ArrayList toReport = new ArrayList();
                // Items are taken only from the end of the list. The loop stops at the first one
                // for which CertManager.compare(item position, position) returns 1, and items from
                // there on wait for a later call.
                while (!trackedItems.isEmpty()) {
                    int last = trackedItems.size() - 1;
                    if (CertManager.compare(((TrackedItem) trackedItems.get(last)).position, position) == 1) {
                        break;
                    }
                    TrackedItem trackedItem = (TrackedItem) trackedItems.remove(last);
                    boolean visible = trackedItem.time <= visibility;
                    boolean flag = trackedItem.flag;
                    // An item is reported when its flag equals whether its time is within
                    // visibility. A removed item that fails this test is dropped without being
                    // reported.
                    if ((visible && flag) || (!visible && !flag)) {
                        toReport.add(trackedItem);
                    }
                }
                // Time left in playback: duration 30 and position 25 give 5.
                float remaining = duration - position;
                Iterator it = trackedEntries.iterator();
                while (it.hasNext()) {
                    TrackedEntry trackedEntry = (TrackedEntry) it.next();
                    boolean belowVisibility = visibility < trackedEntry.time;
                    boolean notStarted = trackedEntry.position < 0.0f;
                    float threshold = trackedEntry.threshold;
                    int remainingComparison = CertManager.compare(remaining, threshold);
                    boolean tracked = trackedEntry.tracked;
                    // When remaining compares as -1 against the threshold, an entry that is below
                    // visibility or not started is removed, and it is reported only if it is not
                    // tracked.
                    if (remainingComparison == -1 && (belowVisibility || notStarted)) {
                        if (!tracked) {
                            toReport.add(trackedEntry);
                        }
                        it.remove();
                        continue;
                    }
                    // Falling below visibility sets the start to -1, so timing begins again later.
                    if (belowVisibility) {
                        trackedEntry.position = -1.0f;
                        continue;
                    }
                    // The first visible call records the current position as the start.
                    if (notStarted) {
                        trackedEntry.position = position;
                        continue;
                    }
                    // Elapsed time since the start is compared with the threshold. For example, a
                    // start at 10 with threshold 2, called at 11.5, compares 1.5 with 2. The entry
                    // waits while the result is -1; after that it is removed and reported if
                    // tracked.
                    if (CertManager.compare(position - trackedEntry.position, threshold) == -1) {
                        continue;
                    }
                    if (tracked) {
                        toReport.add(trackedEntry);
                    }
                    it.remove();
                }
                if (!toReport.isEmpty()) {
                    // Everything due in this call goes out in one report, using the first queue's
                    // result and the view's context.
                    AdTracker.INSTANCE.report(toReport, null, (AdResult) itemQueue.result, 1, context);
                }
                return;
            }
            // With no view, every entry's start is reset to -1 and no items are removed.
            Iterator it2 = trackedEntries.iterator();
            while (it2.hasNext()) {
                ((TrackedEntry) it2.next()).position = -1.0f;
            }
        }
    }

    public final void setView(ViewGroup viewGroup) {
        // A null argument clears the existing reference in place instead of replacing it. If no
        // reference exists, a WeakReference to null is stored.
        if (viewGroup == null) {
            WeakReference weakReference = (WeakReference) this.deletionAdapter;
            if (weakReference != null) {
                weakReference.clear();
                return;
            }
        }
        // A weak reference does not keep the view from being garbage-collected.
        this.deletionAdapter = new WeakReference(viewGroup);
    }

    public SystemIdInfo getSystemIdInfo(String workSpecId) {
        // The query takes one parameter, bound to the given id or to SQL NULL when the id is null.
        SqlQuery acquire = SqlQuery.acquire(1, "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?");
        if (workSpecId == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, workSpecId);
        }
        DatabaseHandle db = (WorkDatabase_Impl) this.database;
        // assertNotMainThread is called before the query runs.
        db.assertNotMainThread();
        Cursor query = db.query(acquire);
        try {
            int columnIndexSafe = AppUtils.getColumnIndexSafe(query, "work_spec_id");
            int columnIndexSafe2 = AppUtils.getColumnIndexSafe(query, "system_id");
            SystemIdInfo systemIdInfo = null;
            // Only the first matching row is read; when no row matches, the method returns null.
            if (query.moveToFirst()) {
                String tmpWorkSpecId = query.getString(columnIndexSafe);
                systemIdInfo = new SystemIdInfo(tmpWorkSpecId, query.getInt(columnIndexSafe2));
            }
            return systemIdInfo;
        } finally {
            // The cursor is closed and the query released even when reading throws.
            query.close();
            acquire.release();
        }
    }

    public void insertSystemIdInfo(SystemIdInfo systemIdInfo) {
        DatabaseHandle db = (WorkDatabase_Impl) this.database;
        db.assertNotMainThread();
        // The transaction is marked successful only if insert returns normally, and endTransaction
        // in finally runs in both cases.
        db.beginTransaction();
        try {
            ((SystemIdInfoInsertion) this.insertionAdapter).insert(systemIdInfo);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public final void checkError(ErrorInfo errorInfo) throws IOException {
        SystemIdInfoDao next = (SystemIdInfoDao) this.database;
        // The next instance is checked first, so the deepest link can throw before outer ones; a
        // null next ends the chain.
        if (next != null) {
            next.checkError(errorInfo);
        }
        // Throws only for a non-retryable error, and only when this link's throwOnError is set.
        if (!errorInfo.isRetryable() && ((ErrorConfig) this.insertionAdapter).throwOnError) {
            throw ((ErrorFactory) this.deletionAdapter).create(errorInfo);
        }
    }

    public void deleteSystemIdInfo(String workSpecId) {
        DatabaseHandle db = (WorkDatabase_Impl) this.database;
        db.assertNotMainThread();
        SystemIdInfoDeletion systemIdInfoDeletion = (SystemIdInfoDeletion) this.deletionAdapter;
        // The statement taken from the deletion adapter is released in finally after the
        // transaction ends, even if execute throws.
        SqlStatement sqlStatement = systemIdInfoDeletion.acquire();
        if (workSpecId == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, workSpecId);
        }
        db.beginTransaction();
        try {
            sqlStatement.execute();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            systemIdInfoDeletion.release(sqlStatement);
        }
    }
}
