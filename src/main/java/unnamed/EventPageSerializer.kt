package unnamed

class EventPageSerializer : ObjectSerializer {

    /**
     * Only element 0, moveTab, is known; any other index reports an error and returns null.
     */
    override fun deserialize(decoder: Decoder): Any? {
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        var seenMask = 0
        var moveTab: String? = null
        while (reading) {
            val index = composite.decodeElementIndex(descriptor)
            if (index == -1) {
                reading = false
            } else {
                if (index != 0) {
                    SerializationErrors.unknownIndex(index)
                    return null
                }
                moveTab = composite.decodeStringElement(descriptor, 0)
                // Bit 0 of seenMask records that moveTab was read; if moveTab is absent, the mask
                // stays 0 and moveTab stays null.
                seenMask = 1
            }
        }
        composite.endStructure(descriptor)
        return OpenEventEvent(seenMask, moveTab)
    }

    override fun getDescriptor(): SerialDescriptor {
        return descriptor
    }

    override fun serialize(encoder: Encoder, value: Any?) {
        val event = value as OpenEventEvent
        val moveTab = event.moveTab
        val composite = encoder.beginStructure(descriptor)
        // The default empty value is written only when the format asks for defaults
        if (composite.shouldEncodeElementDefault(descriptor) || moveTab != "") {
            (composite as PurchaseHistoryScreens).encodeStringElement(descriptor, 0, moveTab)
        }
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializers.INSTANCE)
    }

    companion object {
        @JvmField
        val INSTANCE = EventPageSerializer()

        private val descriptor: SerialDescriptor

        /**
         * Declares one element, moveTab, marked optional by true so that input without it still
         * decodes.
         */
        init {
            val generatedDescriptor = GeneratedDescriptor("com.ralromex.core.nav.TvingRoute.EventPage", INSTANCE, 1)
            generatedDescriptor.addElement("moveTab", true)
            descriptor = generatedDescriptor
        }
    }
}
