/*
 * Writes and reads a Tab as a two-element structure: moreUrl is required and always written, and
 * instanceId is optional. serialize writes the elements in descriptor order. deserialize accepts
 * them in any order, records which ones arrived in a bit mask, and passes that mask to Tab with
 * possibly null values.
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
object MoreBandTabSerializer : GeneratedSerializer<Tab> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ralromex.core.nav.TvingRoute.MoreBand.Tab", this, 2).apply {
            addElement("moreUrl", false)
            // The true flag marks instanceId as optional, so input that lacks it still decodes.
            addElement("instanceId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, value: Tab) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.moreUrl)
        // instanceId is left out when it equals LayoutMode.defaultInstanceId(), unless the format
        // asks for defaults to be encoded.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.instanceId != LayoutMode.defaultInstanceId()) {
            output.encodeStringElement(descriptor, 1, value.instanceId)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Tab {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var moreUrl: String? = null
        var instanceId: String? = null
        // Bit 0x1 means moreUrl was read and bit 0x2 means instanceId was read; input with only
        // moreUrl gives a mask of 1 and a null instanceId.
        var bitMask = 0
        var complete = false
        while (!complete) {
            // An index of -1 means the decoder has no more elements, which ends the loop.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> complete = true
                0 -> {
                    moreUrl = input.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 0x1
                }
                1 -> {
                    instanceId = input.decodeStringElement(descriptor, 1)
                    bitMask = bitMask or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return Tab(bitMask, moreUrl, instanceId)
    }
}
