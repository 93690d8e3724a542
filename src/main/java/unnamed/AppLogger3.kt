// Tagged debug and error logging of the player screens; every caller passes false as the third argument.
package unnamed

import com.ralromex.logger.TvingLog

// Also built as a value with a [kind] (the VOD detail screen's state holder, kind 20).
class AppLogger3(@JvmField val kind: Int) {
    companion object {
        @JvmStatic fun debug(tag: String, message: String?, flag: Boolean) = TvingLog.d(tag, message)
        @JvmStatic fun error(tag: String, message: String?, flag: Boolean) = TvingLog.e(tag, message)
    }
}
