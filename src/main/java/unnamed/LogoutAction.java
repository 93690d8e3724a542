/*
 * Represents the logout action as a value with a single identity: any LogoutAction equals any
 * other regardless of the id passed to the base class, hashes to one constant and prints as
 * Logout.
 */
package unnamed;

public final class LogoutAction extends MembershipKeyBase {
    public static final LogoutAction INSTANCE = new LogoutAction(1);

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof LogoutAction)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2075516625;
    }

    @Override
    public final String toString() {
        return "Logout";
    }

    public LogoutAction(int id) {
        super(id);
    }
}
