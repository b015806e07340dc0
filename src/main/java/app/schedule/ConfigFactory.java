package app.schedule;

/** Builds the event store's default limits. */
public final class ConfigFactory {
    public static final class InstanceHolder {
        public static final ConfigFactory INSTANCE = new ConfigFactory();
    }

    public EventStoreConfig get() {
        return new EventStoreConfig(10 * 1024 * 1024, 200, 7L * 24 * 60 * 60 * 1000);
    }
}
