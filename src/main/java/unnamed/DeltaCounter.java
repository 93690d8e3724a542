/*
 * Mutable holder of one int count with value equality: two counters are equal when their counts
 * match, and the hash follows the count.
 */
package unnamed;

public final class DeltaCounter {
    /**
     * Changing count after putting the counter in a hash-based collection changes its hash.
     */
    public int count;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeltaCounter)) return false;
        DeltaCounter deltaCounter = (DeltaCounter)obj;
        if (count != deltaCounter.count) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(count);
    }

    @Override
    public final String toString() {
        return JsonLogger.concat(count, "DeltaCounter(count=", ")");
    }

}
