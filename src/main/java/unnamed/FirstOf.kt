package unnamed

/** The first entry, as a [T]; an empty list or an entry of another type fails. */
inline fun <reified T> List<*>.firstOf(): T = first() as T
