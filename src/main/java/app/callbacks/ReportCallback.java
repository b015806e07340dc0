package app.callbacks;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

/**
 * Callback that receives a rollouts-state subscriber.
 */
public interface ReportCallback {
   void onReport(RolloutsStateSubscriber subscriber);
}
