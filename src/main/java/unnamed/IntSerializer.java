package unnamed;

public final class IntSerializer implements ValueSerializer {
    public static final IntSerializer instance = new IntSerializer();
    /**
     * The descriptor is named "kotlin.Int" and is a primitive, so the format encodes a plain
     * integer.
     */
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", StateSentinel.INT);

    @Override
    public final ValueDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        // Any Number is accepted and narrowed to int, so a Long above Integer.MAX_VALUE loses its
        // high bits.
        encoder.encodeInt(((Number) obj).intValue());
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return Integer.valueOf(decoder.decodeInt());
    }
}
