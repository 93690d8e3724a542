/*
 * Identifies a composition stack frame by group key and optional group offset, and bases equality,
 * hashing and text on those two fields alone.
 */
package unnamed

// The source information is accepted but not retained; it always reads as null.
class ComposeStackTraceFrame(
    val groupKey: Int,
    sourceInformation: MediaUtils?,
    val groupOffset: Int?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ComposeStackTraceFrame) return false
        if (groupKey != other.groupKey) return false
        if (groupOffset != other.groupOffset) return false
        return true
    }

    override fun hashCode(): Int {
        var result = groupKey.hashCode()
        // The lone multiply adds an extra factor of 31 with no term, so key 1 with a null offset
        // hashes to 31*31 = 961.
        result = 31 * result
        result = 31 * result + (groupOffset?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ComposeStackTraceFrame(groupKey=$groupKey, " +
            "sourceInfo=null, " +
            "groupOffset=$groupOffset" +
            ")"
    }
}
