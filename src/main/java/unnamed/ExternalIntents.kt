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

    /** Opens [url]: a web address in the app's web screen under [title], any other link (a deep link) with its handler. */
    @JvmStatic
    fun open(context: Context, url: String, title: String?) {
        val uri = android.net.Uri.parse(url)
        if (uri.scheme == "http" || uri.scheme == "https") {
            val web = Intent().setClassName(context, "com.ralromex.web.legacy.ScaleupWebActivity")
            openExternal(context, web.putExtra("setURL", url).putExtra("setTitle", title.orEmpty()))
        } else {
            openExternal(context, Intent(Intent.ACTION_VIEW, uri))
        }
    }
}
