/*
 * Singleton start state built with value 1; every StartState equals every other, shares one fixed
 * hash code and prints as "Start".
 */
package unnamed;

public final class StartState extends ValueTarget {
    public static final StartState INSTANCE = new StartState(1);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is constant, so all instances hash alike, which matches equals.
        return 864583467;
    }

    @Override
    public final String toString() {
        return "Start";
    }

    public StartState(int value) {
        super(value);
    }
}
