// Stands in for internals of a task library that the shrinker merged into the app (renamed); nothing runs through
// them here.
package tasks;

public class TaskGroup {
    public static class Task {
    }
}
