/*
 * Singleton-style state that passes 1 to MembershipKeyBase. Equality depends only on type, so any
 * two AddAccountState objects compare equal, and all of them share one constant hash, which keeps
 * equals and hashCode consistent.
 */
package unnamed;

public final class AddAccountState extends MembershipKeyBase {
    public static final AddAccountState INSTANCE = new AddAccountState(1);

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AddAccountState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1817875313;
    }

    @Override
    public final String toString() {
        return "AddAccount";
    }

    public AddAccountState(int i) {
        super(i);
    }
}
