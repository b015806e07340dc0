package app.schedule;

import app.data.MoodDataProvider;

/** An event store: its two clocks, its limits, its database and the name its rows are kept under. */
public final class SQLiteEventStore {
    public final Object wallClock;
    public final Object monotonicClock;
    public final EventStoreConfig config;
    public final SchemaManager database;
    public final MoodDataProvider packageName;

    public SQLiteEventStore(Object wallClock, Object monotonicClock, EventStoreConfig config, SchemaManager database, MoodDataProvider packageName) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.database = database;
        this.packageName = packageName;
    }
}
