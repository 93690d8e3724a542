package unnamed

import com.ralromex.domain.home.type.BandType

/** A band's type as a page view reports it: its place among the band types and its name (value). */
class PageBandType(val type: BandType) {
    val ordinal: Int get() = type.ordinal
    val value: String get() = type.name
}
