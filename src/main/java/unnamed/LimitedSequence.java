/*
 * Pairs a source sequence with a non-negative count. drop adds to that count, and take passes the
 * count and the count plus 10 to a DropTakeSequence, so chained calls reuse the same source
 * instead of nesting wrappers whenever the sum fits in an int.
 */
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class LimitedSequence implements Sequence, DroppableSequence
{
    public final int count;
    public final Sequence source;
    
    public LimitedSequence(final Sequence source, final int count) {
        source.getClass();
        this.source = source;
        this.count = count;
        if (count < 0) {
            // fail always throws
            ErrorHelper.fail(count, 46, "count must be non-negative, but was ");
            throw null;
        }
    }
    
    @Override
    public final Sequence drop(final int n) {
        final int total = this.count + n;
        // When count plus n overflows to a negative int, this sequence is wrapped instead of
        // merged. Without overflow, count 5 and n 3 give a new count of 8 on the same source.
        if (total < 0) {
            return new LimitedSequence((Sequence)this, n);
        }
        return new LimitedSequence(this.source, total);
    }
    
    @Override
    public final Iterator iterator() {
        return new LimitedSequenceIterator(this);
    }
    
    @Override
    public final Sequence take() {
        final int count = this.count;
        // With count 5, the values passed on are 5 and 15. If count plus 10 overflows, take falls
        // back to wrapping this sequence.
        final int end = count + 10;
        if (end < 0) {
            return new TakeSequence((Sequence)this);
        }
        return new DropTakeSequence(this.source, count, end);
    }
}
