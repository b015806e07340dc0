package sender;

import app.crash.CrashReportTask;

import java.util.concurrent.Callable;

/** Hands the user's choice (send the waiting reports or not) to the task that asked for it. */
public final class ReportSenderCallback implements Callable<Boolean> {
    public final CrashReportTask task;
    public final Boolean enabled;

    public ReportSenderCallback(CrashReportTask task, Boolean enabled) {
        this.task = task;
        this.enabled = enabled;
    }

    @Override
    public Boolean call() {
        return enabled;
    }
}
