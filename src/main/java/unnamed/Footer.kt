/*
 * A home band that carries only a type and an order. Its name is always empty, and every content
 * getter returns null, including the title, image and link URLs and the analytics event.
 */
package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude

data class Footer(
    override val bandType: BandType2,
    override val bandOrder: Int,
) : HomeBand {
    /**
     * Declared in the body rather than the constructor, so the hand-written equals, hashCode and
     * toString must list it themselves; because it is constant, it never makes two footers
     * unequal.
     */
    override val bandName: String = ""

    override fun getTitle(): String? = null

    override fun getSubtitle(): String? = null

    override fun getDescription(): String? = null

    override fun getImageUrl(): String? = null

    override fun getLinkUrl(): String? = null

    override fun getAmplitudeEvent(): Amplitude? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Footer) return false
        // Two footers are equal when their band type and order match.
        return bandType == other.bandType && bandName == other.bandName && bandOrder == other.bandOrder
    }

    override fun hashCode(): Int {
        var result = bandType.hashCode()
        result = 31 * result + bandName.hashCode()
        result = 31 * result + bandOrder.hashCode()
        return result
    }

    override fun toString(): String = "Footer(bandType=$bandType, bandName=$bandName, bandOrder=$bandOrder)"
}
