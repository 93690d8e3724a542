/*
 * Holds a numeric version whose first three components become major, minor and patch, each -1 when
 * absent, with the rest kept in additionalParts; lengths over 1024 are passed to
 * EnumValidator.fail. isAtLeast compares only the first three levels, while equals also requires
 * the same runtime class and the same extra parts.
 */
package unnamed

abstract class BinaryVersion(vararg val components: Int) {
    val major: Int = components.getOrNull(0) ?: -1
    val minor: Int = components.getOrNull(1) ?: -1
    val patch: Int = components.getOrNull(2) ?: -1

    val additionalParts: List<Int> = if (components.size > 3) {
        if (components.size > 1024) {
            EnumValidator.fail("BinaryVersion with length more than 1024 are not supported. Provided length ${components.size}.")
        }
        components.asList().subList(3, components.size).toList()
    } else {
        emptyList()
    }

    /** This version is greater than or equal to the given [major], [minor], [patch]. */
    fun isAtLeast(major: Int, minor: Int, patch: Int) =
        when {
            // Decides on the first level that differs: 1.4.0 against (1, 3, 9) returns true at the
            // minor step and never looks at patch.
            this.major > major -> true
            this.major < major -> false
            this.minor > minor -> true
            this.minor < minor -> false
            else -> this.patch >= patch
        }

    override fun equals(other: Any?): Boolean =
        other != null &&
            javaClass == other.javaClass &&
            major == (other as BinaryVersion).major &&
            minor == other.minor &&
            patch == other.patch &&
            additionalParts == other.additionalParts


    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        return result + 31 * result + additionalParts.hashCode()
    }

    override fun toString(): String {
        // Stops at the first -1, so components (1, -1, 3) print as "1", and an empty array or a
        // leading -1 prints "unknown".
        val visibleVersionComponents = components.takeWhile { it != -1 }
        return if (visibleVersionComponents.isEmpty()) "unknown" else visibleVersionComponents.joinToString(".")
    }
}
