package unnamed;

/** Steps of a hash code built field by field. */
public final class HashCodes {
    private HashCodes() {
    }

    /** Adds a field's hash to the hash so far, then multiplies by the next factor. */
    public static int mix(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
