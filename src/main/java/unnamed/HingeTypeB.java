/*
 * Singleton hinge kind whose instances all compare equal, share one fixed hash code and print as
 * Horizontal.
 */
package unnamed;

public final class HingeTypeB extends HingeType {
    public static final HingeTypeB INSTANCE = new HingeTypeB();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any HingeTypeB equals any other, which is why hashCode can return one constant.
        if (!(obj instanceof HingeTypeB)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1580410912;
    }

    @Override
    public final String toString() {
        return "Horizontal";
    }
}
