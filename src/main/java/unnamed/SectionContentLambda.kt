/*
 * Unpacks the untyped composer and changed-bits arguments, then renders the tab's items through
 * composeBody as a full-width column of tappable titles.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The body of ContentDefaults.SectionContent's container: the tab's items one under the other by
 * title; a tap on an item hands it to [onItemClick].
 */
class SectionContentLambda(
    @JvmField val tabState: LiveTabContainerState,
    @JvmField val hostState: LiveHostState,
    @JvmField val onItemClick: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Both arguments arrive as Any?, so a non-Composer or non-Number argument throws
        // ClassCastException here.
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        composeBody(1000342491, composer, changed) {
            Column(Modifier.fillMaxWidth()) {
                // Reads tabState.items on every composition. Each row is full width and tappable,
                // with horizontal padding fixed at 16 dp and vertical padding taken from
                // ContentDefaults.spacingMedium.
                tabState.items.forEach { item ->
                    Text(
                        item.title,
                        Modifier.fillMaxWidth().clickable { onItemClick(item) }
                            .padding(horizontal = 16.dp, vertical = ContentDefaults.spacingMedium.dp),
                    )
                }
            }
        }
        // Returns Unit to satisfy the untyped Function2 signature.
        return Unit
    }
}
