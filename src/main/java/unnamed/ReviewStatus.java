/*
 * Review states, each holding the string code that getValue returns, e.g. APPROVED gives
 * "Approved".
 */
package unnamed;

public enum ReviewStatus {
    IN_REVIEW("InReview"),
    APPROVED("Approved");

    public static final ReviewStatusCompanion Companion = new ReviewStatusCompanion();
    private final String value;

    ReviewStatus(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
