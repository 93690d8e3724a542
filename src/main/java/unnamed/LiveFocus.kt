package unnamed

import com.ralromex.domain.home.type.BandType

/** A live focus card's image: as a live band's (its still shot, else its image). */
val ContentMappers.liveFocus: (BandType, TvingContent) -> String get() = ContentMapper.LIVE_MAPPER
