/*
 * Converts WatchRoute to and from a structure with one optional string, instanceId, under a fixed
 * serial name. A missing element on input becomes LayoutMode.defaultInstanceId(). On output the
 * element is left out when it equals that default, unless the format asks for defaults.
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

/**
 * Serializer for [WatchRoute].
 */
@OptIn(InternalSerializationApi::class)
object WatchRouteSerializer : GeneratedSerializer<WatchRoute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ralromex.core.nav.TvingRoute.History.Watch", this, 1).apply {
            addElement("instanceId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): WatchRoute {
        val descriptor = this.descriptor
        val decoder2 = decoder.beginStructure(descriptor)
        var instanceId: String? = null
        var running = true
        // Set to 1 once instanceId is read, marking a decoded value rather than a default.
        var value: Int = 0

        while (running) {
            val index = decoder2.decodeElementIndex(descriptor)
            // Index -1 ends the loop; any index except 0 throws UnknownFieldException.
            if (index != -1) {
                if (index == 0) {
                    instanceId = decoder2.decodeStringElement(descriptor, 0)
                    value = 1
                } else {
                    throw UnknownFieldException(index)
                }
            } else {
                running = false
            }
        }

        decoder2.endStructure(descriptor)
        // The default is filled in only when no instanceId was decoded.
        return WatchRoute(instanceId ?: LayoutMode.defaultInstanceId())
    }

    override fun serialize(encoder: Encoder, value: WatchRoute) {
        val instanceId = value.instanceId
        val descriptor = this.descriptor
        val output = encoder.beginStructure(descriptor)
        // An instanceId equal to the default is dropped, so decoding the output yields that
        // default again; any other value is written.
        if (output.shouldEncodeElementDefault(descriptor, 0) || instanceId != LayoutMode.defaultInstanceId()) {
            output.encodeStringElement(descriptor, 0, instanceId)
        }

        output.endStructure(descriptor)
    }
}
