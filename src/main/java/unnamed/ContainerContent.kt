/*
 * Lays [content] out in a Box under [modifier] and runs it as a keyed, restartable composable
 * taking a composer and changed flags.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier

/** ContentContainer's content: [content] inside a box with [modifier]; [state] is what the observer's target was set to. */
class ContainerContent(
    private val modifier: Modifier,
    private val state: androidx.compose.runtime.MutableState<Any?>,
    private val content: androidx.compose.runtime.internal.ComposableLambda,
    private val kind: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    /**
     * Builds the box lambda on each call and runs it through a keyed composable lambda instance
     * with the caller's composer and flags.
     */
    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Box(modifier) {
                // Passes changed flags of 0, so the content learns nothing about its inputs from
                // its caller.
                content.invoke(androidx.compose.runtime.currentComposer, 0)
            }
        }
        androidx.compose.runtime.internal.composableLambdaInstance(-291176396, true, block).invoke(composer, changed)
    }
}
