/*
 * Three receipt states, each carrying its name as a string value; one shared Companion is created
 * with the enum.
 */
package unnamed;

public enum ReceiptStatus {
    NONE("NONE"),
    SENT("SENT"),
    READ("READ");

    private final String value;

    public static final ReceiptStatusCompanion Companion = new ReceiptStatusCompanion();

    ReceiptStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }
}
