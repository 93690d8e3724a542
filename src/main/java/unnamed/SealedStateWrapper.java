/*
 * Wraps a non-null PushSettings value as a MembershipKeyBase with key 3; a null argument throws at
 * construction.
 */
package unnamed;

public final class SealedStateWrapper extends MembershipKeyBase {
    public final PushSettings wrapped;
    public SealedStateWrapper(PushSettings pushToken) {
        super(3);
        pushToken.getClass();
        this.wrapped = pushToken;
    }
}
