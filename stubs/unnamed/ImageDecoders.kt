// Stand-in for Coil's SVG decoder factory (coil-svg is not served): it declines every image, so Coil's own bitmap decoder takes it.
package unnamed

import coil.ImageLoader
import coil.decode.Decoder
import coil.fetch.SourceResult
import coil.request.Options

class VectorDecoder {
    class Factory : Decoder.Factory {
        override fun create(result: SourceResult, options: Options, imageLoader: ImageLoader): Decoder? = null
    }
}
