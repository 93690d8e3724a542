package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * material3's modal bottom sheet in the compiled composables' call form (composer and changed
 * flags last): the app's sheets (ComposeViewUtils' sheet host) call it this way.
 */
@OptIn(ExperimentalMaterial3Api::class)
object BottomSheets {
    /** A sheet state that skips the half-expanded stop; [confirmValueChange] may veto a change. */
    @JvmStatic
    fun rememberState(confirmValueChange: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int): SheetState {
        val state = @Composable {
            rememberModalBottomSheetState(
                skipPartiallyExpanded = true,
                confirmValueChange = { value -> (confirmValueChange as Function1<Any?, Any?>?)?.invoke(value) as Boolean? ?: true },
            )
        }
        return (state as (Composer, Int) -> SheetState)(composer, 1)
    }

    /**
     * The sheet: [content] is its column's content; [onDismiss] runs when it is dragged away or the scrim is tapped. A NaN
     * [maxWidth] leaves the width unbounded; 0 colours and a null drag handle take material3's
     * defaults.
     */
    @JvmStatic
    fun sheet(
        onDismiss: Function0<*>, modifier: Modifier?, state: SheetState, maxWidth: Float, unused: Boolean,
        shape: Shape, containerColor: Long, contentColor: Long, scrimColor: Long, dragHandle: Function2<*, *, *>?,
        windowInsets: Any?, properties: Any?, content: Any, composer: Composer, changed: Int,
    ) {
        val sheet = @Composable {
            ModalBottomSheet(
                onDismissRequest = { onDismiss.invoke() },
                modifier = modifier ?: Modifier,
                sheetState = state,
                sheetMaxWidth = if (maxWidth.isNaN()) Dp.Unspecified else maxWidth.dp,
                shape = shape,
                containerColor = if (containerColor == 0L) BottomSheetDefaults.ContainerColor else Color(containerColor.toULong()),
                contentColor = if (contentColor == 0L) Color.Unspecified else Color(contentColor.toULong()),
                scrimColor = if (scrimColor == 0L) BottomSheetDefaults.ScrimColor else Color(scrimColor.toULong()),
                dragHandle = dragHandle?.let { handle -> { (handle as (Composer, Int) -> Any?).invoke(androidx.compose.runtime.currentComposer, 0) } },
            ) {
                // The content is a ColumnScope lambda (scope, composer, changed).
                (content as (Any?, Composer, Int) -> Any?).invoke(this, androidx.compose.runtime.currentComposer, 0)
            }
        }
        (sheet as (Composer, Int) -> Unit)(composer, 1)
    }

    /**
     * A menu sheet: [sheet] with material3's top-rounded shape when [shape] is null, and no drag
     * handle unless one is given; [content] is its column's content.
     */
    @JvmStatic
    fun menuSheet(
        onDismiss: Function0<*>, modifier: Modifier?, state: SheetState, shape: Shape?, containerColor: Long,
        contentColor: Long, elevation: Float, dragHandle: Function2<*, *, *>?, content: Any, composer: Composer,
        changed: Int, defaults: Int,
    ) = sheet(
        onDismiss, modifier, state, Float.NaN, false, shape ?: RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp),
        containerColor, contentColor, 0L, dragHandle, null, null, content, composer, changed,
    )
}
