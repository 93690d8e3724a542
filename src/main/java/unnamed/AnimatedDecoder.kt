package unnamed

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.os.Build
import coil.ImageLoader
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.ImageSource
import coil.fetch.SourceResult
import coil.request.Options
import java.nio.ByteBuffer
import kotlinx.coroutines.runInterruptible
import okio.ByteString.Companion.encodeUtf8

/** Decodes animated GIF and WebP images through the platform ImageDecoder (API 28+), starting the animation. */
class AnimatedDecoder(private val source: ImageSource) : Decoder {
    override suspend fun decode(): DecodeResult = runInterruptible {
        val bytes = source.source().readByteArray()
        val drawable = ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(bytes)))
        if (drawable is AnimatedImageDrawable) drawable.start()
        DecodeResult(drawable, false)
    }

    class Factory : Decoder.Factory {
        override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return null
            val animated = result.mimeType == "image/gif" || result.mimeType == "image/webp" ||
                result.source.source().rangeEquals(0, "GIF8".encodeUtf8())
            return if (animated) AnimatedDecoder(result.source) else null
        }
    }
}
