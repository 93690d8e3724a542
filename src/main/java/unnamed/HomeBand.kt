package unnamed

import com.ralromex.core.domain.analytics.model.Amplitude

/** A band of a home page: its type, name and order, and the content getters that each band answers. */
interface HomeBand {
    val bandType: BandType2
    val bandName: String
    val bandOrder: Int

    fun getTitle(): String?

    fun getSubtitle(): String?

    fun getDescription(): String?

    fun getImageUrl(): String?

    fun getLinkUrl(): String?

    fun getAmplitudeEvent(): Amplitude?

    /** The band's key in a list: its type and order. */
    fun getId(): String = "${bandType}_$bandOrder"
}
