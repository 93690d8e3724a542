/*
 * Immutable record of a band's rank, displayed rank and name, compared field by field. hashCode
 * combines all three fields, so equal records hash equally, and toString prints them in
 * declaration order.
 */
package unnamed

class VoteShortsBandRef(
    @JvmField val bandRank: Int,
    @JvmField val bandRankDisplayed: Int,
    @JvmField val bandName: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VoteShortsBandRef) {
            return false
        }
        if (bandRank != other.bandRank) {
            return false
        }
        if (bandRankDisplayed != other.bandRankDisplayed) {
            return false
        }
        if (bandName != other.bandName) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Starts from bandRank times 31, folds in bandRankDisplayed through the mixing helper,
        // then adds the name's hash.
        val result = bandRank.hashCode() * 31
        val mixed = HashHelper.mixInt(bandRankDisplayed, result, 31)
        return bandName.hashCode() + mixed
    }

    override fun toString(): String {
        return StringConcat.append(
            StringBuilderHelper.buildTwoInts(
                bandRank,
                bandRankDisplayed,
                "VoteShortsBandRef(bandRank=",
                ", bandRankDisplayed=",
                ", bandName="
            ),
            bandName,
            ")"
        )
    }
}
