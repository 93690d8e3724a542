/*
 * Draws one list section: the caller's content inside a Box with the given modifier, wrapped in a
 * composable lambda instance under a fixed key and invoked with the caller's composer and change
 * flags.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

object ComposeSectionList {
    /** A section of a list screen (kind 2): [content] laid out in [modifier]. */
    @JvmStatic
    fun section(modifier: Modifier, content: Function2<Any?, Any?, Unit>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            Box(modifier) {
                // The content gets the composer current inside the Box and zero change flags, so
                // the section's flags are not passed on.
                content.invoke(currentComposer, 0)
            }
        }
        composableLambdaInstance(-1873044282, true, body).invoke(composer, changed)
    }
}
