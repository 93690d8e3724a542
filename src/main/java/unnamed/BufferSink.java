/*
 * Contract for configuring, filling, appending, seeking, mixing, trimming and flushing buffered
 * data, with ByteBuffer input taken by fill and append. It defines no behaviour of its own.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface BufferSink {

    void configure(int i, int i2, int i3, int i4, int i5);

    Object peek();

    void skip(int i);

    boolean isReady();

    Object getBuffer();

    void trim(int i);

    void flush();

    int find(int i, int i2);

    Object getState();

    void fill(ByteBuffer byteBuffer, int i);

    void append(ByteBuffer byteBuffer, int i);

    void seek(int i);

    int mix(int i, int i2, int i3);

    void setRange(int i, int i2);

    void setVolume(int i, int i2);

    void reset();

    int getPosition();

    void write(int i, long j, long j2);
}
