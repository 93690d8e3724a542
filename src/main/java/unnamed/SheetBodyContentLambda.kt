package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.ui.graphics.Shape

/**
 * The column content of ComposeViewUtils' bottom sheet (the sheet host passes it to
 * BottomSheets.sheet): the [header] slot, then the caller's [content].
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetBodyContentLambda(
    private val scope: ScopeHandle,
    private val state: SheetState,
    private val onDismiss: () -> Unit,
    private val containerColor: Long,
    private val shape: Shape,
    private val header: Function2<Composer, Int, *>,
    private val content: ComposableBlock,
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(columnScope: Any?, composer: Composer, changed: Int) {
        header.invoke(composer, 0)
        (content as Function2<Composer, Int, Any?>).invoke(composer, 0)
    }
}
