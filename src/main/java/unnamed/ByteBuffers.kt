/*
 * Rewinds a byte buffer to position zero and returns that same buffer.
 */
package unnamed

import java.nio.ByteBuffer

object ByteBuffers {
    @JvmStatic fun rewind(buffer: ByteBuffer): ByteBuffer {
        buffer.rewind()
        return buffer
    }
}
