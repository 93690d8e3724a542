/*
 * Describes a boolean value type whose nullability and description live in the parent metadata
 * class; equality checks the type and then defers to the parent, and toString prints both fields.
 */
package unnamed;

public final class BooleanTypeMetadata extends AppFunctionTypeMetadata {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BooleanTypeMetadata)) {
            return false;
        }
        return super.equals(other);
    }

    @Override
    public final String toString() {
        return HashUtils.finish(new StringBuilder("AppFunctionBooleanTypeMetadata(isNullable=").append(isNullable).append(", description="),
                description, ')');
    }

    public BooleanTypeMetadata(boolean isNullable, String description) {
        super(isNullable, description);
    }
}
