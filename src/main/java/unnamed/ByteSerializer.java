/*
 * Serializes a Byte through kotlinx.serialization. Both directions share one primitive descriptor
 * of kind BYTE. deserialize reads a single byte from the Decoder and boxes it, while serialize
 * narrows the value to a byte and writes it with the Encoder.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;

import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.Decoder;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
public final class ByteSerializer implements KSerializer {
    public static final ByteSerializer instance = new ByteSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Byte", PrimitiveKind.BYTE.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return Byte.valueOf(decoder.decodeByte());
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed by byteValue, so an Integer 300 is written as 44
        // (300 - 256).
        byte value = ((Number)obj).byteValue();
        encoder.encodeByte(value);
    }
}
