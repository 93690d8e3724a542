/*
 * Two roles, NONE and OPERATOR, each carrying the lowercase string that getValue returns, plus one
 * shared Companion instance.
 */
package unnamed;

public enum Role {
    NONE("none"),
    OPERATOR("operator");
    private final String value;

    public static final RoleCompanion Companion = new RoleCompanion();

    public final String getValue() {
        return this.value;
    }

    private Role(final String value) {
        this.value = value;
    }
}
