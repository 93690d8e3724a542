package unnamed

import android.util.Log

/** Log lines of the chat SDK's stats collector. */
object StatLog {
    private const val TAG = "SendbirdStat"

    @JvmStatic fun debug(message: String) = Log.d(TAG, message)
    @JvmStatic fun verbose(message: String) = Log.v(TAG, message)
}
