package unnamed

import com.ralromex.logger.TvingLog

/** The result handler that TvingTalkInitializer gives the chat client's init: it logs a failed init. */
class InitCallback {
    fun onInitFailed(e: SessionError) = TvingLog.e(e)
}
