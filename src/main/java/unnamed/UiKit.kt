package unnamed

import androidx.compose.ui.draw.clip

/** Modifier helpers the compiled layouts call through UiKit. */
object UiKit {
    @JvmStatic fun clip(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape): androidx.compose.ui.Modifier =
        modifier.clip(shape)
}
