/*
 * Serializes TvingRoute.ProductList with kotlinx.serialization as a structure with one optional
 * string element named type. Decoding reads element indexes until the decoder reports the end. It
 * then passes the ProductList constructor a presence flag and the value, which may be null.
 */
package unnamed

import com.ralromex.core.nav.TvingRoute
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor

@OptIn(InternalSerializationApi::class)
object TvingRouteProductListSerializer : GeneratedSerializer<TvingRoute.ProductList> {
    /**
     * The element is marked optional, so input without type still decodes.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.ralromex.core.nav.TvingRoute.ProductList") {
            element("type", childSerializers()[0].descriptor, isOptional = true)
        }

    /**
     * The descriptor takes element 0's descriptor from here, so the two stay in step.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(String.serializer())

    override fun deserialize(decoder: Decoder): TvingRoute.ProductList {
        val input = decoder.beginStructure(descriptor)
        var shouldDecode = true
        // Becomes 1 once type has been read. For input {} the constructor receives 0 and null.
        var index = 0
        var result: String? = null

        while (shouldDecode) {
            val decodedIndex = input.decodeElementIndex(descriptor)
            when (decodedIndex) {
                -1 -> shouldDecode = false
                0 -> {
                    result = input.decodeStringElement(descriptor, 0)
                    index = 1
                }
                else -> throw SerializationException("An unknown field for index $decodedIndex")
            }
        }

        // Closes the structure only after the loop has consumed every element.
        input.endStructure(descriptor)
        return TvingRoute.ProductList(index, result)
    }

    override fun serialize(encoder: Encoder, value: TvingRoute.ProductList) {
        val output = encoder.beginStructure(descriptor)
        // The default empty type is only written when the format asks for defaults.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.type != "") {
            output.encodeStringElement(descriptor, 0, value.type)
        }
        output.endStructure(descriptor)
    }
}
