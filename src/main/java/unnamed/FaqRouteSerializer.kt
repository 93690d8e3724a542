/*
 * Encodes and decodes Faq as a structure with one optional string element, category, at index 0.
 * serialize writes category only when it differs from the empty default or the format asks for
 * defaults. deserialize starts from that same empty default and overwrites it from element 0 until
 * the decoder reports DECODE_DONE. Because the two sides share one default, an omitted field
 * round-trips to Faq(category = "").
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object FaqRouteSerializer : GeneratedSerializer<Faq> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ralromex.core.nav.TvingRoute.Faq") {
        element("category", String.serializer().descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun serialize(encoder: Encoder, value: Faq) {
        encoder.encodeStructure(descriptor) {
            // For example, Faq(category = "notice") writes the element, while Faq(category = "")
            // writes an empty structure unless the format has encodeDefaults enabled.
            if (shouldEncodeElementDefault(descriptor, 0) || value.category != "") {
                encodeStringElement(descriptor, 0, value.category)
            }
        }
    }

    override fun deserialize(decoder: Decoder): Faq {
        return decoder.decodeStructure(descriptor) {
            // Default used when the input omits category, matching the element being optional in
            // the descriptor.
            var category = ""

            while (true) {
                // Any index other than 0 disagrees with the one-element descriptor, so error()
                // throws IllegalStateException and decoding fails.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break

                    0 -> category = decodeStringElement(descriptor, 0)

                    else -> error("Unexpected index: $index")
                }
            }

            Faq(category = category)
        }
    }
}
