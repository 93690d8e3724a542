package unnamed

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Ties a bottom sheet dialog's window to its fragment's host screen: system bars that the host
 * hides (a fullscreen player) stay hidden while the sheet shows, and the bar icons keep the host's
 * light or dark look. Without a host window or dialog window nothing changes.
 */
fun BottomSheetDialog.attach(fragment: Fragment) {
    val hostWindow = fragment.activity?.window ?: return
    val dialogWindow = window ?: return
    val hostController = WindowCompat.getInsetsController(hostWindow, hostWindow.decorView)
    val controller = WindowCompat.getInsetsController(dialogWindow, dialogWindow.decorView)
    controller.isAppearanceLightStatusBars = hostController.isAppearanceLightStatusBars
    controller.isAppearanceLightNavigationBars = hostController.isAppearanceLightNavigationBars
    val hostInsets = ViewCompat.getRootWindowInsets(hostWindow.decorView)
    if (hostInsets != null && !hostInsets.isVisible(WindowInsetsCompat.Type.systemBars())) {
        controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        controller.hide(WindowInsetsCompat.Type.systemBars())
    }
}
