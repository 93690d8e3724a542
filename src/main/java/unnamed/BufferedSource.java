/*
 * Adds byte-array reads, skips and peeks to InputReader, each sized by a length argument.
 * readBytes, skipFully and peekBytes take a verify flag and return a boolean, and a peek position
 * is tracked apart from getPosition.
 */
package unnamed;

public interface BufferedSource extends InputReader {

    boolean readBytes(byte[] buffer, int index, int length, boolean verify);

    void readFromBuffer(int length, byte[] buffer, int offset);

    long getLength();

    long getPosition();

    boolean skipFully(int length, boolean verify);

    boolean peekBytes(byte[] buffer, int index, int length, boolean verify);

    long getPeekPosition();

    void advancePeekPosition(int length);

    int peekOrRead(int length, byte[] table, int offset);

    void readFully(byte[] buffer, int index, int length);

    int skip(int length);

    void resetPeekPosition();

    void advance(int length);
}
