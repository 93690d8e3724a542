/*
 * Shares one window-layout subscription per Context among any number of listeners. b registers a
 * listener: the first listener for a Context creates a WindowLayoutConsumer, stores it and
 * subscribes it through addWindowLayoutInfoListener, and later listeners just join that consumer.
 * a unregisters a listener: it looks up the listener's Context, removes the listener from that
 * consumer, and drops and unsubscribes the consumer once it is empty. Both maps are read and
 * changed only while globalLock is held.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

public class WindowLayoutAdapter extends fh4 {
    /**
     * Guards both maps; each read or write of them in a and b happens while it is held.
     */
    public final ReentrantLock globalLock = new ReentrantLock();
    /**
     * Maps each Context that has at least one listener to the one consumer registered for it.
     */
    public final LinkedHashMap contextToConsumers = new LinkedHashMap<>();
    /**
     * Maps each listener to the Context it joined, so a can find the consumer from the listener
     * alone.
     */
    public final LinkedHashMap listenerToContext = new LinkedHashMap<>();

    public WindowLayoutAdapter(WindowLayoutComponent windowLayoutComponent, WindowLayoutCallback callbackInterfaceCompat) {
        super(windowLayoutComponent, callbackInterfaceCompat);
    }

    @Override
    public final void a(WindowLayoutListener windowLayoutInfoListener) {
        LinkedHashMap contextToConsumers = this.contextToConsumers;
        LinkedHashMap listenerToContext = this.listenerToContext;
        ReentrantLock reentrantLock = this.globalLock;
        reentrantLock.lock();
        try {
            Context context = (Context) listenerToContext.get(windowLayoutInfoListener);
            // A listener that was never registered, or was already removed, is ignored.
            if (context == null) {
                return;
            }
            WindowLayoutConsumer windowLayoutConsumer = (WindowLayoutConsumer) contextToConsumers.get(context);
            if (windowLayoutConsumer == null) {
                return;
            }
            // The consumer's own lock is taken inside globalLock while its listener set changes.
            ReentrantLock reentrantLock2 = windowLayoutConsumer.lock;
            reentrantLock2.lock();
            try {
                windowLayoutConsumer.listeners.remove(windowLayoutInfoListener);
            } finally {
                reentrantLock2.unlock();
            }
            listenerToContext.remove(windowLayoutInfoListener);
            // Once the last listener is gone, the Context's consumer is removed and unsubscribed,
            // so a later b for that Context creates and subscribes a new one.
            if (windowLayoutConsumer.listeners.isEmpty()) {
                contextToConsumers.remove(context);
                a.removeWindowLayoutInfoListener((Consumer) windowLayoutConsumer);
            }
        } finally {
            reentrantLock.unlock();
        }
    }

    @Override
    public final void b(Context context, Executor executor, WindowLayoutListener callback) {
        LinkedHashMap contextToConsumers = this.contextToConsumers;
        // A null context throws NullPointerException here, before the lock is taken.
        context.getClass();
        ReentrantLock reentrantLock = this.globalLock;
        reentrantLock.lock();
        try {
            WindowLayoutConsumer windowLayoutConsumer = (WindowLayoutConsumer) contextToConsumers.get(context);
            Map listenerToContext = this.listenerToContext;
            if (windowLayoutConsumer != null) {
                windowLayoutConsumer.add(callback);
                // Registering the same callback for a second Context overwrites its entry, so a
                // later a removes it only from the newer Context's consumer.
                listenerToContext.put(callback, context);
            } else {
                WindowLayoutConsumer windowLayoutConsumer2 = new WindowLayoutConsumer(context);
                contextToConsumers.put(context, windowLayoutConsumer2);
                listenerToContext.put(callback, context);
                // The new consumer is already stored and holds the callback before it is
                // subscribed.
                windowLayoutConsumer2.add(callback);
                a.addWindowLayoutInfoListener(context, (Consumer) windowLayoutConsumer2);
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
