package unnamed;

/** Merge rule of versioned ranges. */
public final class VersionMath {
    private VersionMath() {
    }

    public static long combine(long first, long second) {
        return Math.min(first, second);
    }
}
