package unnamed

/** Throws the IllegalArgumentException that an argument check ends in. */
object ArgumentErrors {
    @JvmStatic fun report(message: String): Nothing = throw IllegalArgumentException(message)
}
