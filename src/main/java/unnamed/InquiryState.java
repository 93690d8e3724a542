/*
 * Defines a singleton key, INSTANCE, that passes 0 to MembershipKeyBase, equals any InquiryState,
 * hashes to a fixed constant and prints as Inquiry.
 */
package unnamed;

public final class InquiryState extends MembershipKeyBase {
    public static final InquiryState INSTANCE = new InquiryState(0);
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality depends only on type, so a separately built InquiryState, even one with another
        // int, equals INSTANCE.
        if (!(obj instanceof InquiryState)) {
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        return -1751010230;
    }
    @Override
    public final String toString() {
        return "Inquiry";
    }
    public InquiryState(int i) {
        super(i);
    }
}
