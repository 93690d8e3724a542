package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.ralromex.logger.TvingLog

/** Hands an intent (a link, a deep link) to whichever app handles it; with none installed it is only logged. */
object ExternalIntents {
    @JvmStatic
    fun openExternal(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            TvingLog.e(e)
        }
    }

    @JvmStatic
    fun start(context: Context, intent: Intent) = openExternal(context, intent)

    @JvmStatic
    fun startActivitySafely(context: Context, intent: Intent) = openExternal(context, intent)
}
