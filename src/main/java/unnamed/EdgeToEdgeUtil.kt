package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat

object EdgeToEdgeUtil {
    /** Edge to edge lets the content draw behind the system bars; off, the window fits them. */
    @JvmStatic
    fun setEdgeToEdge(activity: Activity, enabled: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, !enabled)
    }
}
