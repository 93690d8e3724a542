/*
 * Serializes a MetaSearch as a two-element structure: keyword, which is always written, and
 * instanceId, which is optional. deserialize loops over decodeElementIndex until it returns -1,
 * recording in bitMask which elements arrived before it builds MetaSearch; serialize writes
 * keyword and writes instanceId only when a condition holds.
 */
package unnamed

object MetaSearchRouteSerializer : ObjectSerializer<MetaSearch> {
    override val descriptor: Descriptor = PluginDescriptor("com.ralromex.core.nav.TvingRoute.MetaSearch", this, 2).apply {
        addElement("keyword", false)
        // The optional flag lets decoders such as BundleDecoder skip instanceId when its key is
        // absent.
        addElement("instanceId", true)
    }

    override fun childSerializers(): Array<Serializer<*>> = arrayOf(StringSerializers.instance, StringSerializers.instance)

    override fun deserialize(
        decoder: ValueDecoder
    ): MetaSearch {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var continueLoop = true
        // Bit 0x1 marks keyword and 0x2 marks instanceId; reading both gives 3, keyword only gives
        // 1.
        var bitMask = 0
        var returnedValue: String? = null
        var returnedValue2: String? = null
        while (continueLoop) {
            when (val koidx = input.decodeElementIndex(descriptor)) {
                0 -> {
                    returnedValue = input.decodeStringElement(descriptor, koidx)
                    bitMask = bitMask or 0x1
                }

                1 -> {
                    returnedValue2 = input.decodeStringElement(descriptor, koidx)
                    bitMask = bitMask or 0x2
                }

                -1 -> continueLoop = false
                else -> CoroutineErrors.unknownIndex(koidx)
            }
        }
        input.endStructure(descriptor)
        return MetaSearch(
            bitMask = bitMask,
            _keyword = returnedValue,
            _instanceId = returnedValue2
        )!!
    }

    override fun serialize(
        encoder: ValueEncoder,
        value: MetaSearch
    ) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val self = value
        val writer = output as StructureEncoder
        writer.encodeStringElement(descriptor, 0, self.keyword)
        // instanceId is skipped unless defaults are encoded or it differs from
        // LayoutMode.newInstanceId().
        if ((writer.shouldEncodeDefaults(descriptor) || self.instanceId != LayoutMode.newInstanceId())) {
            writer.encodeStringElement(descriptor, 1, self.instanceId)
        }
        output.endStructure(descriptor)
    }
}
