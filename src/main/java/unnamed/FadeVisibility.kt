/*
 * Composable wrapper over AnimatedVisibility that uses the default fadeIn and fadeOut as its enter
 * and exit transitions.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** Shows [content] while [visible], fading it in and out. */
@Composable
fun FadeVisibility(visible: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    AnimatedVisibility(visible = visible, modifier = modifier, enter = fadeIn(), exit = fadeOut()) {
        // The content stays composed while it fades out and leaves composition once the exit
        // finishes.
        content()
    }
}
