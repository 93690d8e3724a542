package unnamed

import android.app.Activity
import android.content.Intent
import com.ralromex.web.legacy.ScaleupWebActivity

/** Opens a legacy web page (address, title, page type) in the legacy web screen, as the main navigator does. */
object LegacyWebViewLauncher {
    @JvmStatic
    fun open(activity: Activity, page: LegacyWebView2) {
        activity.startActivity(
            Intent(activity, ScaleupWebActivity::class.java).apply {
                putExtra("setURL", page.url)
                putExtra("setTitle", page.title)
                putExtra("setPage", page.pageType)
            })
    }
}
