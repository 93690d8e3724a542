/*
 * kotlinx.serialization serializer for Kotlin Short, described as a primitive SHORT named
 * kotlin.Short.
 */
package unnamed;

import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
public final class ShortSerializer implements KSerializer {
    /**
     * Single shared instance; the class holds no per-instance state.
     */
    public static final ShortSerializer INSTANCE = new ShortSerializer();
    public static final PrimitiveSerialDescriptor DESCRIPTOR = new PrimitiveSerialDescriptor("kotlin.Short", PrimitiveKind.SHORT.INSTANCE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeShort();
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed with shortValue, so 70000 is written as 4464 rather
        // than rejected.
        encoder.encodeShort(((Number) obj).shortValue());
    }
}
