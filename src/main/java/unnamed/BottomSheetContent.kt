/*
 * Lays out a bottom sheet's body as a full-width column with centered children: a drag handle area
 * tied to the sheet state and coroutine scope comes first, then the caller's content. Through
 * sheetContentLayer the column hands its layer to sheetState.updateContentLayer, so the sheet
 * state keeps a reference to the layer that draws this content.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.CoroutineScope
import net.cj.cjhv.gs.tving.R

@Composable
internal fun BottomSheetContent(
    sheetState: SheetState,
    dragHandle: @Composable (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
    scope: CoroutineScope,
    showDragHandle: Boolean
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .sheetContentLayer { sheetState.updateContentLayer(this) },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The three descriptions are resolved here, during composition, because stringResource is
        // composable. They are then passed into SheetDragHandle.
        val collapseDescription = stringResource(R.string.m3c_bottom_sheet_collapse_description)
        val dismissDescription = stringResource(R.string.m3c_bottom_sheet_dismiss_description)
        val expandDescription = stringResource(R.string.m3c_bottom_sheet_expand_description)
        // The drag handle area gets the expand, collapse and dismiss accessibility actions
        DragHandleContainer {
            SheetDragHandle(
                sheetState,
                scope,
                showDragHandle,
                expandDescription,
                collapseDescription,
                dismissDescription,
                dragHandle
            )
        }
        // Caller content is emitted after the handle container, so it appears below the handle in
        // the column.
        content()
    }
}
