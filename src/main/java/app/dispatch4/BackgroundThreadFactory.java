/*
 * ThreadFactory that leaves thread creation to O4_2.b, so any executor built with it gets whatever
 * threads that helper makes.
 */
package app.dispatch4;

import com.inmobi.media.O4_2;

import java.util.concurrent.ThreadFactory;

public final class BackgroundThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return O4_2.b(runnable);
    }
}
