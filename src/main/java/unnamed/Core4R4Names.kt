// Small names the core's files use (bin core4, round 4).
package unnamed

/** Sent on a tab fragment's ScrollTop channel when its tab is selected. */
data object TabSelected

/** The width class of a window, as material's window size classes split it (under 600dp, under 840dp, wider). */
enum class WindowSize { Compact, Medium, Expanded }

/** The width class of a window [widthDp] wide. */
fun windowSizeOf(widthDp: Int): WindowSize = when {
    widthDp < 600 -> WindowSize.Compact
    widthDp < 840 -> WindowSize.Medium
    else -> WindowSize.Expanded
}

/** The width class of this context's current window. */
fun android.content.Context.windowSize(): WindowSize = windowSizeOf(resources.configuration.screenWidthDp)

/** Logs the lifecycle of a fragment's view under the fragment's name. */
class FragmentLifecycleLogger(private val name: String) : androidx.lifecycle.LifecycleEventObserver {
    override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        com.ralromex.logger.TvingLog.d(name, "view lifecycle: $event")
    }
}

/**
 * The floating web view's result: after a purchase it asks the detail screen to reload ("reload")
 * or to reload and play ("reloadAndPlay"); [onResult] gets whether playback should follow.
 */
class PurchaseResultListener(private val onResult: (Boolean) -> Unit) : androidx.fragment.app.FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: android.os.Bundle) {
        when (result.getString("value")) {
            "reloadAndPlay" -> onResult(true)
            "reload" -> onResult(false)
        }
    }
}
