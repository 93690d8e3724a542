/*
 * Forwards Braze events, with the stored manager, to the static com.braze.managers.h1.a overloads.
 * eventType picks the class the event argument is cast to.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class BrazeEventSubscriber implements IEventSubscriber {
    public final int eventType;
    public final com.braze.managers.h1 manager;

    public BrazeEventSubscriber(com.braze.managers.h1 manager, int eventType) {
        this.eventType = eventType;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object obj) {
        // Type 0 casts to q and any other value casts to t. An event of the wrong class throws
        // ClassCastException.
        switch (this.eventType) {
            case 0:
                com.braze.managers.h1.a(this.manager, (com.braze.events.internal.q) obj);
                return;
            default:
                com.braze.managers.h1.a(this.manager, (com.braze.events.internal.t) obj);
                return;
        }
    }
}
