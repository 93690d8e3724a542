package unnamed

import com.ralromex.logger.TvingLog

/** Player log lines, tagged by the component that writes them. */
object PlayerLogger {
    fun log(tag: String, message: String, isError: Boolean) {
        if (isError) TvingLog.e(tag, message) else TvingLog.d(tag, message)
    }

    @JvmStatic
    fun error(message: String?) = TvingLog.e(message)
}
