package unnamed

import android.app.Activity
import android.content.Intent
import com.ralromex.web.legacy.ScaleupWebActivity

/** Opens a web page (the plan subscription page and the like) in the legacy web screen and waits for its result. */
object WebPageLauncher {
    @JvmStatic
    fun startForResult(activity: Activity, requestCode: Int, url: String?) {
        activity.startActivityForResult(Intent(activity, ScaleupWebActivity::class.java).putExtra("setURL", url), requestCode)
    }
}
