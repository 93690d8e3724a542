package unnamed

import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

/** Shows or hides the sheet as [visible] asks; once hidden, the latest dismiss callback runs. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SheetEffectLambda(
    private val visible: Boolean,
    private val sheetState: SheetState,
    private val onDismiss: State<*>,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (visible) {
            sheetState.show()
        } else if (sheetState.isVisible) {
            sheetState.hide()
            (onDismiss.value as Function0<*>).invoke()
        }
    }
}
