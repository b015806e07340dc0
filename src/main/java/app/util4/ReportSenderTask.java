package app.util4;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/**
 * The crash reports' sending: the sender, the worker the sending runs on, and a task that
 * completes once the waiting reports are dealt with.
 */
public final class ReportSenderTask {
    /** Sends the reports on disk. */
    public interface ReportSender {
        Task<Void> sendReports(ExecutorService executor, String sessionId);
    }

    /** Runs the sending jobs one after another. */
    public static final class Worker {
        public final ExecutorService executor;

        public Worker(ExecutorService executor) {
            this.executor = executor;
        }

        public <T> Task<T> submit(Callable<T> callable) {
            return Tasks.call(executor, callable);
        }
    }

    public final ReportSender reportSender;
    public final Worker worker;
    public final TaskCompletionSource<Void> pending = new TaskCompletionSource<>();

    public ReportSenderTask(ReportSender reportSender, Worker worker) {
        this.reportSender = reportSender;
        this.worker = worker;
    }

    public static Task<Void> createPendingTask(ReportSenderTask senderTask) {
        return senderTask.pending.getTask();
    }
}
