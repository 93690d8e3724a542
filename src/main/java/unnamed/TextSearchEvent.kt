/*
 * Click event, a subtype of BoardClickEvent, that carries a band's id, sequence, type, title and
 * more-URL. equals compares all five fields, and hashCode folds them in the same order with the
 * factor 31, counting null fields as 0.
 */
package unnamed

class TextSearchEvent(
    val bandId: String,
    val bandSequence: Int,
    val bandType: BandType2?,
    val title: String?,
    val moreUrl: String?
) : BoardClickEvent() {
    override fun hashCode(): Int {
        var result = bandId.hashCode()
        result = 31 * result + bandSequence.hashCode()
        result = 31 * result + (bandType?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (moreUrl?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSearchEvent) return false
        if (bandId != other.bandId) return false
        // bandSequence is compared by value, so two events with the same bandId but different
        // sequences are not equal.
        if (bandSequence != other.bandSequence) return false
        if (bandType != other.bandType) return false
        if (title != other.title) return false
        if (moreUrl != other.moreUrl) return false
        return true
    }

    override fun toString(): String {
        return "MoreClick(bandId=$bandId, bandSequence=$bandSequence, bandType=$bandType, title=$title, moreUrl=$moreUrl)"
    }
}
