/*
 * Wraps VodData as a shorts card item; equality, hash and text come only from data, so holders
 * with equal data compare equal.
 */
package unnamed

data class ShortsHolder(override val data: VodData) : ShortsCardItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShortsHolder) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        return data.hashCode()
    }

    override fun toString(): String {
        return "Shorts(data=$data)"
    }
}
