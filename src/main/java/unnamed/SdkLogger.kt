// The chat SDK's log calls (plain and tagged), written to TvingLog.
package unnamed

import com.ralromex.logger.TvingLog

object SdkLogger {
    @JvmStatic fun debug(message: String?) = TvingLog.d(message)
    @JvmStatic fun verbose(message: String?) = TvingLog.d(message)
    @JvmStatic fun log(message: String?) = TvingLog.d(message)
    @JvmStatic fun warning(message: String?) = TvingLog.w(message)
    @JvmStatic fun taggedDebug(tag: Any, message: String?) = TvingLog.d(tag.toString(), message)
    @JvmStatic fun taggedInfo(tag: Any, message: String?) = TvingLog.i(tag.toString(), message)
}
