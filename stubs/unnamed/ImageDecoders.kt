// Stand-ins for Coil's GIF and SVG decoder factories (coil-gif, coil-svg are not served): each declines every image, so Coil's own bitmap decoder takes it.
package unnamed

import coil.ImageLoader
import coil.decode.Decoder
import coil.fetch.SourceResult
import coil.request.Options

class AnimatedDecoder {
    class Factory : Decoder.Factory {
        override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? = null
    }
}

class VectorDecoder {
    class Factory : Decoder.Factory {
        override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? = null
    }
}
