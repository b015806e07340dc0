package app.callbacks;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

/**
 * Callback that receives a finished crash report.
 */
public interface ReportCallback {
   void onReport(RolloutsStateSubscriber report);
}
