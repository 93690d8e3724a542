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

/** An encrypted sample's crypto settings: media3's; [cryptoInfo] is the platform's form that the codec takes. */
typealias CryptoBuffer = androidx.media3.decoder.CryptoInfo

val CryptoBuffer.cryptoInfo: android.media.MediaCodec.CryptoInfo
    get() = frameworkCryptoInfo
