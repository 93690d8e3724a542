/*
 * Deferred action holding a target, a start and end pair of longs and an argument, whose behavior
 * on invoke depends on variant. Variant 0 writes the new range into the owner's state and passes
 * that state to the session listener. The other variants forward the same values to static methods
 * in another package and return their result.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchingAction implements Function0 {


    public final int variant;
    public final Object target;
    public final long start;
    public final long end;
    public final Object argument;

    public SwitchingAction(Object target, long start, long end, Object argument, int variant) {
        this.variant = variant;
        this.target = target;
        this.start = start;
        this.end = end;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                RangeStateOwner owner = (RangeStateOwner) obj2;
                ChannelGate channelGate = (ChannelGate) obj;
                // The state is marked not done and given the new start and end before the listener
                // is called, so the listener sees the updated object.
                owner.getState().done = false;
                owner.getState().startTime = this.start;
                owner.getState().endTime = this.end;
                Function1 listener = channelGate.sessionHandle.getListener();
                // Without a listener the state is still updated; only the notification is skipped.
                if (listener != null) {
                    listener.invoke(owner.getState());
                }
                return Unit.INSTANCE;
            case 1:
                return com.braze.requests.framework.b.a((com.braze.requests.framework.h) obj2, this.start, this.end, (com.braze.requests.util.g) obj);
            // Every variant other than 0 and 1 takes this path.
            default:
                return com.braze.requests.framework.g.a((com.braze.requests.framework.h) obj2, this.start, this.end, (com.braze.requests.framework.g) obj);
        }
    }
}
