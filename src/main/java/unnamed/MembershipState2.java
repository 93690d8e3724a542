/*
 * Membership states with their string values, plus a check that decides which states a
 * MembershipFilter admits.
 */
package unnamed;

public enum MembershipState2 {
    NONE("none"),
    INVITED("invited"),
    JOINED("joined"),
    LEFT("left");

    public static final MembershipStateCompanion Companion = new MembershipStateCompanion();
    private final String value;

    MembershipState2(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    /**
     * ALL admits every state, JOINED admits only JOINED, and the three INVITED filters admit only
     * INVITED. NONE and LEFT pass only ALL, and any other filter goes to Assertions.unreachable.
     */
    public final boolean matches$sendbird_release(MembershipFilter filter) {
        switch (filter) {
            case ALL:
                return true;
            case JOINED:
                return this == JOINED;
            case INVITED:
            case INVITED_BY_FRIEND:
            case INVITED_BY_NON_FRIEND:
                return this == INVITED;
            default:
                Assertions.unreachable();
                return false;
        }
    }
}
