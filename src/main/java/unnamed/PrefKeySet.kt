/*
 * Holds five fixed preference constants, with the three keys also bundled into keyGroup. Every
 * instance is built from the same constants.
 */
package unnamed

class PrefKeySet {
    val primaryKey: BoundsChecker = PrefKeys.KEY_ORDINARY
    val secondaryKey: BoundsChecker = PrefKeys.KEY_BEST
    val tertiaryKey: BoundsChecker = PrefKeys.KEY_RESERVED
    val firstOption: BoundsChecker = PrefTags.TAG_TEN
    val secondOption: BoundsChecker = PrefTags.TAG_ELEVEN
    val keyGroup: PrefKeyGroup = PrefKeyGroup(primaryKey, secondaryKey, tertiaryKey)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PrefKeySet) {
            return false
        }
        // Equality goes through keyGroup instead of the three keys, plus the two options.
        return keyGroup == other.keyGroup && firstOption == other.firstOption && secondOption == other.secondOption
    }

    /**
     * Hashes the three keys one by one, in the same 31-multiplier chain as the two options.
     */
    override fun hashCode(): Int {
        var result = primaryKey.hashCode() * 31
        result = (secondaryKey.hashCode() + result) * 31
        result = (tertiaryKey.hashCode() + result) * 31
        result = (firstOption.hashCode() + result) * 31
        return secondOption.hashCode() + result
    }
}
