/*
 * Exposes the buffer's frameworkCryptoInfo, a platform MediaCodec.CryptoInfo, under the cryptoInfo
 * name.
 */
package unnamed

val CryptoBuffer.cryptoInfo: android.media.MediaCodec.CryptoInfo
    get() = frameworkCryptoInfo
