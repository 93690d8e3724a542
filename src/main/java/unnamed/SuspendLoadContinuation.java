/*
 * Holds the suspended locals of ChannelHelper.scrollToVisibleItem, a fetch state and four ints;
 * invokeSuspend stores the resumed value, sets the top bit of labelBits and calls
 * scrollToVisibleItem again with null, 0 and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/* Continuation state for ChannelHelper.scrollToVisibleItem. */
public final class SuspendLoadContinuation extends Continuation3 {
    public int labelBits;
    public Object result;
    public FetchState state;
    public int count;
    public int index;
    public int position;
    public int item;

    public SuspendLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.labelBits |= 0x80000000;
        return ChannelHelper.scrollToVisibleItem(null, 0, this);
    }
}
