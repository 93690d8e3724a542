/*
 * Holds every argument of one sheet-host call so that Compose can rerun exactly that call when its
 * scope recomposes.
 */
package unnamed

/** Restart lambda of ComposeViewUtils' bottom sheet host: calls it again with the same arguments. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class BottomSheetRestartLambda(
    private val onDismiss: () -> Unit,
    private val modifier: Modifier,
    private val sheetState: androidx.compose.material3.SheetState,
    private val shape: androidx.compose.ui.graphics.Shape,
    private val containerColor: Long,
    private val scrimColor: Long,
    private val maxWidth: Float,
    private val header: Function2<UiComposer, Int, *>,
    private val content: ComposableBlock,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is ignored; changed is ORed with 1, the bit Compose reads as a forced
     * recomposition, before updateChangedFlags, while defaults passes through unchanged.
     */
    override fun invoke(composer: Composer, force: Int) =
        IconButton(onDismiss, modifier, sheetState, shape, containerColor, scrimColor, maxWidth, header, content, composer,
            ComposeDimens.updateChangedFlags(changed or 1), defaults)
}
