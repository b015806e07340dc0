// Stands in for internals of a task library that the shrinker merged into the app (renamed); nothing runs through
// them here.
package tasks;

import java.util.concurrent.Executor;

public class TaskExecutor {
    public Executor executor = Runnable::run;
}
