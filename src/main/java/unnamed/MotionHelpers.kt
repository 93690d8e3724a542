/*
 * Wraps composable content in a tappable box with a minimum height, run through composeBody under
 * a fixed group key. The InternalComposeApi opt-in lets it take a raw ComposableLambda and invoke
 * it with the current composer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object MotionHelpers {
    /** A box that [onClick] runs on a tap, at least [minHeight] dp high, around [content]. */
    @JvmStatic fun pressableBox(
        onClick: Function0<*>, interactions: PressSource, modifier: Modifier, enabled: Boolean, minWidth: Float, minHeight: Float,
        indication: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int,
    ) = composeBody(85238355, composer, changed) {
        // heightIn sets a floor, not a fixed height; clickable gets a null indication, so a tap
        // draws no feedback, and enabled false turns the click off.
        Box(modifier.heightIn(min = minHeight.dp).clickable(interactions, null, enabled) { onClick.invoke() }) { content.invoke(currentComposer, 0) }
    }
}
