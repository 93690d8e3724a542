/*
 * Serializes and deserializes WishHistoryRoute as a structure with one optional string element,
 * instanceId, at index 0.
 */
package unnamed

internal object WishHistoryRouteSerializer : GeneratedSerializer<WishHistoryRoute> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ralromex.core.nav.TvingRoute.History.Wish", this, 1).apply {
            // The true flag marks instanceId as optional, so input without it is still accepted by
            // the decode loop.
            addElement("instanceId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): WishHistoryRoute {
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        // bit mask of the elements that were present
        var seen = 0
        var instanceId: String? = null
        while (reading) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    instanceId = composite.decodeStringElement(descriptor, 0)
                    // Only one element exists, so the mask is set to 1 rather than or-ed. It stays
                    // 0 when instanceId is absent, and both values go to the constructor.
                    seen = 1
                }
                else -> Errors.unknownField(index)
            }
        }
        composite.endStructure(descriptor)
        return WishHistoryRoute(seen, instanceId)
    }

    override fun serialize(encoder: Encoder, value: WishHistoryRoute) {
        val instanceId = value.instanceId
        val composite = encoder.beginStructure(descriptor)
        // the id is only written when it differs from its default
        if (composite.encodesDefaults(descriptor) || instanceId != RouteDefaults.instanceId()) {
            composite.encodeStringElement(descriptor, 0, instanceId)
        }
        composite.endStructure(descriptor)
    }
}
