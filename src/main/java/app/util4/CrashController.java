package app.util4;

/** Sends the crash reports that are waiting, through its sender task. */
public final class CrashController {
    public final ReportSenderTask senderTask;

    public CrashController(ReportSenderTask senderTask) {
        this.senderTask = senderTask;
    }
}
