package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import net.cj.cjhv.gs.tving.R
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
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

/** The default slot contents of the app's sheets. */
object ComposableDefaults {
    /** The sheet's drag handle: material3's handle bar. */
    @JvmField
    val DRAG_HANDLE: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(1183562914, false, DefaultSheetSlot(0)) as Function2<Composer, Int, Unit>

    /** The default top of a sheet's content: the app's 40 x 4 handle, centred. */
    @JvmField
    val SHEET_CONTENT: Function2<Composer, Int, Unit> =
        androidx.compose.runtime.internal.composableLambdaInstance(1183562915, false, DefaultSheetSlot(1)) as Function2<Composer, Int, Unit>

    /** The default header of a sheet's column: the same handle. */
    @JvmField
    val COLUMN_HEADER: Function2<Composer, Int, Unit> = SHEET_CONTENT
}

/** The bodies of [ComposableDefaults]' slots; [kind] 0 is material3's drag handle, 1 the app's 40 x 4 handle. */
@OptIn(ExperimentalMaterial3Api::class)
class DefaultSheetSlot(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val materialHandle = @Composable { BottomSheetDefaults.DragHandle() }
        val appHandle = @Composable {
            Box(Modifier.fillMaxWidth().padding(top = 12.dp), contentAlignment = Alignment.Center) {
                Box(Modifier.size(40.dp, 4.dp).clip(RoundedCornerShape(8.dp)).background(colorResource(R.color.player_gray_50)))
            }
        }
        val slot = if (kind == 0) materialHandle else appHandle
        (slot as (Composer, Int) -> Unit)(composer, changed)
    }
}
