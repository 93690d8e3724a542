/*
 * Pairs an original text with an optional display text. It also holds a mutable layout cache and a
 * flag for whether the substitution is showing. Equality and hashing cover all four fields.
 */
package unnamed

class TextSubstitution(
    val originalText: String,
    var displayText: String?,
) {
    var layoutCache: TextLayoutState? = null
    /**
     * Starts false, so a new instance shows the original text.
     */
    var isShowingSubstitution: Boolean = false

    /**
     * Because equals and hashCode read the var fields, changing any of them changes equality and
     * the hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSubstitution) return false
        if (originalText != other.originalText) return false
        if (displayText != other.displayText) return false
        if (isShowingSubstitution != other.isShowingSubstitution) return false
        if (layoutCache != other.layoutCache) return false
        return true
    }

    override fun hashCode(): Int {
        var result = originalText.hashCode()
        result = 31 * result + (displayText?.hashCode() ?: 0)
        result = 31 * result + isShowingSubstitution.hashCode()
        result = 31 * result + (layoutCache?.hashCode() ?: 0)
        return result
    }

    /**
     * The string shows only the cache and the flag, not either text.
     */
    override fun toString(): String =
        "TextSubstitution(layoutCache=$layoutCache, isShowingSubstitution=$isShowingSubstitution)"
}
