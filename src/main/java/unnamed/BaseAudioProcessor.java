/*
 * Base for audio processors that separates configuration from activation: configure records a
 * pending input and output format, and flush copies them into the current formats, so a new
 * configuration takes effect only after the next flush. Output is handed over through
 * pendingOutput, which getOutput returns once and then resets to the empty buffer. End of stream
 * counts as finished only after that last buffer has been taken.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements EmptyBuffers {
    public boolean endOfStreamQueued;
    public ByteBuffer pendingOutput;
    public AudioFormat2 outputFormat;
    public AudioFormat2 pendingInputFormat;
    public ByteBuffer outputBuffer;
    public AudioFormat2 inputFormat;
    public AudioFormat2 pendingOutputFormat;


    public BaseAudioProcessor() {
        outputBuffer = EmptyBuffers.EMPTY_BUFFER;
        pendingOutput = outputBuffer;
        inputFormat = AudioFormat2.NOT_SET;
        this.outputFormat = AudioFormat2.NOT_SET;
        pendingInputFormat = AudioFormat2.NOT_SET;
        pendingOutputFormat = AudioFormat2.NOT_SET;
    }

    /**
     * Active means the subclass's onConfigure returned a format other than NOT_SET; because the
     * pending format is checked, the answer changes on configure, before any flush.
     */
    @Override
    public boolean isActive() { return pendingOutputFormat != AudioFormat2.NOT_SET ? true : false; }

    @Override
    public boolean isEnded() { return endOfStreamQueued && pendingOutput == EmptyBuffers.EMPTY_BUFFER; }

    @Override
    public ByteBuffer getOutput() {
        final ByteBuffer output = pendingOutput;
        pendingOutput = EmptyBuffers.EMPTY_BUFFER;
        return output;
    }

    @Override
    public final void flush(final AudioBuffer audioBuffer) {
        pendingOutput = EmptyBuffers.EMPTY_BUFFER;
        endOfStreamQueued = false;
        inputFormat = pendingInputFormat;
        this.outputFormat = pendingOutputFormat;
        onFlush();
    }

    @Override
    public final AudioFormat2 configure(final AudioFormat2 inputAudioFormat) throws AudioProcessorException {
        pendingInputFormat = inputAudioFormat;
        pendingOutputFormat = onConfigure(inputAudioFormat);
        return isActive() ? this.pendingOutputFormat : AudioFormat2.NOT_SET;
    }

    @Override
    public final void queueEndOfStream() {
        endOfStreamQueued = true;
        onQueueEndOfStream();
    }

    @Override
    public final void reset() {
        pendingOutput = EmptyBuffers.EMPTY_BUFFER;
        endOfStreamQueued = false;
        outputBuffer = EmptyBuffers.EMPTY_BUFFER;
        inputFormat = AudioFormat2.NOT_SET;
        this.outputFormat = AudioFormat2.NOT_SET;
        pendingInputFormat = AudioFormat2.NOT_SET;
        pendingOutputFormat = AudioFormat2.NOT_SET;
        onReset();
    }

    public abstract AudioFormat2 onConfigure(AudioFormat2 inputAudioFormat) throws AudioProcessorException;

    public void onFlush() {}

    public void onQueueEndOfStream() {}

    public void onReset() {}

    /**
     * Reuses the current buffer when its capacity is at least size, clearing it to position 0 and
     * limit equal to capacity; otherwise it allocates a direct buffer in native byte order.
     * Example: with capacity 4096, size 8192 allocates anew and size 1024 reuses. The returned
     * buffer also becomes the next getOutput result.
     */
    public final ByteBuffer replaceOutputBuffer(final int size) {
        if (outputBuffer.capacity() < size) {
            outputBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            outputBuffer.clear();
        }
        pendingOutput = outputBuffer;
        return outputBuffer;
    }


}
