// The download screen's hooks: how its fragments get download events and the window insets.
package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

/** Told of each download event, with the summary of the downloads when there is one. */
interface NavigationListener {
    fun onDownloadEvent(event: DownloadEvent, summary: DownloadSummary?)
}

/** The screen that forwards download events to the listener its content sets. */
interface DownloadNavigatorHost {
    fun setNavigationListener(navigationListener: NavigationListener)
}

/** A screen that attaches its window to the insets provider. */
interface ActivityAttacher {
    fun attach(fragmentActivity: FragmentActivity?, windowInsetsStateProvider: WindowInsetsStateProvider)
}

/** The download list's navigation; refresh reloads the list when the screen comes back. */
interface DownloadNavigator {
    fun refresh()
}

object EdgeToEdgeUtil {
    /** Edge to edge lets the content draw behind the system bars; off, the window fits them. */
    @JvmStatic
    fun setEdgeToEdge(activity: Activity, enabled: Boolean) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, !enabled)
    }
}
