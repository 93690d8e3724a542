/*
 * Serializer for a route object with a required moreUrl at element 0 and an optional instanceId at
 * element 1. Deserialization loops until index -1 and sets one bit in seen for each element read:
 * 1 for moreUrl and 2 for instanceId. It then passes the mask and both possibly-null values to the
 * KeywordRequest constructor, and throws UnknownFieldException for any other index. Serialization
 * always writes moreUrl and writes instanceId only when defaults are requested or it differs from
 * InstanceIds.defaultInstanceId().
 */
package unnamed

import kotlinx.serialization.UnknownFieldException

object MoreBandOverlaySerializer : ObjectSerializer<KeywordRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.ralromex.core.nav.TvingRoute.MoreBand.Overlay", this, 2).also {
	// The second argument marks optionality: moreUrl is required and instanceId may be omitted.
	it.addElement("moreUrl", false)
	it.addElement("instanceId", true)
    }

    override fun childSerializers(): Array<out KSerializer<*>> =
	arrayOf(StringSerializers, StringSerializers)
    override fun deserialize(decoder: Decoder): KeywordRequest {

            var moreUrl: String? = null
            var instanceId: String? = null
            // bit mask of the elements that were read
            var seen = 0
            var decode = true
            val beginStructure = decoder.beginStructure(descriptor)
            while (decode) {
                val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
                if (decodeElementIndex != -1) {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            throw UnknownFieldException(decodeElementIndex)
                        }
                        instanceId = beginStructure.decodeStringElement(descriptor, 1)
                        // Worked example: an input with only instanceId gives seen = 2, and an
                        // input with both elements gives 1 or 2 = 3.
                        seen = seen or 2
                    } else {
                        moreUrl = beginStructure.decodeStringElement(descriptor, 0)
                        seen = seen or 1
                    }
                } else {
                    decode = false
                }
            }
            beginStructure.endStructure(descriptor)
            // The mask goes to the constructor unchanged, so a value that was not read arrives as
            // null with its bit clear.
            return KeywordRequest(seen, moreUrl, instanceId)
        }

    override fun serialize(encoder: Encoder, value: KeywordRequest) {
	val moreUrl = value.moreUrl
	val instanceId = value.instanceId
	val beginStructure = encoder.beginStructure(descriptor)
	beginStructure.encodeStringElement(descriptor, 0, moreUrl)
	// Skipping an instanceId equal to the default keeps output short, because decoding the omitted
	// element leaves its bit 2 clear.
	if (beginStructure.shouldEncodeElementDefault(descriptor) || instanceId != InstanceIds.defaultInstanceId()) {
	    beginStructure.encodeStringElement(descriptor, 1, instanceId)
	}
	beginStructure.endStructure(descriptor)
    }
}
