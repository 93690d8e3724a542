package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import com.ralromex.logger.TvingLog

/** Starts an intent built by a screen (e.g. a share chooser); [startSafely] starts one from a context, logging when no app handles it. */
interface IntentLauncher {
    fun launch(intent: Intent)

    companion object {
        @JvmStatic
        fun startSafely(context: Context, intent: Intent) {
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                TvingLog.e(e)
            }
        }
    }
}
