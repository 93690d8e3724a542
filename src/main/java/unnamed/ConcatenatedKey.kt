package unnamed

/**
 * Two-part implementation of [TopLevelKey].
 *
 * @param prefix First component of the combined key.
 * @param suffix Second component of the combined key. Concatenated to the prefix to make the full key.
 */
internal class ConcatenatedKey(
    private val prefix: String,
    private val suffix: String
) : TopLevelKey() {
    /**
     * The key is the two parts joined with no separator, e.g. "ab" + "c" gives "abc".
     */
    override fun describe(): String = "$prefix$suffix"

    /**
     * Equality compares the parts separately, so "ab"+"c" and "a"+"bc" differ even though both
     * describe as "abc".
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConcatenatedKey) return false

        if (prefix != other.prefix) return false
        if (suffix != other.suffix) return false

        return true
    }

    override fun hashCode() = 31 * prefix.hashCode() + suffix.hashCode()
}
