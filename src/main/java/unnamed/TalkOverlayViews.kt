@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier

/** The overlay over the talk room; a tap closes it. */
object TalkOverlayViews {
    @JvmStatic fun overlay(overlay: TalkOverlay, onClose: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) =
        composeBody(192599587, composer, changed) { Box(modifier.clickable { onClose.invoke() }) }
}
