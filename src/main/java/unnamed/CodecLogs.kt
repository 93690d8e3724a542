package unnamed

/** Codec probe log lines say which decoder kind (secure or not) they are about. */
object CodecLogs {
    @JvmStatic
    fun format(message: String, isSecure: Boolean): String = "$message (secure: $isSecure)"
}
