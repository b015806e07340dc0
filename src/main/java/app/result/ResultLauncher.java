package app.result;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * A registered result launcher kept under the editor's own type: launching, unregistering and the
 * contract all go to the launcher it wraps, so it stands wherever an ActivityResultLauncher is taken.
 */
public final class ResultLauncher<I> extends ActivityResultLauncher<I> {
    private final ActivityResultLauncher<I> launcher;

    public ResultLauncher(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(I input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<I, ?> getContract() {
        return launcher.getContract();
    }
}
