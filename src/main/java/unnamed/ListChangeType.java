/*
 * Two kinds of list change, each holding its own name as its string value, plus a companion object
 * created when the class loads.
 */
package unnamed;

public enum ListChangeType {
    ADD("ADD"),
    DELETE("DELETE");

    public static final ListChangeTypeCompanion Companion;
    /**
     * Exposed through getValue; equal to the constant's name for both entries.
     */
    private final String value;

    static {
        Companion = new ListChangeTypeCompanion();
    }

    private ListChangeType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
