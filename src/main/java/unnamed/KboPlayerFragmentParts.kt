package unnamed

import android.app.Activity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

// What KboPlayerFragment asks of its host, its window and its view model.

/**
 * Dismisses the bottom sheet (a dialog fragment) that the player host shows over the player, if one
 * is shown; false when the host is no fragment or shows none.
 */
fun PlayerHost.tryDismissAnimatedPlayerBottomSheet(): Boolean {
    val host = this as? Fragment ?: return false
    val sheet = host.childFragmentManager.fragments.lastOrNull { it is DialogFragment } as DialogFragment?
        ?: return false
    sheet.dismissAllowingStateLoss()
    return true
}

/** Landscape inside PlayerHostActivity is the full-screen player: the system bars are hidden until swiped in. */
fun enterLandscapeMode(activity: Activity) {
    val window = activity.window
    WindowCompat.setDecorFitsSystemWindows(window, false)
    WindowCompat.getInsetsController(window, window.decorView).apply {
        hide(WindowInsetsCompat.Type.systemBars())
        systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/**
 * Keeps the web player's view clear of the system bars and the display cutout, and records the
 * insets in the fragment's insets state.
 */
fun applyWindowInsets(fragment: KboPlayerFragment) {
    val view = fragment.requireView()
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
        fragment.backPressHandler.applyWindowInsets(v, insets)
        insets
    }
    ViewCompat.requestApplyInsets(view)
}

/** An activity whose layout has room for the sports player's right-hand meta area (KboPlayerFragment shows it only there). */
interface RightMetaHostActivity
