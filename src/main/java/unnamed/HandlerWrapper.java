/*
 * A thin wrapper over an android.os.Handler that also draws on a static pool of PooledMessage
 * objects shared by every instance. obtainMessage takes a pooled wrapper, or a new one when the
 * pool is empty, and attaches a Message obtained from this Handler. The remaining methods pass
 * straight through to the Handler.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerWrapper {
    // Recycled message wrappers shared by all instances
    public static final ArrayList pool = new ArrayList(50);
    public final Handler handler;

    public HandlerWrapper(Handler handler) {
        this.handler = handler;
    }

    public static PooledMessage obtainPooled() {
        // Locks on the list itself so that concurrent callers cannot take the same element. Taking
        // the last element avoids shifting the rest of the ArrayList.
        synchronized (pool) {
            if (pool.isEmpty()) {
                return new PooledMessage();
            }
            return (PooledMessage) pool.remove(pool.size() - 1);
        }
    }

    public final PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage pooled = obtainPooled();
        Handler handler = this.handler;
        pooled.message = handler.obtainMessage(what, obj);
        return pooled;
    }

    public final void post(Runnable runnable) {
        this.handler.post(runnable);
    }

    public final void removeCallbacks() {
        // A null token removes every pending callback and message on this Handler.
        this.handler.removeCallbacksAndMessages(null);
    }

    public final void removeMessages(int what) {
        ComposeNavigator.checkStateDefault(what != 0);
        this.handler.removeMessages(what);
    }

    public final void sendEmptyMessage(int what) {
        this.handler.sendEmptyMessage(what);
    }
}
