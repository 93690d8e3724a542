package unnamed

/** Hash codes built from several values in order. */
object HashUtil {
    @JvmStatic
    fun hash(vararg values: Any?): Int = values.contentHashCode()
}
