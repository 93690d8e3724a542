@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

import androidx.compose.ui.graphics.Color

/** Defaults of the shadowed icons (ComposeLayoutKt.IconWithLabel): a white icon over a shadow blurred by 4 dp. */
object IconDefaults {
    @JvmField val tint: Long = Color.White.value.toLong()
    @JvmField val blur: Float = 4f
}
