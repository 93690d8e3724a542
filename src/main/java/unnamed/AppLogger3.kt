// Tagged debug and error logging of the player screens; every caller passes false as the third argument.
package unnamed

import com.ralromex.logger.TvingLog

object AppLogger3 {
    @JvmStatic fun debug(tag: String, message: String?, flag: Boolean) = TvingLog.d(tag, message)
    @JvmStatic fun error(tag: String, message: String?, flag: Boolean) = TvingLog.e(tag, message)
}
