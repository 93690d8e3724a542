/*
 * Declares a byte sink that is also a WritableByteChannel; its write methods return a ContentSink
 * so calls can chain, except writeAllFrom, which returns a long.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface ContentSink extends ByteSink, WritableByteChannel {
    ContentSink writeRange(int start, byte[] source);
    ContentSink writeUtf8(String string);
    ContentSink writeLong(long v);
    Buffer2 buffer();
    @Override
    void flush();

    ContentSink writeAll(ByteSequence source);

    ContentSink emit();

    ContentSink writeDecimal(long v);
    long writeAllFrom(ByteSource source);
    ContentSink write(byte[] source);
    ContentSink writeByte(int b);
    ContentSink writeInt(int i);
    ContentSink writeShort(int s);
}
