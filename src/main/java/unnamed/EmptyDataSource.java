package unnamed;

/**
 * Defaults that report nothing: every method returns zero or a zero velocity.
 */
public interface EmptyDataSource {
    default long defaultLong(int scaleDen2, long j) {
        return 0L;
    }

    default long defaultLongRange(int i, long j, long j2) {
        return 0L;
    }

    default Object loadEmpty(long j, Continuation2 continuation) {
        return new PackedVelocity(0L);
    }

    default Object loadEmptyRange(long j, long j2, Continuation2 continuation) {
        return new PackedVelocity(0L);
    }
}
