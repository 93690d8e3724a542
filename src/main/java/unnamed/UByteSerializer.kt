/*
 * Serializes an unsigned byte as an inline wrapper around a signed Byte, so the format sees a
 * plain byte.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UByteSerializer : KSerializer<UByte> {
    override val descriptor: SerialDescriptor = ChannelHelper.inlinePrimitiveDescriptor(Byte.serializer(), "kotlin.UByte")

    override fun serialize(encoder: Encoder, value: UByte) {
        // toByte keeps the bit pattern, so 200u is written as -56.
        encoder.encodeInline(descriptor).encodeByte(value.toByte())
    }

    override fun deserialize(decoder: Decoder): UByte {
        // toUByte reverses this, so -56 is read back as 200u.
        return decoder.decodeInline(descriptor).decodeByte().toUByte()
    }
}
