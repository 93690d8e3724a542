/*
 * Shows a confirm dialog for compiled callers. The two callbacks are wrapped as button actions
 * with the common confirm and cancel labels, and DialogContent draws that data inside a composable
 * lambda invoked on the given composer.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.ralromex.core.ui.dialog.model.TdsDialogData
import com.ralromex.core.ui.model.UiText
import net.cj.cjhv.gs.tving.R

object ConfirmDialogs {
    /** The TDS dialog card with a confirm and a cancel button, in the calling form of the compiled code. */
    @JvmStatic
    fun confirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Modifier?, composer: Composer, changed: Int) {
        val data = TdsDialogData(
            primaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_confirm, emptyList())) { onConfirm() },
            secondaryButtonAction = TdsDialogData.ButtonAction(UiText.Res(R.string.common_cancel, emptyList())) { onDismiss() },
        )
        // A null modifier falls back to the empty Modifier.
        val content: @Composable () -> Unit = { DialogContent(data, modifier ?: Modifier) }
        // The changed flags are passed through as given.
        composableLambdaInstance(-1708215634, true, content).invoke(composer, changed)
    }
}
