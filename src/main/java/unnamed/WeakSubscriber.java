/*
 * Holds an event subscriber only through a weak reference and runs callbacks on it while it is
 * still reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

import kotlin.jvm.functions.Function1;

public final class WeakSubscriber {
    public final WeakReference subscriberRef;
    public final EventBus bus;

    public WeakSubscriber(final EventBus eventBus, final EventSubscriber subscriber) {
        super();
        this.bus = eventBus;
        this.subscriberRef = new WeakReference<>(subscriber);
    }

    public final void notifySubscriber(final Function1 function1) {
        final EventSubscriber subscriber = (EventSubscriber) this.subscriberRef.get();
        // Once the subscriber has been collected, the callback is dropped without any notice.
        if (subscriber == null) {
            return;
        }
        try {
            function1.invoke(subscriber);
        }
        catch (Exception ex) {
            // Only the exception's message is logged, and the exception does not reach the caller;
            // Errors are not caught.
            this.bus.logger.error("Exception in subscriber callback: " + ex.getMessage());
        }
    }

}
