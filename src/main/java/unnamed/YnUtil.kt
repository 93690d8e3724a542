package unnamed

/** The server's "Y"/"N" form of a flag. */
object YnUtil {
    @JvmStatic fun toYn(value: Boolean): String = if (value) "Y" else "N"
}
