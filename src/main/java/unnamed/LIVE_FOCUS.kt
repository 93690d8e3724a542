package unnamed

import com.ralromex.domain.home.type.BandType

/** The live focus band: the on-air live band type. */
val BandType.Companion.LIVE_FOCUS: BandType get() = BandType.LIVE_ONAIR
