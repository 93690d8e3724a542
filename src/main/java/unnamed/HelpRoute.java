/*
 * A MembershipKeyBase whose instances all compare equal and share one constant hash, so any
 * HelpRoute, whatever its code, matches HELP and prints as Help.
 */
package unnamed;

public final class HelpRoute extends MembershipKeyBase {
    public static final HelpRoute HELP = new HelpRoute(1);

    public HelpRoute(int code) {
        super(code);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return !(other instanceof HelpRoute) ? false : true;
    }

    @Override
    public int hashCode() {
        return -1043627994;
    }

    @Override
    public String toString() {
        return "Help";
    }
}
