package unnamed

/** The band's type in the home band types; null for a type they do not name. */
fun Band.bandType(): com.ralromex.domain.home.type.BandType? =
    com.ralromex.domain.home.type.BandType.entries.firstOrNull { it.name == bandType }
