/*
 * Draws a row of tappable reaction cells, one per ContentReaction entry, spaced 8 dp apart. Each
 * tap is reported to onSelect. The row keeps no selection state of its own, so the caller must
 * pass the new selection back in as selected for the dimming to change.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/** The reaction picker under the curtain-call title (SwitchLambda5 kind 9). */
object ReactionSelector {
    /**
     * One cell per [ContentReaction], [itemSize] dp square; the [selected] one is drawn in full, the
     * others dimmed, and a tap hands the reaction to [onSelect] while [enabled].
     */
    @JvmStatic
    fun show(
        selected: ContentReaction?,
        onSelect: Function1<Any?, Unit>,
        modifier: Modifier?,
        enabled: Boolean,
        itemSize: Float,
        iconSize: Float,
        showLabel: Boolean,
        animate: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // The row body is built as a lambda first and is only run through the composable lambda
        // instance below.
        val body: @Composable () -> Unit = {
            Row(modifier ?: Modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Entry declaration order sets the left-to-right order, and adding an enum entry
                // adds a cell.
                for (reaction in ContentReaction.entries) {
                    // With nothing selected every cell is fully opaque. For example, with three
                    // reactions A, B and C and B selected, A and C draw at 0.5 alpha. A tap sends
                    // the cell's reaction even when it is already selected, and a disabled row
                    // ignores taps.
                    Box(
                        Modifier.size(itemSize.dp)
                            .alpha(if (selected == null || selected == reaction) 1f else 0.5f)
                            .clickable(enabled = enabled) { onSelect(reaction) },
                        contentAlignment = Alignment.Center,
                    ) {
                        // The reaction's enum name is the text shown, sized to iconSize dp inside
                        // the itemSize-dp cell.
                        Text(reaction.name, Modifier.size(iconSize.dp))
                    }
                }
            }
        }
        // The body is wrapped with a fixed key and run at once with the caller's composer and
        // changed bits.
        composableLambdaInstance(-1873044302, true, body).invoke(composer, changed)
    }
}
