package unnamed;

/** Base of the keys of the membership screens; kind tells them apart. */
public abstract class MembershipKeyBase {
    public final int kind;

    public MembershipKeyBase(int kind) {
        this.kind = kind;
    }
}
