/*
 * Singleton PreparationPolicy whose instances all compare equal by type, with a fixed hash and the
 * name StreamingOnly.
 */
package unnamed;

public final class StreamingOnlyState extends PreparationPolicy {
    public static final StreamingOnlyState instance = new StreamingOnlyState();

    public boolean equals(Object obj) {
        return this == obj || obj instanceof StreamingOnlyState;
    }

    public int hashCode() {
        return -210415831;
    }

    public String toString() {
        return "StreamingOnly";
    }
}
