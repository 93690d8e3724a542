/*
 * Shares one MulticastConsumer per Context among all window layout listeners registered for it,
 * over the extensions WindowLayoutComponent. Three maps, all guarded by one ReentrantLock, link
 * context to consumer, listener to context, and consumer to disposer. Registering the first
 * listener of an Activity context stores the MethodInvocation returned by adapterFactory.create as
 * that consumer's disposer. Removing the last listener of a context drops its consumer and invokes
 * the disposer. Non-Activity contexts never get a disposer stored.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.window.extensions.layout.WindowLayoutComponent;
import androidx.window.extensions.layout.WindowLayoutInfo;
import androidx.window.layout.adapter.extensions.MulticastConsumer;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Reflection;

public class ExtensionWindowLayoutBackend extends TaskRunner2 {

    public final WindowLayoutComponent component;
    public final WindowLayoutCallback adapterFactory;
    public final ReentrantLock lock;
    public final LinkedHashMap consumers;
    /**
     * Lets removal find the consumer starting from the listener alone.
     */
    public final LinkedHashMap contextByListener;
    public final LinkedHashMap disposers;

    public ExtensionWindowLayoutBackend(WindowLayoutComponent component, WindowLayoutCallback adapterFactory) {
        super();
        this.component = component;
        this.adapterFactory = adapterFactory;
        this.lock = new ReentrantLock();
        this.consumers = new LinkedHashMap<>();
        this.contextByListener = new LinkedHashMap<>();
        this.disposers = new LinkedHashMap<>();
    }

    @Override
    public void removeWindowLayoutInfoListener(WindowLayoutListener listener) throws IllegalAccessException, InvocationTargetException {
        ReentrantLock backendLock = this.lock;
        backendLock.lock();

        try {
            Context context = (Context)this.contextByListener.get(listener);
            // An unknown listener, or a context with no consumer, makes removal a no-op.
            if (context == null) {
                return;
            }

            MulticastConsumer consumer = (MulticastConsumer)this.consumers.get(context);
            if (consumer == null) {
                return;
            }

            Set listeners = consumer.d;
            // The set is changed while holding the lock read from the consumer, nested inside the
            // backend lock, so locks are taken backend first, then consumer.
            ReentrantLock consumerLock = consumer.b;
            consumerLock.lock();

            try {
                listeners.remove(listener);
            } finally {
                consumerLock.unlock();
            }

            this.contextByListener.remove(listener);
            if (listeners.isEmpty()) {
                this.consumers.remove(context);
                MethodInvocation disposer = (MethodInvocation)this.disposers.remove(consumer);
                // The disposer is absent for non-Activity contexts; it is invoked reflectively,
                // and any exception it throws propagates after finally releases the backend lock.
                if (disposer != null) {
                    disposer.method.invoke(disposer.receiver, disposer.argument);
                }
            }
        } finally {
            backendLock.unlock();
        }

    }

    @Override
    public void addWindowLayoutInfoListener(Context context, Executor executor, WindowLayoutListener listener) {
        LinkedHashMap consumers = this.consumers;
        ReentrantLock backendLock = this.lock;
        backendLock.lock();

        try {
            MulticastConsumer consumer = (MulticastConsumer)consumers.get(context);
            Map listenerContexts = this.contextByListener;

            // A known context reuses its consumer, so a second listener causes no new
            // adapterFactory call.
            if (consumer != null) {
                consumer.a(listener);
                listenerContexts.put(listener, context);
            } else {
                MulticastConsumer newConsumer = new MulticastConsumer(context);
                consumers.put(context, newConsumer);
                listenerContexts.put(listener, context);
                newConsumer.a(listener);
                if (context instanceof Activity) {
                    // The forwarder references newConsumer's accept(WindowLayoutInfo) method, and
                    // the returned MethodInvocation is kept so removing the context's last
                    // listener can invoke it.
                    MethodInvocation disposer = this.adapterFactory.create(this.component, Reflection.getOrCreateKotlinClass(WindowLayoutInfo.class), (Activity)context, new WindowLayoutForwarder(1, newConsumer, MulticastConsumer.class, "accept", "accept(Landroidx/window/extensions/layout/WindowLayoutInfo;)V", 0));
                    this.disposers.put(newConsumer, disposer);
                } else {
                    // Non-activity contexts get a single empty layout info
                    newConsumer.accept(new WindowLayoutInfo(EmptyItemList.INSTANCE));
                }
            }
        } finally {
            backendLock.unlock();
        }

    }
}
