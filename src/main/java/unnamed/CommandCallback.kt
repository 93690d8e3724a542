package unnamed

import com.ralromex.logger.TvingLog

/**
 * The end of a page's setCurrentProfile (kind 0) or setUserInfo (kind 1): a failure is logged, a
 * success too.
 */
class CommandCallback(private val command: Any, private val kind: Int) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        val name = if (kind == 0) "setCurrentProfile" else "setUserInfo"
        val error = result.exceptionOrNull()
        if (error != null) {
            TvingLog.e("$name failed: ${error.message}")
        } else {
            TvingLog.d("$name done: $command")
        }
    }
}
