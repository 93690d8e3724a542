package unnamed

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * A tab title's onTextLayout (ComposableBlock's tab, kind 8): keeps the laid-out title's width in dp at
 * the tab's index of [widths], the list the tab row sizes its indicator by.
 */
class TabLayoutCallback(
    private val widths: SnapshotStateList<Any?>,
    private val index: Int,
    private val density: Density,
    private val kind: Int,
) : (TextLayoutResult) -> Unit {
    override fun invoke(result: TextLayoutResult) {
        val width: Dp = with(density) { result.size.width.toDp() }
        while (widths.size <= index) widths.add(null)
        widths[index] = width
    }
}
