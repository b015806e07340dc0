package app.schedule;

/** Limits of the event store: its size, the batch size of a load, the age after which events are dropped. */
public final class EventStoreConfig {
    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final long eventCleanUpAgeMillis;

    public EventStoreConfig(long maxStorageSizeInBytes, int loadBatchSize, long eventCleanUpAgeMillis) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.eventCleanUpAgeMillis = eventCleanUpAgeMillis;
    }
}
