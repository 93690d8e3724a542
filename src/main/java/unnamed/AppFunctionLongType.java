package unnamed;

/**
 * Type metadata for long types.
 *
 * @param isNullable whether this type is nullable
 * @param description the description of this type
 */
public final class AppFunctionLongType extends AppFunctionTypeMetadata{
    public AppFunctionLongType(boolean isNullable, String description) {
        super(isNullable, description);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Equal only to another AppFunctionLongType with equal base fields.
            return !(other instanceof AppFunctionLongType) ? false : super.equals(other);
        }
    }

    @Override
    public String toString() {
        return "AppFunctionLongTypeMetadata(isNullable=" + super.isNullable + ", description=" + super.description + ')';
    }
}
