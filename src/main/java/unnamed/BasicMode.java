/*
 * Stateless singleton: the static block builds the one shared INSTANCE, and equals, hashCode and
 * toString treat every BasicMode as the same value.
 */
package unnamed;

public final class BasicMode {
    public static final BasicMode INSTANCE;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return o instanceof BasicMode;
        }
    }

    @Override
    public int hashCode() {
        return -16036583;
    }

    @Override
    public String toString() {
        return "Basic";
    }

    static {
        BasicMode mode = new BasicMode();
        INSTANCE = mode;
    }
}
