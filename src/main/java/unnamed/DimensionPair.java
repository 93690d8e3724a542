/*
 * Abstract base holding an immutable pair of start and end values.
 */
package unnamed;

public abstract class DimensionPair {
    public final int mStart;
    public final int mEnd;

    public DimensionPair(int kind, int start, int end) {
        this.mStart = start;
        this.mEnd = end;
    }
}
