/*
 * Pairs a fixed limit with a mutable count that starts at zero.
 */
package unnamed;

public final class BundleCount {
    public final int limit;
    public int count;

    public BundleCount(int i) {
        this.limit = i;
    }
}
