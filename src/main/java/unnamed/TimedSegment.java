/*
 * Immutable segment holding an offset, a duration, a copied item list and a precomputed end.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class TimedSegment {
    public final long offsetUs;
    public final long durationUs;
    public final ImmutableList items;
    public final long endUs;

    public TimedSegment(long index, long percentage, List items) {
        this.items = ImmutableList.copyOf(items);
        this.offsetUs = index;
        this.durationUs = percentage;
        // The value -9223372036854775807 in either input is carried into endUs instead of being
        // added. Otherwise the end is the sum, so 1000 and 500 give 1500.
        this.endUs = (index == -9223372036854775807L || percentage == -9223372036854775807L) ? -9223372036854775807L : index + percentage;
    }
}
