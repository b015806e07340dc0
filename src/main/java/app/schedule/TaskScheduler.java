package app.schedule;

import app.data.MoodDataProvider;

/** An event store: its two clocks, its limits, its database and the name its rows are kept under. */
public final class TaskScheduler {
    public final Object wallClock;
    public final Object monotonicClock;
    public final SchedulerConfig config;
    public final WorkScheduler database;
    public final MoodDataProvider packageName;

    public TaskScheduler(Object wallClock, Object monotonicClock, SchedulerConfig config, WorkScheduler database, MoodDataProvider packageName) {
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.config = config;
        this.database = database;
        this.packageName = packageName;
    }
}
