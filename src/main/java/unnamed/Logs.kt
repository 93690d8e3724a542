package unnamed

import com.ralromex.logger.TvingLog

/** Warning log lines, with or without a tag. */
object Logs {
    @JvmStatic fun warn(message: String?) = TvingLog.w(message)

    @JvmStatic fun warn(tag: String, message: String?, additionalStackNumber: Int, mask: Int, marker: Any?) =
        TvingLog.w(tag, message, additionalStackNumber)
}
