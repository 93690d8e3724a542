/*
 * Decoder input buffer that packs several incoming samples into one: appendFrom copies each
 * input's bytes onto its own data and counts frames. It takes timing from the first and last
 * samples, and clear empties the buffer for reuse.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.util.Assertions;
import androidx.media3.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class BufferAccumulator extends DecoderInputBuffer {
    /**
     * Maximum frames per batch. It starts at 0, so unless it is raised only one frame fits,
     * because the first append skips both limits.
     */
    public int capacity;
    public int frameCount;
    public long presentationTime;

    public BufferAccumulator(int i) {
        super(i);
    }

    @Override // unnamed.DecoderInputBuffer
    public final void clear() {
        super.clear();
        this.frameCount = 0;
    }

    public final boolean appendFrom(DecoderInputBuffer input) {
        Assertions.checkState(!input.isEncrypted());
        Assertions.checkState(!input.hasSupplementalData());
        Assertions.checkState(!input.isEndOfStream());
        if (hasFrames()) {
            if (this.frameCount >= this.capacity) {
                return false;
            }
            ByteBuffer inputData = input.data;
            ByteBuffer ownData = this.data;
            // This limit is checked only once a frame is held: with 3,000,000 bytes written and
            // 100,000 incoming, 3,100,000 exceeds 3,072,000 and the append is refused.
            if (inputData != null && ownData != null && inputData.remaining() + ownData.position() > 3072000) {
                return false;
            }
        }
        int i = this.frameCount;
        this.frameCount = i + 1;
        // Only the first frame sets timeUs and the key frame flag; every frame updates presentationTime.
        if (i == 0) {
            this.timeUs = input.timeUs;
            if (input.isKeyFrame()) {
                setFlags(C.BUFFER_FLAG_KEY_FRAME);
            }
        }
        ByteBuffer source = input.data;
        if (source != null) {
            ensureSpaceForWrite(source.remaining());
            this.data.put(source);
        }
        this.presentationTime = input.timeUs;
        return true;
    }

    public final boolean hasFrames() {
        return this.frameCount > 0;
    }
}
