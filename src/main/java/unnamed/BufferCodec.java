/*
 * Declares operations on an untyped buffer object: create it, check it, delete it, copy into it,
 * encode it, write it out and decode bytes into it, plus sizing and comparing keys.
 */
package unnamed;

public interface BufferCodec {
    void write(Object buffer, Object src);

    void delete(Object buffer);

    boolean isValid(Object buffer);

    Object create();

    void encode(Object buffer, MeasureScope measureScope, EncodeOptions encodeOptions);

    int sizeOf(Key key);

    void writeTo(Object buffer, Buffer output);

    boolean keysEqual(Key first, Key second);

    int writeAssumeCapacity(Key key);

    void decode(Object buffer, byte[] bytes, int offset, int length, DecodeOptions decodeOptions);
}
