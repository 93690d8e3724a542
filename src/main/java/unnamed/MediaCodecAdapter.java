/*
 * Adapts an android.media.MediaCodec to CodecAdapter, and most methods forward directly to the
 * codec. Input and output buffers are dequeued with a zero timeout, so callers poll and must
 * handle negative indices. On API 35 and later, when a LoudnessCallbackOwner is given, the codec
 * is registered with it at construction and removed again at release. release stops the codec
 * first only on API 30 to 32, then releases it.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class MediaCodecAdapter implements CodecAdapter {
    public final MediaCodec codec;
    public final LoudnessCallbackOwner listener;

    public MediaCodecAdapter(MediaCodec mediaCodec, LoudnessCallbackOwner loudnessCallbackOwner) {
        this.codec = mediaCodec;
        this.listener = loudnessCallbackOwner;
        // Registration needs both API 35 and a non-null owner. release checks the same pair, so
        // adding and removing stay matched.
        if (Build.VERSION.SDK_INT < 35 || loudnessCallbackOwner == null) {
            return;
        }
        loudnessCallbackOwner.addMediaCodec(mediaCodec);
    }

    @Override // unnamed.CodecAdapter
    public final void flush() {
        this.codec.flush();
    }

    @Override // unnamed.CodecAdapter
    public final MediaFormat getOutputFormat() {
        return this.codec.getOutputFormat();
    }

    @Override // unnamed.CodecAdapter
    public final void queueInputBuffer(int i, int i2, int i3, long j) {
        // Arguments are reordered: offset is fixed at 0, i2 is the size, and i3 becomes the flags
        // after timestamp j.
        this.codec.queueInputBuffer(i, 0, i2, j, i3);
    }

    @Override // unnamed.CodecAdapter
    public final void queueSecureInputBuffer(int i, CryptoBuffer cryptoBuffer, long j, int i2) {
        // Input data is taken to start at offset 0 of the buffer.
        this.codec.queueSecureInputBuffer(i, 0, cryptoBuffer.cryptoInfo, j, i2);
    }

    @Override // unnamed.CodecAdapter
    public final void releaseOutputBuffer(int i) {
        // false returns the buffer to the codec without rendering it to the surface.
        this.codec.releaseOutputBuffer(i, false);
    }

    @Override // unnamed.CodecAdapter
    public final void setParameters(Bundle bundle) {
        this.codec.setParameters(bundle);
    }

    @Override // unnamed.CodecAdapter
    public final void setOutputSurface(Surface surface) {
        this.codec.setOutputSurface(surface);
    }

    @Override // unnamed.CodecAdapter
    public final ByteBuffer getInputBuffer(int i) {
        return this.codec.getInputBuffer(i);
    }

    @Override // unnamed.CodecAdapter
    public final ByteBuffer getOutputBuffer(int i) {
        return this.codec.getOutputBuffer(i);
    }

    @Override // unnamed.CodecAdapter
    public final void subscribeToVendorParameters(ArrayList arrayList) {
        this.codec.subscribeToVendorParameters(arrayList);
    }

    @Override // unnamed.CodecAdapter
    public final void unsubscribeFromVendorParameters(ArrayList arrayList) {
        this.codec.unsubscribeFromVendorParameters(arrayList);
    }

    @Override // unnamed.CodecAdapter
    public final void detachOutputSurface() {
        this.codec.detachOutputSurface();
    }

    @Override // unnamed.CodecAdapter
    public final void releaseOutputBufferAtTime(int i, long j) {
        // j is the render timestamp in nanoseconds handed to MediaCodec.releaseOutputBuffer(int,
        // long).
        this.codec.releaseOutputBuffer(i, j);
    }

    @Override // unnamed.CodecAdapter
    public final int dequeueInputBufferIndex() {
        // A zero timeout returns at once, giving -1 when no input buffer is free.
        return this.codec.dequeueInputBuffer(0L);
    }

    @Override // unnamed.CodecAdapter
    public final int dequeueOutputBufferIndex(MediaCodec.BufferInfo bufferInfo) {
        int dequeueOutputBuffer;
        // Skip "output buffers changed" (-3) results.
        do {
            dequeueOutputBuffer = this.codec.dequeueOutputBuffer(bufferInfo, 0L);
        } while (dequeueOutputBuffer == -3);
        // Other negative codes, such as -1 (try again later) and -2 (format changed), go back to
        // the caller.
        return dequeueOutputBuffer;
    }

    @Override // unnamed.CodecAdapter
    public final void setVideoScalingMode(int i) {
        this.codec.setVideoScalingMode(i);
    }

    @Override // unnamed.CodecAdapter
    public final void setOnFrameRenderedListener(OnFrameRenderedListener onFrameRenderedListener, Handler handler) {
        this.codec.setOnFrameRenderedListener(new FrameRenderedAdapter(this, onFrameRenderedListener, 1), handler);
    }

    @Override // unnamed.CodecAdapter
    public final void release() {
        int i;
        LoudnessCallbackOwner loudnessCallbackOwner = this.listener;
        MediaCodec mediaCodec = this.codec;
        try {
            i = Build.VERSION.SDK_INT;
            if (i >= 30 && i < 33) {
                mediaCodec.stop();
            }
        } finally {
            // This runs even if stop throws, so the owner is unregistered and the codec released
            // either way. The exception still propagates afterwards.
            if (Build.VERSION.SDK_INT >= 35 && loudnessCallbackOwner != null) {
                loudnessCallbackOwner.removeMediaCodec(mediaCodec);
            }
            mediaCodec.release();
        }
    }
}
