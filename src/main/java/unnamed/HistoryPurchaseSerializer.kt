/*
 * Serializer for a route object with one optional string element, instanceId. Deserialization
 * reads elements until the decoder signals the end, rejects any index other than 0 with
 * UnknownFieldException, and uses generateInstanceId() when instanceId is absent. Serialization
 * writes instanceId only when the format asks for defaults or the value differs from
 * InstanceIds.defaultInstanceId().
 */
package unnamed

import kotlinx.serialization.UnknownFieldException

object HistoryPurchaseSerializer : ObjectSerializer<Purchase2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralromex.core.nav.TvingRoute.History.Purchase", this, 1).also {
	it.addElement("instanceId", true)
    }

    override fun childSerializers(): Array<out KSerializer<*>> = arrayOf(StringSerializers)

    override fun deserialize(decoder: Decoder): Purchase2 {
	var instanceId: String? = null
	// bit mask of the elements that were read
	var seen = 0
	var decode = true
	val beginStructure = decoder.beginStructure(descriptor)
        while (decode) {
	val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
	// -1 is the decoder's end-of-structure index, CompositeDecoder.DECODE_DONE.
	if (decodeElementIndex != -1) {
	    if (decodeElementIndex != 0) {
		throw UnknownFieldException(decodeElementIndex)
	    }
	    instanceId = beginStructure.decodeStringElement(descriptor, 0)
	    // Bit 1 marks that instanceId was present; an absent value falls back to its default.
	    seen = 1
	} else {
	    decode = false
	}
	}
	beginStructure.endStructure(descriptor)
        // An input with no instanceId element leaves it null, so a newly generated id is used.
        return Purchase2(instanceId ?: generateInstanceId())
    }

    override fun serialize(encoder: Encoder, value: Purchase2) {
        val instanceId = value.instanceId
	val beginStructure = encoder.beginStructure(descriptor)
	if (beginStructure.shouldEncodeElementDefault(descriptor) || instanceId != InstanceIds.defaultInstanceId()) {
	    beginStructure.encodeStringElement(descriptor, 0, instanceId)
	}
	beginStructure.endStructure(descriptor)
    }
}
