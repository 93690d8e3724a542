package com.lantalia.media.filter;

import java.nio.ByteBuffer;

/** An audio processing stage that the player inserts before its audio sink. */
public interface AudioFilter {
    /** Queues input and returns the number of bytes consumed. */
    int queueInputBuffer(ByteBuffer inputBuffer);

    void queueEndOfStream();

    void flush();

    void reset();
}
