/*
 * Composite key of two path parts and a label. It prints as primary value, secondary value and
 * label joined by slashes; equals and hashCode use the same three parts.
 */
package unnamed

class PathKey(
    val primary: PrimaryPath,
    val secondary: SecondaryPath,
    val label: String
) {
    override fun toString(): String = "${primary.value}/${secondary.value}/$label"
    /**
     * Computed as (primary hash * 31 + secondary hash) * 31 + label hash.
     */
    override fun hashCode(): Int = primary.hashCode().times(31).plus(secondary.hashCode()).times(31).plus(label.hashCode())

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        when {
            other is PathKey -> {
                if (primary != other.primary) return false
                if (secondary != other.secondary) return false
                if (label != other.label) return false
            }

            else -> return false
        }

        return true
    }
}
