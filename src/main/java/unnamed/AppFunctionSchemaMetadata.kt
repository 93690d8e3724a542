/*
 * Identifies an app function schema by category, name and version. Equality compares all three and
 * the hash combines them, so instances work as map keys and set members. Only objects of exactly
 * this class compare equal.
 */
package unnamed

class AppFunctionSchemaMetadata(val category: String, val name: String, val version: Long) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AppFunctionSchemaMetadata
        return version == other.version && category == other.category && name == other.name
    }

    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    override fun toString(): String =
        "AppFunctionSchemaMetadata(category='$category', name='$name', version=$version)"
}
