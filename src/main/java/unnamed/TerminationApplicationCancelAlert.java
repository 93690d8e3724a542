/*
 * Singleton alert type built with code 1. equals accepts any instance of the class and hashCode
 * returns one constant, so every instance is equal and hashes alike. toString gives the class
 * name.
 */
package unnamed;

public final class TerminationApplicationCancelAlert extends AlertType {

    public static final TerminationApplicationCancelAlert INSTANCE = new TerminationApplicationCancelAlert(1);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminationApplicationCancelAlert)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1184498929;
    }

    @Override
    public final String toString() {
        return "TerminationApplicationCancelAlert";
    }

    public TerminationApplicationCancelAlert(int i) {
        super(i);
    }
}
