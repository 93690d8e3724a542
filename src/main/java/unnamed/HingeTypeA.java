/*
 * The single shared HingeType instance: all instances compare equal, share one constant hash code
 * and print as "Vertical".
 */
package unnamed;

public final class HingeTypeA extends HingeType {
    public static final HingeTypeA INSTANCE = new HingeTypeA();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HingeTypeA)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -216126030;
    }

    @Override
    public final String toString() {
        return "Vertical";
    }
}
