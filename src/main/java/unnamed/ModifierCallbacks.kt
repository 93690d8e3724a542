@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Modifier callbacks of the compiled layouts. */
object ModifierCallbacks {
    /** A tap hands the compiled click lambda no argument. */
    @JvmStatic fun onEvent(modifier: Modifier, onEvent: Function1<*, *>): Modifier = ClickModifiers.clickable(modifier, onEvent)
}
