/*
 * Contract for producing a byte array from an index, an input byte array and a length.
 */
package unnamed;

public interface ByteTransformer {
    byte[] transform(int index, byte[] data, int length);
}
