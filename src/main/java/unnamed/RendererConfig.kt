package unnamed

import android.content.Context
import androidx.media3.exoplayer.DefaultRenderersFactory

/** The renderers' context and whether extension renderers are used (a DefaultRenderersFactory mode). */
data class RendererConfig(val context: Context, val extensionRendererMode: Int)
