package link

import android.app.Activity
import android.content.Intent
import com.ralromex.web.legacy.ScaleupWebActivity

object LinkOpener {
    /** Opens [url] in the app's web screen, titled [name]. */
    fun open(activity: Activity, name: String, url: String) {
        activity.startActivity(Intent(activity, ScaleupWebActivity::class.java).putExtra("setURL", url).putExtra("setTitle", name))
    }
}
