package unnamed

/**
 * Descriptor for the route, whose base URL must be present and whose title is optional.
 */
internal object AuthWebViewWithCheckSerializer : GeneratedSerializer<AuthWebViewWithCheckEvent> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.ralromex.core.nav.TvingRoute.AuthWebViewWithCheck", this, 2).apply {
            addElement("baseUrl", false)
            addElement("title", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)

    override fun deserialize(decoder: Decoder): AuthWebViewWithCheckEvent {
        val composite = decoder.beginStructure(descriptor)
        var reading = true
        // bit mask of the elements that were present
        var seen = 0
        var baseUrl: String? = null
        var title: String? = null
        while (reading) {
            // Each decoded element sets its bit, so bit 1 means baseUrl and bit 2 means title was
            // read.
            when (val index = composite.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    baseUrl = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    title = composite.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> Errors.unknownField(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask goes to the constructor, which can tell absent fields apart from decoded ones.
        return AuthWebViewWithCheckEvent(seen, baseUrl, title)
    }

    override fun serialize(encoder: Encoder, value: AuthWebViewWithCheckEvent) {
        val composite = encoder.beginStructure(descriptor)
        val baseUrl = value.baseUrl
        val title = value.title
        composite.encodeStringElement(descriptor, 0, baseUrl)
        // the title is only written when it differs from its default
        if (composite.encodesDefaults(descriptor) || title != "") {
            composite.encodeStringElement(descriptor, 1, title)
        }
        composite.endStructure(descriptor)
    }
}
