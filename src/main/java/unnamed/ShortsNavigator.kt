package unnamed

import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment

/** Opens the shorts screens' dialogs over a fragment, as the player dialogs do. */
class ShortsNavigator(val appInfoSource: AppInfoSource) {
    fun showVerificationDialog(
        fragment: Fragment,
        screenStateProvider: ScreenStateProvider,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
    ) = PlayerDialogHelper(fragment, screenStateProvider).showVerificationDialog(onConfirm, onCancel)
}
