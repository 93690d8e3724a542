package unnamed

/** The band's type name as the answer sends it. */
fun Band.bandTypeName(): String? = bandType
