/*
 * Re-runs ContentBlock with its captured arguments when Compose restarts that group, keeping the
 * original changed and default flags.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.Modifier

/** Restarts ContentBlock. */
class ContentBlockRestart(
    private val modifier: Modifier, private val color: Long, private val shape: androidx.compose.ui.graphics.Shape,
    private val content: Function2<Composer, Int, *>, private val actions: ActionContent, private val changed: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The force argument is not read; bit 0 is set on the captured flags before
     * ComposeDimens.updateChangedFlags.
     */
    override fun invoke(composer: Composer, force: Int) =
        ContentBlock(modifier, color, shape, content, actions, composer, ComposeDimens.updateChangedFlags(changed or 1), defaults)
}
