/*
 * A media3 renderers factory that builds a new DefaultRenderersFactory for each request, set up
 * from the two config objects, and returns that factory's renderers.
 */
package unnamed

import android.os.Handler
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.RenderersFactory
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.metadata.MetadataOutput
import androidx.media3.exoplayer.text.TextOutput
import androidx.media3.exoplayer.video.VideoRendererEventListener

/** The media3 default renderers, with the configured extension mode and decoder fallback. */
class RenderersProvider(val rendererConfig: RendererConfig, val decoderConfig: DecoderConfig) : RenderersFactory {
    /**
     * Each call applies the configured extension renderer mode and decoder fallback flag to a new
     * default factory. The handler and listeners pass through unchanged, so renderer events reach
     * the player that asked for the renderers.
     */
    override fun createRenderers(
        eventHandler: Handler,
        videoRendererEventListener: VideoRendererEventListener,
        audioRendererEventListener: AudioRendererEventListener,
        textRendererOutput: TextOutput,
        metadataRendererOutput: MetadataOutput,
    ): Array<Renderer> = DefaultRenderersFactory(rendererConfig.context)
        .setExtensionRendererMode(rendererConfig.extensionRendererMode)
        .setEnableDecoderFallback(decoderConfig.enableDecoderFallback)
        .createRenderers(eventHandler, videoRendererEventListener, audioRendererEventListener, textRendererOutput, metadataRendererOutput)
}
