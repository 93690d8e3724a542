/*
 * Holds a reusable IntBuffer that starts with room for 10240 ints.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.IntBuffer;

public final class IntBufferHolder {
    public IntBuffer buffer;

    public IntBufferHolder() {
        reset(10240);
    }

    public final void reset(int i) {
        IntBuffer intBuffer = this.buffer;
        // Reallocates only when the requested size exceeds capacity, so a smaller request reuses
        // the larger buffer with its limit lowered to i.
        if (intBuffer == null || (i > intBuffer.capacity())) {
            this.buffer = IntBuffer.allocate(i);
        }
        ((Buffer) this.buffer).clear();
        ((Buffer) this.buffer).limit(i);
        ((Buffer) this.buffer).position(0);
    }
}
