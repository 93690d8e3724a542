/*
 * Suspend lambda that takes a packed offset and turns it into the owner's fractionOffset. Each
 * invoke builds a fresh instance that holds the offset and runs its body at once. The body reads
 * one axis of the offset according to the owner's orientation and subtracts the owner's current
 * fraction.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class ScrollOffsetCollector extends SuspendLambda implements ActionContent {
    public long packedOffset;
    public final DeferredCallback owner;

    public ScrollOffsetCollector(final DeferredCallback owner, final Continuation completion) {
        // The arity of 3 matches the three objects that invoke receives.
        super(3, completion);
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        final long packedValue = ((OffsetValue)o2).packedValue;
        final Continuation continuation = (Continuation)o3;
        final ScrollOffsetCollector scrollOffsetCollector = new ScrollOffsetCollector(owner, continuation);
        scrollOffsetCollector.packedOffset = packedValue;
        return scrollOffsetCollector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        // Rethrows if the incoming result holds a failure, before any state is read.
        ResultUtils.throwOnFailure(o);
        final long packedOffset = this.packedOffset;
        // Vertical uses y; otherwise x is used, mirrored from leftPadding when steppingEnabled;
        // for example, with leftPadding 100, x 30 and fraction 10, the result is 100 - 30 - 10 =
        // 60.
        final DeferredCallback owner = this.owner;
        // The packed offset holds x in the high 32 bits and y in the low 32 bits.
        final float offset = ((owner.orientation == Orientation.Vertical) ? Float.intBitsToFloat((int)(packedOffset & 0xFFFFFFFFL)) : (owner.steppingEnabled ? (owner.leftPadding.getValue() - Float.intBitsToFloat((int)(packedOffset >> 32))) : Float.intBitsToFloat((int)(packedOffset >> 32)))) - owner.fraction.getValue();
        owner.fractionOffset.setValue(offset);
        return Unit.INSTANCE;
    }
}
