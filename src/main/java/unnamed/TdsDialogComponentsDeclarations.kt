package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import com.ralromex.core.ui.dialog.model.TdsDialogData

// The TDS dialog composables in the calling form of the compiled code: an explicit Composer and change flags.

object TdsDialogComponents {
    /** The dialog card of [data] (DialogContent). */
    @JvmStatic
    fun DialogSurface(data: TdsDialogData, modifier: Modifier?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = { unnamed.DialogContent(data, modifier ?: Modifier) }
        composableLambdaInstance(-1529455921, true, content).invoke(composer, changed)
    }

    /** The dialog of [data], dismissed through [onDismiss] (TdsDialog). */
    @JvmStatic
    fun TdsDialog(
        data: TdsDialogData,
        onDismiss: () -> Unit,
        properties: DialogProperties?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val content: @Composable () -> Unit = { unnamed.TdsDialog(data, onDismiss, properties ?: DialogProperties()) }
        composableLambdaInstance(1218373561, true, content).invoke(composer, changed)
    }
}
