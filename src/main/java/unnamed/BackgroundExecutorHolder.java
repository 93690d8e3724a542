/*
 * Holds a four-thread pool built with BackgroundThreadFactory, a lock object, and a volatile
 * Handler slot, so a Handler written on one thread is seen by others.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutorHolder extends SpacerComposables {
    public final ExecutorService executor;
    public final Object lock;
    public volatile Handler handler;

    public BackgroundExecutorHolder() {
        executor = Executors.newFixedThreadPool(4, new BackgroundThreadFactory());
        lock = new Object();
    }
}
