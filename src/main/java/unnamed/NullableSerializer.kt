/*
 * Wraps a ValueSerializer so it can handle null. Null values are written with encodeNull, and the
 * decoder's hasValue decides whether to read a value or return null. Non-null values go through
 * the wrapped serializer. Two wrappers are equal when their wrapped serializers are equal, and
 * hashCode follows the same rule.
 */
package unnamed

public class NullableSerializer(@JvmField val serializer: ValueSerializer) : ValueSerializer {
    override val descriptor: TypeDescriptor = NullableDescriptor(serializer.descriptor)

    override fun serialize(encoder: ValueEncoder, value: Any?) {
        if (value != null) {
            encoder.encodeWith(serializer, value)
        } else {
            encoder.encodeNull()
        }
    }

    override fun deserialize(decoder: ValueDecoder): Any? {
        return if (decoder.hasValue()) {
            decoder.decodeWith(serializer)
        } else {
            null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as NullableSerializer

        if (serializer != other.serializer) return false
        return true
    }

    override fun hashCode(): Int = serializer.hashCode()
}
