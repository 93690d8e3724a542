/*
 * Function1 that passes its LinkedEntryMap argument, together with the fixed connection, to the
 * handler. Kind 0 calls onAdded and any other kind calls onRemoved; both return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventForwarder implements Function1 {
    public final int kind;
    public final EventHandler handler;
    public final Connection target;

    public EventForwarder(EventHandler eventHandler, Connection connection, int i) {
        this.kind = i;
        this.handler = eventHandler;
        this.target = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException when the argument is not a LinkedEntryMap;
                // this also applies in the other branch.
                LinkedEntryMap it = (LinkedEntryMap) obj;
                this.handler.onAdded(this.target, it);
                return Unit.INSTANCE;
            default:
                LinkedEntryMap it2 = (LinkedEntryMap) obj;
                this.handler.onRemoved(this.target, it2);
                return Unit.INSTANCE;
        }
    }
}
