package unnamed

/** The genre screen, as the origin of its navigation requests. */
object GenreScreen
