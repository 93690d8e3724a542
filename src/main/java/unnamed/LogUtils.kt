package unnamed

import com.ralromex.logger.TvingLog

/** Logging helpers over TvingLog. */
object LogUtils {
    @JvmStatic
    fun logError(prefix: String, message: String?) = TvingLog.e(prefix + message)

    /** The bytes as lower-case hex digits, two a byte. */
    @JvmStatic
    fun toHex(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
