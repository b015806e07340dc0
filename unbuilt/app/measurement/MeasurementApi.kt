/*
 * Turns callback-based MeasurementManager calls into suspend functions. PlatformMeasurementApi
 * fetches the manager once at construction. Each working call suspends in
 * suspendCancellableCoroutine and hands the manager a DirectExecutor plus the continuation wrapped
 * in a ContinuationReceiver, so the coroutine stays suspended until resumed through that receiver.
 */
package app.measurement

import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.ContinuationReceiver

abstract class MeasurementApi {
    /**
     * The lint suppression removes the API-level warnings, so callers must check that the device
     * provides MeasurementManager before constructing this.
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class PlatformMeasurementApi(context: Context) : MeasurementApi() {
        val manager: MeasurementManager

        // Prepares the request, then fails with a NullPointerException
        public suspend fun deleteRegistrations(request: DeletionRequest) {
            suspendCancellableCoroutine<Any?> {
                DeletionRequests.prepare()
                throw NullPointerException()
            }
        }

        /**
         * Resumes with the Int status that the manager delivers through the receiver.
         */
        suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { continuation ->
            manager.getMeasurementApiStatus(
                DirectExecutor(),
                ContinuationReceiver(continuation)
            )
        }

        /**
         * Registers an attribution source for uri together with the input event that triggered it.
         */
        public suspend fun registerSource(uri: Uri, inputEvent: InputEvent) {
            suspendCancellableCoroutine<Any?> { continuation ->
                manager.registerSource(
                    uri,
                    inputEvent,
                    DirectExecutor(),
                    ContinuationReceiver(continuation)
                )
            }
        }

        /**
         * Same pattern for a trigger URI, with no input event.
         */
        public suspend fun registerTrigger(uri: Uri) {
            suspendCancellableCoroutine<Any?> { continuation ->
                manager.registerTrigger(uri, DirectExecutor(), ContinuationReceiver(continuation))
            }
        }

        // Prepares the request, then fails with a NullPointerException
        public suspend fun registerWebSource(request: WebSourceRequest) {
            suspendCancellableCoroutine<Any?> {
                WebSourceRequests.prepare()
                throw NullPointerException()
            }
        }

        // Prepares the request, then fails with a NullPointerException
        public suspend fun registerWebTrigger(request: WebTriggerRequest) {
            suspendCancellableCoroutine<Any?> {
                WebTriggerRequests.prepare()
                throw NullPointerException()
            }
        }

        init {
            // getSystemService returns null where the service does not exist, and the cast then
            // throws, so construction fails rather than leaving manager unset.
            val systemService = context.getSystemService(MeasurementManager::class.java)
            manager = systemService as MeasurementManager
        }
    }
}
