package unnamed

import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import com.ralromex.logger.TvingLog
import net.cj.cjhv.gs.tving.R

/**
 * Helper for showing player dialogs.
 *
 * All dialogs are guarded by [isDialogSuppressed] — when true,
 * the dialog is replaced with a Toast and the caller's action runs immediately.
 */
class PlayerDialogHelper(
    val host: Fragment,
    val networkSettings: ScreenStateProvider
) {
    val fragmentManager: FragmentManager = host.childFragmentManager

    /** Shorthand for `host.getString()` used throughout dialog message construction. */
    fun getString(resId: Int): String = host.getString(resId)

    /** Returns true when dialogs should be replaced with toasts: in picture-in-picture no dialog can show. */
    val isDialogSuppressed: Boolean
        get() = networkSettings.screenState.value.isInPip

    /**
     * Shows a TdsDialog with a single [message] and a confirm button.
     * When dialogs are suppressed, shows a toast instead.
     */
    fun showConfirmDialog(message: String?, function: () -> Unit = {}) {
        val logMessage = "showConfirmDialog() called with: message = $message"
        TvingLog.d("PlayerDialogHelper", logMessage, 3)
        // The message always contains literal text, so this check never skips the crash log.
        if (!StringChecks.isBlank(logMessage)) {
            try {
                // Crashlytics throws IllegalStateException when Firebase is not initialised;
                // logging is best effort and must not block the dialog.
                Firebase.crashlytics.log("PlayerDialogHelper> $logMessage")
            } catch (e: IllegalStateException) {
                // Crashlytics unavailable; the log line is skipped.
            }
        }
        if (isDialogSuppressed) {
            showToast(message)
            // When suppressed the callback runs right away, since no button will ever be pressed.
            function()
            return
        }
        val dialog =
            TdsDialogFactory.newDialog(
                TdsDialogData(
                    title = TdsDialogData.Title("", false),
                    description = message ?: "",
                    primaryButtonAction = TdsDialogData.ButtonAction(
                        text = UiText.Res(R.string.common_confirm)
                    ) { function() }
                ),
                false,
                { function() },
                null,
                0x4
            )
        dialog.showIn(fragmentManager)
    }

    /**
     * Shows a dialog warning the user about playing over mobile data.
     * The dialog has two actions:
     * 1. Confirm → calls [function]
     * 2. Cancel → calls [function1]
     *
     * When dialogs are suppressed, shows a toast instead.
     */
    fun showMobileNetworkWarningDialog(function: () -> Unit, function1: () -> Unit) {
        TvingLog.d("PlayerDialogHelper", "showMobileNetworkWarningDialog() called", 3)
        if (!StringChecks.isBlank("showMobileNetworkWarningDialog() called")) {
            try {
                Firebase.crashlytics.log("PlayerDialogHelper> showMobileNetworkWarningDialog() called")
            } catch (e: IllegalStateException) {
                // Crashlytics unavailable; the log line is skipped.
            }
        }
        if (isDialogSuppressed) {
            showToast(getString(R.string.dialog_description_setting_block_3g))
            // Suppression takes the cancel path, not confirm, so the setting is never changed
            // without a user choice.
            function1()
            return
        }
        val dialog =
            TdsDialogFactory.newDialog(
                TdsDialogData(
                    title = TdsDialogData.Title(
                        getString(R.string.dialog_default_title),
                        false
                    ),
                    description = getString(R.string.dialog_description_setting_block_3g),
                    primaryButtonAction = TdsDialogData.ButtonAction(
                        text = UiText.Raw(
                            value = getString(R.string.setting_change_now)
                        )
                    ) { function() },
                    secondaryButtonAction = TdsDialogData.ButtonAction(
                        text = UiText.Raw(value = getString(R.string.common_cancel))
                    ) { function1() }
                ),
                // Force close left at its default, not cancellable, cancel runs function1, no dismiss action.
                false, function1, null, 0x12
            )
        // Shown via the host's child manager directly under the fixed "TdsDialog" tag, unlike the
        // other dialogs.
        dialog.show(host.childFragmentManager, "TdsDialog")
    }

    /**
     * Shows a dialog for network disconnection.
     * Primary button → calls [function].
     * Secondary button (confirm) → calls [function1].
     *
     * When dialogs are suppressed, shows a toast instead.
     */
    fun showNetworkErrorDialog(function: () -> Unit, function1: () -> Unit) {
        val logMessage =
            "showNetworkErrorDialog() called with: onSettingsClicked = $function, onConfirmed = $function1"
        TvingLog.d("PlayerDialogHelper", logMessage, 3)
        if (!StringChecks.isBlank(logMessage)) {
            try {
                Firebase.crashlytics.log("PlayerDialogHelper> $logMessage")
            } catch (e: IllegalStateException) {
                // Crashlytics unavailable; the log line is skipped.
            }
        }
        if (isDialogSuppressed) {
            showToast(getString(R.string.dialog_network_disconnected))
            // Suppression treats the error as acknowledged and runs the confirm callback.
            function1()
            return
        }
        val dialog =
            TdsDialogFactory.newDialog(
                TdsDialogData(
                    title = TdsDialogData.Title(
                        getString(R.string.dialog_network_disconnected),
                        false
                    ),
                    primaryButtonAction = TdsDialogData.ButtonAction(
                        text = UiText.Res(R.string.cnplayer_msgboxnetworkconnectingright)
                    ) { function() },
                    secondaryButtonAction = TdsDialogData.ButtonAction(
                        text = UiText.Res(R.string.common_confirm)
                    ) { function1() }
                ),
                // Force close left at its default, not cancellable, no cancel action, dismiss runs function1.
                false, null, { function1() }, 0xA
            )
        dialog.showIn(fragmentManager)
    }

    /**
     * Shows a simple toast with the given [message].
     */
    fun showToast(message: String?) {
        if (message != null) {
            // Blank messages are dropped; no toast shows for empty or whitespace text.
            val msg = if (StringChecks.isBlank(message)) null else message
            if (msg != null) {
                // Context is null once the fragment is detached; the toast is then silently
                // skipped.
                host.context?.let { ctx ->
                    Toast.makeText(ctx, msg, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * Shows the adult content verification dialog.
     * When dialogs are suppressed, shows a toast instead.
     */
    fun showVerificationDialog(function: () -> Unit, function1: () -> Unit) {
        DebugLogger.debug(
            "PlayerDialogHelper",
            "showVerificationDialog() called with: onConfirmed = $function, onCancelled = $function1",
            false
        )
        if (isDialogSuppressed) {
            showToast(getString(R.string.dialog_description_adult_contents_verify))
            function1()
            return
        }
        // Prevent opening the same dialog when it's already shown
        val fs = fragmentManager
        // Pending transactions are flushed first; without that a dialog shown just before would
        // not be in the list yet and a duplicate could open.
        fs.executePendingTransactions()
        val fragments = fs.fragments
        for (f in fragments.filterIsInstance<TdsDialogFragment>()) {
            // The tag is the only duplicate key; it must match the tag used in show() below.
            if (f.tag == "VerificationDialog") {
                DebugLogger.warn(
                    "PlayerDialogHelper",
                    "Already showing verification dialog",
                    false
                )
                return
            }
        }

        val dialog =
            TdsDialogFactory.newDialog(
                TdsDialogData(
                    title = TdsDialogData.Title(
                        getString(
                            R.string.dialog_description_adult_contents_verify_title
                        ),
                        false
                    ),
                    description = getString(R.string.dialog_description_adult_contents_verify),
                    primaryButtonAction = TdsDialogData.ButtonAction(
                        text = UiText.Res(R.string.shorts_adult_verification_required_confirm)
                    ) { function() },
                    secondaryButtonAction = TdsDialogData.ButtonAction(
                        text = UiText.Res(R.string.common_cancel)
                    ) { function1() }
                ),
                // Force close left at its default, not cancellable, cancel runs function1, no dismiss action.
                false, { function1() }, null, 0x12
            )
        // Shown with the "VerificationDialog" tag so the duplicate check above can find it.
        dialog.show(fs, "VerificationDialog")
    }
}
