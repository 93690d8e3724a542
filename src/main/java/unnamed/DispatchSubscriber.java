/*
 * Forwards dispatched events to the dispatcher's static handler, with kind choosing which event
 * type the object is cast to.
 */
package unnamed;

import com.braze.events.IEventSubscriber;

public final class DispatchSubscriber implements IEventSubscriber {
    public final com.braze.dispatch.f dispatcher;
    public final int kind;

    public DispatchSubscriber(com.braze.dispatch.f fVar, int kind) {
        this.kind = kind;
        this.dispatcher = fVar;
    }

    @Override // com.braze.events.IEventSubscriber
    public final void trigger(Object obj) {
        switch (this.kind) {
            // Kind 0 expects a b0 event and every other kind expects an a0 event; any other object
            // throws ClassCastException.
            case 0:
                com.braze.dispatch.f.a(this.dispatcher, (com.braze.events.internal.b0) obj);
                return;
            default:
                com.braze.dispatch.f.a(this.dispatcher, (com.braze.events.internal.a0) obj);
                return;
        }
    }
}
