/*
 * An array codec for UnsignedShortArray built on ArrayCodecBase, with UnsignedShortSerializer for
 * the elements. Sizes come from the backing short array. Decoding appends each element to an
 * UnsignedShortArrayBuilder, and encoding writes each of the first i shorts as an inline element.
 */
package unnamed;

public final class UnsignedShortArrayCodec extends ArrayCodecBase {
    public static final UnsignedShortArrayCodec INSTANCE;

    static {
        UnsignedShort.companion.getClass();
        INSTANCE = new UnsignedShortArrayCodec(UnsignedShortSerializer.INSTANCE);
    }

    public UnsignedShortArrayCodec(ValueSerializer serializer) {
        super(serializer);
    }

    @Override // unnamed.ArrayCodecBase
    public final int collectionSize(Object obj) {
        return ((UnsignedShortArray) obj).storage.length;
    }

    @Override // unnamed.ArrayCodecBase
    public final void readElement(CompositeReader reader, int i, Object obj) {
        UnsignedShortArrayBuilder builder = (UnsignedShortArrayBuilder) obj;
        builder.getClass();
        short value = reader.decodeInlineElement(this.descriptor, i).decodeShort();
        UnsignedShort.Companion companion = UnsignedShort.companion;
        // Capacity is ensured before writing at index size, and size then grows by one. The value
        // goes to slot size, not slot i, so elements are appended in the order they are read.
        GrowableArray.ensureCapacityDefault(builder);
        short[] sArr = builder.samples;
        int i2 = builder.size;
        builder.size = i2 + 1;
        sArr[i2] = value;
    }

    @Override // unnamed.ArrayCodecBase
    public final Object toBuilder(Object obj) {
        short[] data = ((UnsignedShortArray) obj).storage;
        UnsignedShortArrayBuilder builder = new UnsignedShortArrayBuilder();
        // The builder starts with the array's elements and its full length, so later decoded
        // elements are appended after them.
        builder.samples = data;
        builder.size = data.length;
        builder.ensureCapacity(10);
        return builder;
    }

    @Override // unnamed.ArrayCodecBase
    public final Object empty() {
        short[] empty = new short[0];
        return new UnsignedShortArray(empty);
    }

    @Override // unnamed.ArrayCodecBase
    public final void writeContent(CompositeWriter writer, Object obj, int i) {
        short[] samples = ((UnsignedShortArray) obj).storage;
        writer.getClass();
        for (int i2 = 0; i2 < i; i2++) {
            ArrayElementDescriptor elementDescriptor = this.descriptor;
            // The writer is cast to PurchaseHistoryScreens, so any other writer type fails here
            // with a ClassCastException.
            ValueEncoder encoder = ((PurchaseHistoryScreens) writer).encodeInlineElement(elementDescriptor, i2);
            short s = samples[i2];
            UnsignedShort.Companion companion = UnsignedShort.companion;
            encoder.encodeShort(s);
        }
    }
}
