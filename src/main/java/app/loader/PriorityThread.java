/*
 * Runs a thread that lowers its own priority and then blocks on its own monitor until interrupted,
 * so it holds its thread slot without doing work.
 */
package app.loader;

import android.os.Process;

public final class PriorityThread extends Thread {
    // Idles at the lowest thread priority until interrupted.
    @Override
    public final void run() {
        Process.setThreadPriority(19);
        synchronized (this) {
            try {
                // The loop calls wait again after any notify or spurious wakeup, so only an
                // InterruptedException lets run return.
                while (true) {
                    wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }

    public PriorityThread(ThreadGroup threadGroup, String str) {
        super(threadGroup, str);
    }
}
