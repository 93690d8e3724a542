package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Point
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/** How a web menu opens from the main screen: over it, as its bottom tab, or as a home category. */
enum class PresentationKind { Modal, BottomTab, HomeCategory }

/** What the download tool tip is told to do. */
enum class DownloadToolTipEvent { DISMISS, SHOW }

/** A change to a tab's back stack, by kind. */
class StackAction(@JvmField val kind: Int)

/** Asks the live tab to show its channel list. */
object LiveTabRequest

/** The content (and episode) the home tab is asked to show as being watched. */
data class WatchingContentRequest(val contentId: String?, val episodeId: String?)

/** Drops events that come within interval of the last one let through. */
class ThrottleTimer(val interval: Duration = 1.seconds, val timeSource: TimeSource = TimeSource.Monotonic) {
    var lastMark: TimeMark? = null
}

fun FragmentManager.dismissFragmentByTag(tag: String) {
    (findFragmentByTag(tag) as? DialogFragment)?.dismissAllowingStateLoss()
}

fun FragmentManager.dismissAllDialogs() {
    fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
}

/** The player detail screen's fragment, wherever it is nested (MainActivity casts it to PlayerDetailFragment); null when none is shown. */
fun FragmentManager.findFragments(): Fragment? = PlayerLifecycleHelper.findFragmentOfType(this)

/** Hides the system bars (they come back for a moment on a swipe), or shows them again. */
fun Activity.setImmersiveMode(enabled: Boolean) {
    val controller = WindowCompat.getInsetsController(window, window.decorView)
    if (enabled) {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    } else {
        controller.show(WindowInsetsCompat.Type.systemBars())
    }
}

/** The display's size in pixels. */
fun getScreenSize(context: Context): Point = context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

/** Puts the device's details on the crash reports. */
object ErrorTrackingUtil {
    @JvmStatic fun setErrorTrackingDeviceInfo(params: Map<String, String>) {
        val crashlytics = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance()
        params.forEach { (key, value) -> crashlytics.setCustomKey(key, value) }
    }
}
