/*
 * Interface whose default methods all yield zero. The long methods return 0, and the loaders
 * return a PackedVelocity of 0 at once, ignoring every argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface EmptyDataSource {
    default long defaultLong(int scaleDen2, long j) {
        return 0L;
    }

    default long defaultLongRange(int i, long j, long j2) {
        return 0L;
    }

    default Object loadEmpty(long j, Continuation continuation) {
        return new PackedVelocity(0L);
    }

    default Object loadEmptyRange(long j, long j2, Continuation continuation) {
        return new PackedVelocity(0L);
    }
}
