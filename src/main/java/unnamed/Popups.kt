/*
 * Shows content in a Compose Popup placed by the given position provider, wrapped in composeBody
 * under a fixed key; a dismiss request runs onDismiss, and content is invoked with the current
 * composer and zero changed flags.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

object Popups {
    @JvmStatic fun popup(provider: PopupPositionProvider, onDismiss: Function0<*>, properties: PopupProperties, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
        composeBody(-1296978041, composer, changed) {
            Popup(provider, { onDismiss.invoke() }, properties) { content.invoke(currentComposer, 0) }
        }
}
