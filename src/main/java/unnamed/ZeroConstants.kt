package unnamed

/** Zero values packed into longs: no inset expansion, an empty size. */
object ZeroConstants {
    const val NONE = 0L
    const val ZERO_SIZE = 0L
    const val ZERO_INT = 0
}
