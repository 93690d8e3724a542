/*
 * Converts an Android Bundle only through BundleEncoder and BundleDecoder; any other encoder or
 * decoder gets an IllegalArgumentException. When the key is empty, the value's entries are merged
 * into the encoder's bundle, or the decoder's bundle is returned as is. Otherwise the value is
 * stored or fetched as a nested bundle under that key.
 */
package unnamed

import android.os.Bundle
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SavedStateSerializer : KSerializer<Bundle> {
    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR

    override fun serialize(encoder: Encoder, value: Bundle) {
        when (encoder) {
            is BundleEncoder -> {
                if (encoder.key == "") {
                    // putAll copies each entry into the target bundle, so an existing entry with
                    // the same name is overwritten.
                    encoder.bundle.putAll(value)
                } else {
                    encoder.bundle.putBundle(encoder.key, value)
                }
            }
            else -> throw IllegalArgumentException(
                encoderErrorMessage(DESCRIPTOR.serialName, encoder)
            )
        }
    }

    override fun deserialize(decoder: Decoder): Bundle = when (decoder) {
        is BundleDecoder -> {
            if (decoder.currentKey == "") {
                decoder.bundle
            } else {
                decoder.bundle.getRequiredBundle(decoder.currentKey)
            }
        }
        else -> throw IllegalArgumentException(
            decoderErrorMessage(DESCRIPTOR.serialName, decoder)
        )
    }

    private val DESCRIPTOR = buildClassSerialDescriptor("androidx.savedstate.SavedState")
}
