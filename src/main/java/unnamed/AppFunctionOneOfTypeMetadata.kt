/*
 * Type metadata for a value that can match one of several object types, compared by name and
 * candidate list on top of the base type's own checks.
 */
package unnamed

class AppFunctionOneOfTypeMetadata(
    val name: String,
    description: String?,
    val matchOneOf: ArrayList<AppFunctionObjectTypeMetadata?>,
    isNullable: Boolean,
) : AppFunctionTypeMetadata(isNullable, description) {
    override fun toString(): String =
        "AppFunctionOneOfTypeMetadata(matchOneOf=$matchOneOf, isNullable=$isNullable, description=$description)"

    override fun equals(other: Any?): Boolean =
        if (!super.equals(other) || other !is AppFunctionOneOfTypeMetadata) {
            false
        } else {
            name == other.name && matchOneOf == other.matchOneOf
        }

    /**
     * Mixes in the same fields that equals compares, so equal instances hash alike; the list's
     * hash depends on element order.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + matchOneOf.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
