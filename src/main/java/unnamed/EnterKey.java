/*
 * Singleton key action whose instances are all equal, share one fixed hash code and print as
 * Enter.
 */
package unnamed;

public final class EnterKey extends KeyAction {
    public static final EnterKey INSTANCE = new EnterKey();

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EnterKey)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1377381675;
    }

    @Override
    public final String toString() {
        return "Enter";
    }
}
