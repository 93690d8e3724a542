/*
 * Holds a band together with its rank, its displayed rank, its name and its code, and gives it
 * value semantics. equals and hashCode use all five fields, and toString lists them in declaration
 * order.
 */
package unnamed

class ScheduleBandRef(
    val band: UnknownAd,
    val bandRank: Int,
    val bandRankDisplayed: Int,
    val bandName: String,
    val bandCode: String
) {
    override fun equals(other: Any?): Boolean {
        return when {
            // A reference to the same object returns true at once. Otherwise the fields are
            // compared in order, and the first mismatch returns false.
            this === other -> true
            other !is ScheduleBandRef -> false
            band != other.band -> false
            bandRank != other.bandRank -> false
            bandRankDisplayed != other.bandRankDisplayed -> false
            bandName != other.bandName -> false
            !bandCode.equals(other.bandCode) -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // The fields are folded in declaration order with the multiplier 31. For example, a band
        // hash of 1, ranks of 2 and 3, and both string hashes 0 give ((1·31+2)·31+3)·31·31 =
        // 985986.
        var result: Int = this.band.hashCode()
        result = result * 31 + Integer.hashCode(this.bandRank)
        result = result * 31 + Integer.hashCode(this.bandRankDisplayed)
        result = result * 31 + this.bandName.hashCode()
        return result * 31 + this.bandCode.hashCode()
    }

    override fun toString(): String {
        val stringBuilder: StringBuilder = StringBuilder()
        stringBuilder.append("ScheduleBandRef(band=")
        stringBuilder.append(this.band)
        stringBuilder.append(", bandRank=")
        stringBuilder.append(this.bandRank)
        stringBuilder.append(", bandRankDisplayed=")
        stringBuilder.append(this.bandRankDisplayed)
        stringBuilder.append(", bandName=")
        stringBuilder.append(this.bandName)
        stringBuilder.append(", bandCode=")
        stringBuilder.append(this.bandCode)
        stringBuilder.append(')')
        return stringBuilder.toString()
    }
}
