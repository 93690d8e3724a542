// The download screen's hooks: how its fragments get download events and the window insets.
package unnamed

import android.app.Activity
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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

/** A screen that is told, while started, each time the window insets change. */
interface InsetsBinder {
    fun bindWindowInsets(windowInsetsStateProvider: WindowInsetsStateProvider): Boolean
}

/** Attaches a screen's window to the insets provider and tells the screen of each change while it is started. */
class ActivityDelegate {
    fun attach(activity: FragmentActivity?, windowInsetsStateProvider: WindowInsetsStateProvider) {
        if (activity == null) return
        windowInsetsStateProvider.attachView(activity.window.decorView)
        activity.lifecycleScope.launch {
            activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                windowInsetsStateProvider.windowInsetsState.collect {
                    (activity as? InsetsBinder)?.bindWindowInsets(windowInsetsStateProvider)
                }
            }
        }
    }
}

/** Pads the download screen's content (its android.R.id.primary container) by the system bars while the screen is started. */
class BindWindowInsetsJob(
    private val activity: FragmentActivity,
    private val windowInsetsStateProvider: WindowInsetsStateProvider,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            windowInsetsStateProvider.windowInsetsState.collect {
                activity.findViewById<View>(android.R.id.primary)
                    ?.updatePadding(top = it.systemBars.top, bottom = it.systemBars.bottom)
            }
        }
    }
}
