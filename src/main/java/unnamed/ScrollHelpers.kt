/*
 * Static helpers for the vertical scroll modifier and a remembered ScrollState.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll

/** The vertical scroll modifier and its remembered state. */
object ScrollHelpers {
    /**
     * With enabled false the state keeps its position, but touch gestures no longer scroll it.
     */
    @JvmStatic fun verticalScroll(modifier: Modifier, state: ScrollState, enabled: Boolean): Modifier = modifier.verticalScroll(state, enabled)
    @JvmStatic fun rememberScroll(composer: Composer): ScrollState = ComposeRuntimeSupport.rememberScroll(composer)
}
