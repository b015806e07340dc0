package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/**
 * A task continuation that runs a callable once the previous task is done, whatever its outcome
 * (kind 9, the only kind its callers give); the callable's result is the continuation's.
 */
public final class CallableTask implements Continuation {
    public final Callable callable;
    public final int kind;

    public CallableTask(Callable callable, int kind) {
        this.callable = callable;
        this.kind = kind;
    }

    @Override
    public final Object then(Task task) throws Exception {
        return callable.call();
    }
}
