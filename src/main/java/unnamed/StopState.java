/*
 * Singleton state labelled Stop. It passes a fixed string to LayoutOwner, every StopState equals
 * every other, and its hash is a constant, so instances are interchangeable.
 */
package unnamed;

public final class StopState extends LayoutOwner {
    public static final StopState INSTANCE = new StopState("13");

    public StopState(String s) {
        super(s);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StopState)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -665927665;
    }

    @Override
    public final String toString() {
        return "Stop";
    }
}
