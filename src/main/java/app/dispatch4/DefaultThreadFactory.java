/*
 * ThreadFactory that delegates each new thread to O4_2.a. It differs from BackgroundThreadFactory
 * only in the helper it calls.
 */
package app.dispatch4;

import com.inmobi.media.O4_2;

import java.util.concurrent.ThreadFactory;

public final class DefaultThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return O4_2.a(runnable);
    }
}
