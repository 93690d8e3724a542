/*
 * Two filter modes, each carrying the lowercase string returned by getValue, such as "exclude" for
 * EXCLUDE.
 */
package unnamed;

public enum FilterMode {
    INCLUDE("include"),
    EXCLUDE("exclude");

    private final String value;

    public static final FilterModeCompanion Companion = new FilterModeCompanion();

    private FilterMode(final String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
