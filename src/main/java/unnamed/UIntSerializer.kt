/*
 * Reads and writes a UIntBox through an inline descriptor named kotlin.UInt over the int
 * serializer, so what is stored is the box's Int value in both directions.
 */
package unnamed

/** Serializer for kotlin.UInt */
object UIntSerializer : ValueSerializer<UIntBox> {

    override val descriptor: InlineTypeDescriptor

    init {
        SerializerUtils.useIntCompanion(Int.Companion)
        descriptor = ChannelHelper.inlineDescriptor(IntValueSerializer.INSTANCE, "kotlin.UInt")
    }

    override fun deserialize(decoder: ValueDecoder): UIntBox =
        UIntBox(decoder.decodeInline(descriptor).decodeInt())

    override fun serialize(encoder: ValueEncoder, value: UIntBox) {
        encoder.encodeInline(descriptor).encodeInt(value.value)
    }
}
