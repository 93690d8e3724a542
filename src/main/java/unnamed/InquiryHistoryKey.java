/*
 * Singleton key whose instances all compare equal to each other, with a fixed hash code and the
 * name InquiryHistory. INQUIRY_HISTORY is the shared instance.
 */
package unnamed;

public final class InquiryHistoryKey extends MembershipKeyBase {
    public static final InquiryHistoryKey INQUIRY_HISTORY = new InquiryHistoryKey(0);

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InquiryHistoryKey)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1235533590;
    }

    @Override
    public final String toString() {
        return "InquiryHistory";
    }

    public InquiryHistoryKey(int i) {
        super(i);
    }
}
