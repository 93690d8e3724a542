package unnamed;

/** Which channels a member-state query keeps, by the user's state in them. */
public enum MembershipFilter {
    ALL,
    JOINED,
    INVITED,
    INVITED_BY_FRIEND,
    INVITED_BY_NON_FRIEND
}
