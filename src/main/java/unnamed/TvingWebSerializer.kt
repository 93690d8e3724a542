/*
 * Hand-written kotlinx.serialization serializer for TvingWeb. It has three optional elements: url
 * and webViewType as strings, and animType as a nullable string. The descriptor takes each
 * element's descriptor from childSerializers by index, so the array order must match the element
 * order and the index branches in deserialize and serialize. Decoding reads indices until the end
 * signal and keeps the defaults (an empty string, or null) for absent elements. Encoding leaves
 * out any element still at its default, unless the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TvingWebSerializer : GeneratedSerializer<TvingWeb> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ralromex.core.nav.TvingRoute.TvingWeb") {
            // Marking the elements optional lets input that lacks them decode to the defaults set
            // in deserialize.
            element("url", childSerializers()[0].descriptor, isOptional = true)
            element("webViewType", childSerializers()[1].descriptor, isOptional = true)
            element("animType", childSerializers()[2].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): TvingWeb {
        val composite = decoder.beginStructure(descriptor)

        var loop = true
        // seen collects decoded indices as bits; for example, url and animType give 0b101, which
        // is 5.
        var seen = 0
        var url = ""
        var webViewType = ""
        var animType: String? = null

        while (loop) {
            val index = composite.decodeElementIndex(descriptor)
            // -1 is CompositeDecoder.DECODE_DONE, the decoder's signal that no elements remain.
            if (index == -1) {
                loop = false
                continue
            }
            when (index) {
                0 -> {
                    url = composite.decodeStringElement(descriptor, index)
                    seen = seen or (1 shl index)
                }
                1 -> {
                    webViewType = composite.decodeStringElement(descriptor, index)
                    seen = seen or (1 shl index)
                }
                2 -> {
                    // The current animType is passed as the previous value for the decoder to use
                    // if the element appears again.
                    animType = composite.decodeNullableSerializableElement(descriptor, index, String.serializer(), animType)
                    seen = seen or (1 shl index)
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // This closes the structure that beginStructure opened; the two calls must stay paired
        // around the loop.
        composite.endStructure(descriptor)
        return TvingWeb(
            url = url,
            webViewType = webViewType,
            animType = animType
        )
    }

    override fun serialize(encoder: Encoder, value: TvingWeb) {
        val animType = value.animType
        val webViewType = value.webViewType
        val url = value.url
        val composite = encoder.beginStructure(descriptor)
        // With url an empty string and animType null, only webViewType is written, unless the
        // format asks to encode defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || url != "") {
            composite.encodeStringElement(descriptor, 0, url)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || webViewType != "") {
            composite.encodeStringElement(descriptor, 1, webViewType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || animType != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, String.serializer(), animType)
        }
        composite.endStructure(descriptor)
    }
}
