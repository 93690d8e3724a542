package unnamed

import android.app.Dialog
import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * Gives a player sheet's dialog window the host window's system-UI state, so that opening the
 * sheet over a fullscreen player does not bring the status and navigation bars back.
 */
@Suppress("DEPRECATION")
fun applyDialogSettings(dialog: Dialog, fragment: Fragment) {
    val hostWindow = fragment.activity?.window ?: return
    val window = dialog.window ?: return
    window.decorView.systemUiVisibility = hostWindow.decorView.systemUiVisibility
    if (hostWindow.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN != 0) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}
