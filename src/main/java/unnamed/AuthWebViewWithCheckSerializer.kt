/*
 * Serializes and deserializes AuthWebViewWithCheckEvent as a structure of two strings: a required
 * baseUrl at index 0 and an optional title at index 1. The descriptor and childSerializers list
 * the same two string elements in the same order. Both deserialize and serialize refer to elements
 * by those indices.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object AuthWebViewWithCheckSerializer : GeneratedSerializer<AuthWebViewWithCheckEvent> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ralromex.core.nav.TvingRoute.AuthWebViewWithCheck") {
            element("baseUrl", childSerializers()[0].descriptor)
            element("title", childSerializers()[1].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): AuthWebViewWithCheckEvent {
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        // bit mask of the elements that were present
        var seen = 0
        var baseUrl: String? = null
        var title: String? = null
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    baseUrl = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    title = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        composite.endStructure(descriptor)
        return AuthWebViewWithCheckEvent(seen, baseUrl, title)
    }

    override fun serialize(encoder: Encoder, value: AuthWebViewWithCheckEvent) {
        val composite = encoder.beginStructure(descriptor)
        val baseUrl = value.baseUrl
        val title = value.title
        composite.encodeStringElement(descriptor, 0, baseUrl)
        // the title is only written when it differs from its default
        if (composite.shouldEncodeElementDefault(descriptor, 1) || title != "") {
            composite.encodeStringElement(descriptor, 1, title)
        }
        composite.endStructure(descriptor)
    }
}
