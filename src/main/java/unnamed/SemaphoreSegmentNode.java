/*
 * One fixed-size segment in a linked list of semaphore slots, each slot held as an atomic
 * reference. Cancelling at an index marks that slot CANCELLED and then tells the base segment that
 * a slot was cleaned.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegmentNode extends LinkedSegment {
    public final AtomicReferenceArray slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegmentNode(long j, SemaphoreSegmentNode semaphoreSegmentNode, int i) {
        super(j, semaphoreSegmentNode, i);
    }

    @Override
    public final int getSize() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int i, CoroutineContext coroutineContext) {
        this.slots.set(i, SemaphoreConstants.CANCELLED);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + super.id + ", hashCode=" + hashCode() + "]";
    }
}
