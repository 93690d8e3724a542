/*
 * Reads into a byte buffer at an offset for a given length.
 */
package unnamed;

public interface InputReader {
    int read(byte[] buffer, int offset, int readLength);
}
