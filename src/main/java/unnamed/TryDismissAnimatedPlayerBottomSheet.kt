package unnamed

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
