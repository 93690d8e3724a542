/*
 * Contract that reports a class and decodes raw bytes into an object.
 */
package unnamed;

public interface BytesCodec {
    Class getType2();

    Object decode(byte[] bytes);
}
