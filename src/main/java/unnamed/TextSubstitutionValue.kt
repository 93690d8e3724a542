/*
 * Holds an original text and its substitution, a flag for which one is shown and an optional
 * layout cache. It compares, hashes and prints itself as a value made of all four fields.
 */
package unnamed

/**
 * original is fixed, while substitution, the flag and layoutCache are mutable. Because equals and
 * hashCode read all of them, changing any after the object is put in a hash-based set or map
 * changes its hash.
 */
class TextSubstitutionValue(val original : TextInput, var substitution : TextInput)
{
    var isShowingSubstitution : Boolean = false
    var layoutCache : LayoutCache? = null

    override fun equals(other : Any?) : Boolean
    {
        if (this === other) return true
        if (other !is TextSubstitutionValue) return false
        val that = other as TextSubstitutionValue
        if (original != that.original) return false
        if (substitution != that.substitution) return false
        if (isShowingSubstitution != that.isShowingSubstitution) return false
        // layoutCache counts too: two values that differ only in their caches are unequal, and two
        // null caches match.
        if (layoutCache != that.layoutCache) return false
        return true
    }

    override fun hashCode() : Int
    {
        var result = original.hashCode()
        result = 31 * result + substitution.hashCode()
        result = 31 * result + (isShowingSubstitution.hashCode())
        // A null cache adds 0, so hashing never needs a cache to be present.
        result = 31 * result + (layoutCache?.hashCode() ?: 0)
        return result
    }

    override fun toString() : String
    {
        return "TextSubstitutionValue(original=$original, substitution=$substitution, isShowingSubstitution=$isShowingSubstitution, layoutCache=$layoutCache)"
    }
}
