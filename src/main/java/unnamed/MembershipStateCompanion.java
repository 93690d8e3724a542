package unnamed;

/** Companion of MembershipState2. */
public final class MembershipStateCompanion {
}
