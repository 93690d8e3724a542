/*
 * Category identified only by its name: equality and hash use the name, and custom is always
 * reported false.
 */
package unnamed

class ReportCategory(
    val name: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ReportCategory && name == other.name
    }

    override fun hashCode(): Int = name.hashCode() * 31 + false.hashCode()

    override fun toString(): String = "ReportCategoryInfo(name='$name', custom=false)"
}
