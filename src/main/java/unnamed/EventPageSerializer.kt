/*
 * Reads and writes an OpenEventEvent as a structure with a single optional string element,
 * moveTab. deserialize loops over element indices until the decoder returns -1, rejects any index
 * other than 0, and passes the value it read, together with a mask of the fields it saw, to the
 * OpenEventEvent constructor. serialize leaves out moveTab when it is the empty string, unless the
 * format asks for defaults.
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
class EventPageSerializer : GeneratedSerializer<Any?> {

    override fun deserialize(decoder: Decoder): Any? {
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        var seenMask = 0
        var moveTab: String? = null
        // If moveTab never appears, seenMask stays 0 and moveTab stays null, and the constructor
        // receives both as they are.
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else {
                if (index != 0) {
                    throw SerializationException("An unknown field for index $index")
                }
                moveTab = composite.decodeStringElement(descriptor, 0)
                // Bit 0 records that element 0 was read; a repeated element just overwrites
                // moveTab.
                seenMask = 1
            }
        }
        composite.endStructure(descriptor)
        return OpenEventEvent(seenMask, moveTab)
    }

    /**
     * Every instance returns the descriptor shared in the companion, so all of them report the
     * same shape.
     */
    override val descriptor: SerialDescriptor get() = Companion.descriptor

    override fun serialize(encoder: Encoder, value: Any?) {
        val event = value as OpenEventEvent
        val moveTab = event.moveTab
        val composite = encoder.beginStructure(descriptor)
        // The default empty value is written only when the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor, 0) || moveTab != "") {
            composite.encodeStringElement(descriptor, 0, moveTab)
        }
        composite.endStructure(descriptor)
    }

    /**
     * Gives a single child serializer, which matches the one element in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    companion object {
        @JvmField
        val INSTANCE = EventPageSerializer()

        /** One element, moveTab, optional, so that input without it still decodes. */
        private val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.ralromex.core.nav.TvingRoute.EventPage") {
            element("moveTab", String.serializer().descriptor, isOptional = true)
        }
    }
}
