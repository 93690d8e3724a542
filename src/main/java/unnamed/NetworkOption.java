/*
 * Value type whose instances all compare equal to each other, share one constant hash code and
 * print as "Network"; INSTANCE is the shared one.
 */
package unnamed;

public final class NetworkOption {
    public static final NetworkOption INSTANCE = new NetworkOption();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return !(other instanceof NetworkOption) ? false : true;
        }
    }

    @Override
    public final int hashCode() {
        return 1086003262;
    }

    @Override
    public final String toString() {
        return "Network";
    }
}
