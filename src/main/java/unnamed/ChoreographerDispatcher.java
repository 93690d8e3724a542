/*
 * A coroutine dispatcher that queues runnables under a lock and posts one shared callback both to
 * a Handler and to the Choreographer's next frame. The scheduled flag ensures only the first
 * dispatch into an idle queue posts anything, and drainQueue clears that flag again once the queue
 * is empty. The same callback object is also given to the frame clock built in the constructor.
 */
package unnamed;

import android.os.Handler;
import android.view.Choreographer;

import java.util.ArrayList;

import kotlin.coroutines.CoroutineContext;

public final class ChoreographerDispatcher extends CacheFactory {
    public static final LazyValue LAZY_INSTANCE = LazyFactory.create(new InstanceFactory(13));
    public static final CipherFactory POOL = new CipherFactory(4);
    /**
     * Guarded by lock. It is true while a drain is pending or running, and later dispatches only
     * enqueue while it is set.
     */
    public boolean scheduled;
    /**
     * Prevents a second frame callback from being posted while one is already outstanding.
     */
    public boolean frameScheduled;
    public final Choreographer choreographer;
    public final Handler handler;
    /**
     * Guards queue, scheduled and frameScheduled.
     */
    public final Object lock;
    public final ArrayQueue queue;
    public ArrayList frameTasks;
    public ArrayList spareFrameTasks;
    public final DispatcherCallback frameCallback;
    public final DispatcherFrameClock clock;

    public ChoreographerDispatcher(Choreographer choreographer, Handler handler) {
        this.choreographer = choreographer;
        this.handler = handler;
        lock = new Object();
        queue = new ArrayQueue<>();
        frameTasks = new ArrayList<>();
        spareFrameTasks = new ArrayList<>();
        frameCallback = new DispatcherCallback(this);
        clock = new DispatcherFrameClock(choreographer, this);
    }

    // Runs queued tasks until the queue stays empty, then clears the scheduled flag.
    public static final void drainQueue(ChoreographerDispatcher dispatcher) {
        boolean hasMore;
        do {
            Runnable runnable;
            synchronized (dispatcher.lock) {
                // The lock is held only while polling, so a task can call dispatch without
                // deadlocking.
                runnable = (Runnable) dispatcher.queue.pollFirst();
            }
            while (runnable != null) {
                runnable.run();
                synchronized (dispatcher.lock) {
                    runnable = (Runnable) dispatcher.queue.pollFirst();
                }
            }
            synchronized (dispatcher.lock) {
                // scheduled is cleared under the same lock that dispatch takes; a task added after
                // this check then sees false and posts the callback again, so it is not stranded.
                if (dispatcher.queue.isEmpty()) {
                    hasMore = false;
                    dispatcher.scheduled = false;
                } else {
                    hasMore = true;
                }
            }
        } while (hasMore);
    }

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        synchronized (lock) {
            queue.addLast(runnable);
            if (!scheduled) {
                scheduled = true;
                // Posting to the handler and to the choreographer means whichever fires first
                // drains the queue.
                handler.post(frameCallback);
                if (!frameScheduled) {
                    frameScheduled = true;
                    choreographer.postFrameCallback(frameCallback);
                }
            }
        }
    }
}
