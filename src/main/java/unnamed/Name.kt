/*
 * Pairs a string with a flag that separates plain identifiers from special names. Only the
 * factories create one, and only special checks the text.
 */
package unnamed

/** A declaration's name in the reflection model: a plain identifier, or a special name written in angle brackets. */
class Name private constructor(private val name: String, val isSpecial: Boolean) : Comparable<Name> {
    fun asString(): String = name
    /**
     * Throws for special names, so callers must check isSpecial first.
     */
    val identifier: String get() = if (isSpecial) throw IllegalStateException("not identifier: $this") else name

    /**
     * Compares text only: identifier("<x>") and special("<x>") compare as 0 but are not equal.
     */
    override fun compareTo(other: Name): Int = name.compareTo(other.name)
    override fun equals(other: Any?): Boolean = other is Name && other.isSpecial == isSpecial && other.name == name
    override fun hashCode(): Int = name.hashCode() * 31 + isSpecial.hashCode()
    override fun toString(): String = name

    companion object {
        @JvmStatic fun identifier(name: String): Name = Name(name, false)
        /**
         * Both aliases call identifier, which accepts any text, including '<'.
         */
        @JvmStatic fun of(name: String): Name = identifier(name)
        @JvmStatic fun identify(name: String): Name = identifier(name)
        @JvmStatic fun special(name: String): Name {
            require(name.startsWith("<")) { "special name must start with '<': $name" }
            return Name(name, true)
        }
    }
}
