/*
 * Bundles three values into one serializable, covariant object that compares and hashes by the
 * content of all three.
 */
package unnamed

import java.io.Serializable

class MetadataTriple<out A, out B, out C>(val first: A, val second: B, val third: C) : Serializable {

    /**
     * Returns string representation including its [first], [second] and [third] values.
     */
    override fun toString(): String = "($first, $second, $third)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetadataTriple<*, *, *>) return false
        if (first != other.first) return false
        if (second != other.second) return false
        if (third != other.third) return false
        return true
    }

    override fun hashCode(): Int {
        // For example, components hashing to 1, 2 and 3 give 31 * (31 * 1 + 2) + 3 = 1026, and a
        // null component counts as 0.
        return 31 * (31 * (first?.hashCode() ?: 0) + (second?.hashCode() ?: 0)) + (third?.hashCode() ?: 0)
    }
}
