/*
 * Every MembershipState equals every other, and the constant hash code keeps equals and hashCode
 * consistent. INSTANCE is the shared value, and toString gives a fixed name.
 */
package unnamed;

public final class MembershipState extends MembershipKeyBase {
    public static final MembershipState INSTANCE = new MembershipState(1);

    public MembershipState(int i) {
        super(i);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof MembershipState) ? false : true;
    }

    public final int hashCode() {
        return -253282053;
    }

    public final String toString() {
        return "Membership";
    }
}
