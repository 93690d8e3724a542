/*
 * Converts OpenLegacyWebEvent to and from a two-field structure, a required url and an optional
 * title, under a fixed serial name. deserialize reads elements in whatever order the decoder
 * yields them and tracks the ones that arrived in a bit mask. serialize writes url every time and
 * title only when it is non-empty or the format asks for defaults.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

/**
 * Serializer for [OpenLegacyWebEvent].
 */
@OptIn(InternalSerializationApi::class)
object AuthWebViewRouteSerializer : GeneratedSerializer<OpenLegacyWebEvent> {
    /**
     * Element order fixes the indexes used below: 0 is url and 1 is title, and only title is
     * marked optional.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ralromex.core.nav.TvingRoute.AuthWebView") {
            element("url", childSerializers()[0].descriptor)
            element("title", childSerializers()[1].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun deserialize(decoder: Decoder): OpenLegacyWebEvent {
        val descriptor = this.descriptor
        // All reads go through this composite decoder and must finish with the matching
        // endStructure on it.
        val decoder2 = decoder.beginStructure(descriptor)
        var running = true
        var seen = 0
        var title: String? = null
        var url: String? = null

        while (running) {
            // -1 means no more elements; any index other than 0 or 1 is rejected.
            val index = decoder2.decodeElementIndex(descriptor)
            when (index) {
                -1 -> running = false
                0 -> {
                    url = decoder2.decodeStringElement(descriptor, 0)
                    // Bit 1 marks url and bit 2 marks title: a payload holding only url ends with
                    // seen = 1, one with both gives 3. The mask is passed to the constructor with
                    // the values, which stay null if not read.
                    seen = seen or 1
                }
                1 -> {
                    title = decoder2.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        decoder2.endStructure(descriptor)
        return OpenLegacyWebEvent(seen, url, title)
    }

    override fun serialize(encoder: Encoder, value: OpenLegacyWebEvent) {
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        val url = value.url
        val title = value.title
        output.encodeStringElement(descriptor, 0, url)
        // An empty title is skipped unless the format encodes defaults, so it is written as
        // absent.
        if (output.shouldEncodeElementDefault(descriptor, 1) || title != "") {
            output.encodeStringElement(descriptor, 1, title)
        }

        output.endStructure(descriptor)
    }
}
