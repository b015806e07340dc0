// Stand-in for Firebase Remote Config, which can't be had here.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

/** Activates the fetched config once both stores are read (shrunk SDK class); nothing is activated here. */
public class ActivationContinuation implements Continuation<List<Task<?>>, Task<Object>> {
    public ActivationContinuation(ConfigFetcher fetcher, Task<Object> activated, Task<Object> fetched, int kind) {
    }

    @Override
    public Task<Object> then(Task<List<Task<?>>> task) {
        return Tasks.forResult(Boolean.FALSE);
    }
}
