// Stands in for ProcessLifecycleOwner's private counters and registry, as its delayed-pause runnable reads them;
// the library keeps them private, so nothing here posts this one.
package androidx.lifecycle

class ProcessLifecycleState(owner: LifecycleOwner) {
    @JvmField var resumedCounter = 0
    @JvmField var startedCounter = 0
    @JvmField var pauseSent = true
    @JvmField var stopSent = true
    @JvmField val registry = LifecycleRegistry(owner)
}
