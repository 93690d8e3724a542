/*
 * Converts Purchase to and from a structure of two optional string elements, url and page.
 * serialize leaves out a field that holds the empty string unless the format asks for defaults.
 * deserialize reads elements in any order and passes a bit mask of the fields present, together
 * with their values, to Purchase's constructor.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
object PurchaseSerializer : GeneratedSerializer<Purchase> {
    /**
     * The element order fixes index 0 as url and index 1 as page, and both serialize and
     * deserialize depend on these indices; both elements are marked optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ralromex.core.nav.TvingRoute.Purchase", this, 2).apply {
            addElement("url", true)
            addElement("page", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }

    override fun serialize(encoder: Encoder, value: Purchase) {
        val output = encoder.beginStructure(descriptor)
        // An empty url counts as the default and is skipped unless shouldEncodeElementDefault
        // returns true; page follows the same rule.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.url != "") output.encodeStringElement(descriptor, 0, value.url)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.page != "") output.encodeStringElement(descriptor, 1, value.page)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Purchase {
        val input = decoder.beginStructure(descriptor)
        var reading = true
        var seen = 0
        var readString: String? = null
        var str: String? = null
        while (reading) {
            val index = input.decodeElementIndex(descriptor)
            // An index of -1 signals that the decoder has no elements left.
            if (index == -1) {
                reading = false
            } else if (index != 0) {
                if (index != 1) throw UnknownFieldException(index)
                str = input.decodeStringElement(descriptor, 1)
                // Bit 1 marks url and bit 2 marks page; for example, input holding only page gives
                // seen = 2 and leaves readString null.
                seen = seen or 2
            } else {
                readString = input.decodeStringElement(descriptor, 0)
                seen = seen or 1
            }
        }
        input.endStructure(descriptor)
        // The mask tells which fields were present in the input.
        return Purchase(seen, readString, str)
    }
}
