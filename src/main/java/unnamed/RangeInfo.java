/*
 * Mutable holder for an index range and a float progress value, with no logic of its own.
 */
package unnamed;

public final class RangeInfo {
    public int startIndex;
    public int endIndex;
    public float progress;
}
