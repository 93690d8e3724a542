package unnamed

import android.os.Bundle

/**
 * Queues a codec's input buffers (plain or encrypted) and its parameter changes, with the calls that
 * start, flush and stop the queue and wait until all it took is queued.
 */
interface CodecInputQueue {
    fun setParameters(bundle: Bundle)

    fun queueSecureInputBuffer(index: Int, cryptoData: CryptoBuffer, presentationTimeUs: Long, flags: Int)

    fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long)

    fun awaitIdle()

    fun flush()

    fun shutdown()

    fun start()
}
