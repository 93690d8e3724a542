package unnamed;

public final class MergeableRange {

    public final long startVersion;
    public final long endVersion;
    public final boolean isFlushed;

    public MergeableRange(long startVersion, long endVersion, boolean isFlushed) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.isFlushed = isFlushed;
    }

    /**
     * Merges this range with the given range.
     *
     * @param other The other range to merge with.
     * @return The merged range.
     */
    public final MergeableRange merge(MergeableRange other) {
        // Start values are joined through VersionMath.combine, not min, so the start rule lives
        // there. End is the larger end, and the merge counts as flushed if either side was.
        long startVersion = VersionMath.combine(this.startVersion, other.startVersion);
        long endVersion = Math.max(this.endVersion, other.endVersion);
        boolean isFlushed = this.isFlushed || other.isFlushed;
        return new MergeableRange(startVersion, endVersion, isFlushed);
    }
}
