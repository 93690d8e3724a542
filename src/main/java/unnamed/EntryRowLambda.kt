/*
 * Renders one list row for an index: it looks up the entry, lays its label row inside a column,
 * then draws the shared content block after it, all on the caller's composer.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** The row content of ActionRouter kind 19: the entry at the index, followed by the given [content] block. */
class EntryRowLambda(
    private val entries: List<*>,
    private val content: ComposableBlock,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        // A non-Int index throws ClassCastException, and an index outside the list throws
        // IndexOutOfBoundsException.
        val item = entries[index as Int]
        val block: @Composable () -> Unit = {
            Column {
                RowLabels.Row(item, null)
            }
        }
        val uiComposer = composer as Composer
        composableLambdaInstance(2039820996, true, block).invoke(uiComposer, changed as Int)
        content.invoke(uiComposer, 0)
        return Unit
    }
}
