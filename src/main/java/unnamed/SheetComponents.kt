/*
 * Wraps material3's ModalBottomSheet for callers that pass loosely typed arguments. Each optional
 * argument is cast back to its real type, and a missing or mistyped one falls back to the plain
 * Modifier, a remembered sheet state, or the BottomSheetDefaults shape and color. The sheet lambda
 * runs through restartGroup so it takes part in composition.
 */
package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object SheetComponents {
    /** A modal bottom sheet shown while [visible]; dismissing it runs [onDismiss]. */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun bottomSheet(
        visible: Boolean,
        onDismiss: Function0<*>,
        modifier: Modifier?,
        sheetState: Any?,
        shape: Any?,
        containerColor: Any?,
        content: Any,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The content must be a ColumnScope composable; anything else throws ClassCastException
        // here.
        val sheetContent = content as @Composable ColumnScope.() -> Unit
        val sheet: @Composable () -> Unit = {
            if (visible) {
                // While visible is false the sheet leaves composition, and a fallback sheet state
                // remembered here goes with it.
                ModalBottomSheet(
                    onDismissRequest = { onDismiss() },
                    modifier = modifier ?: Modifier,
                    sheetState = sheetState as? SheetState ?: rememberModalBottomSheetState(),
                    shape = shape as? Shape ?: BottomSheetDefaults.ExpandedShape,
                    containerColor = containerColor as? Color ?: BottomSheetDefaults.ContainerColor,
                    content = sheetContent,
                )
            }
        }
        restartGroup(-1101525171, composer, changed, sheet)
    }
}
