/*
 * Turns arbitrary image data into ImageRequest2 objects during composition and remembers each
 * built request, so recomposition reuses it until its keys change. Both functions return an
 * existing ImageRequest2 unchanged when nothing needs adding; otherwise they build a request from
 * LocalContext.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

object PainterRememberHelper {
    @JvmField
    val ZeroPadding: Long = PackedValues.pack(0, 0, 0, 0)

    /**
     * A shared resolver of Size.ZERO, used instead of a remembered SizeAwareLayout when the
     * placeholder is ValueMapper2.NONE.
     */
    @JvmField
    val DEFAULT_PAINTER_STATE = FixedSizeResolver(Size.ZERO)

    /**
     * Returns [request] itself if it already is an [ImageRequest2], otherwise remembers one built for it.
     */
    @Composable
    fun rememberPainter(request: Any?): ImageRequest2 {
        if (request is ImageRequest2) return request

        val context = LocalContext.current
        // Keyed on context and request, so the request is rebuilt only when either one changes by
        // equality.
        return remember(context, request) {
            val builder = ImageRequestBuilder(context)
            builder.data = request
            builder.build()
        }
    }

    /**
     * Remembers an [ImageRequest2] for [request] with a size resolver chosen by [placeholder].
     *
     * An [ImageRequest2] that already has a size resolver is returned unchanged.
     */
    @Composable
    fun rememberPainterWithPlaceholder(
        request: Any?,
        placeholder: ScaleSource
    ): ImageRequest2 {
        if (request is ImageRequest2 && request.defined.sizeResolver != null) return request

        // A NONE placeholder takes the shared fixed resolver; any other placeholder keeps one
        // SizeAwareLayout per call site across recompositions.
        val sizeResolver: SizeResolver = if (placeholder == ValueMapper2.NONE) {
            DEFAULT_PAINTER_STATE
        } else {
            remember { SizeAwareLayout() }
        }

        if (request is ImageRequest2) {
            // Copies the request with the new resolver and clears its resolved lifecycle, size
            // resolver and scale. The copy is rebuilt when the request or the resolver changes.
            return remember(request, sizeResolver) {
                val builder = ImageRequest2.newBuilder(request)
                builder.sizeResolver = sizeResolver
                builder.resolvedLifecycle = null
                builder.resolvedSizeResolver = null
                builder.resolvedScale = null
                builder.build()
            }
        }

        val context = LocalContext.current
        return remember(context, request, sizeResolver) {
            val builder = ImageRequestBuilder(context)
            builder.data = request
            builder.sizeResolver = sizeResolver
            builder.resolvedLifecycle = null
            builder.resolvedSizeResolver = null
            builder.resolvedScale = null
            builder.build()
        }
    }
}
