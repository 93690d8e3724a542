/*
 * Type metadata for a float value, carrying a nullability flag and a description. Equality first
 * requires the other object to be an AppFunctionFloatTypeMetadata, then defers to the superclass
 * comparison.
 */
package unnamed;

public final class AppFunctionFloatTypeMetadata extends AppFunctionTypeMetadata {

    public AppFunctionFloatTypeMetadata(boolean isNullable, String description) {
        super(isNullable, description);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Other metadata types with equal fields are rejected here, before the superclass can
        // compare fields.
        if (!(other instanceof AppFunctionFloatTypeMetadata)) {
            return false;
        }
        return super.equals(other);
    }

    @Override
    public final String toString() {
        // The builder ends after "description="; closeWith receives the description and ')' to
        // finish the text.
        return HashUtils.closeWith(new StringBuilder("AppFunctionFloatTypeMetadata(isNullable=").append(this.isNullable).append(", description="), this.description, ')');
    }
}
