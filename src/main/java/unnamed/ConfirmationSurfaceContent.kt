/*
 * Draws the confirmation buttons as a composable function object. invoke runs inside restartGroup
 * with a fixed key and lays out a row with cancel first and then confirm.
 */
package unnamed

/**
 * The confirmation dialog's surface content (PlayerLifecycleHelper.confirmationContent): a confirm
 * and a cancel button; each hands [dialogState] to its callback.
 */
internal class ConfirmationSurfaceContent(
    private val dialogState: NotificationsAction,
    private val onDismiss: Function1<Any, Unit>,
    private val onConfirm: Function1<Any, Unit>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        restartGroup(340338676, composer, changed) {
            androidx.compose.foundation.layout.Row {
                // Both buttons hand the same dialogState to their callbacks, so only which
                // callback runs tells the two outcomes apart.
                androidx.compose.material3.TextButton(onClick = { onDismiss(dialogState) }) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.common_cancel))
                }
                androidx.compose.material3.TextButton(onClick = { onConfirm(dialogState) }) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(net.cj.cjhv.gs.tving.R.string.common_confirm))
                }
            }
        }
    }
}
