/*
 * Writes a CharSequence to an Android Bundle under the encoder's current key and reads it back
 * under the decoder's current key. The interface methods pass straight to the two static helpers.
 * Any encoder or decoder that is not the Bundle variant is rejected with an argument error built
 * from the descriptor's serial name.
 */
package unnamed;

import android.os.Bundle;

public final class CharSequenceBundleSerializer implements ValueSerializer {
    public static final CharSequenceBundleSerializer INSTANCE = new CharSequenceBundleSerializer();

    /**
     * The descriptor has serial name "kotlin.CharSequence" and no element descriptors, and that
     * name goes into the mismatch messages.
     */
    public static final SimpleDescriptor descriptor = SerializerFactory2.buildDescriptor("kotlin.CharSequence", new TypeDescriptor[0]);

    public static CharSequence deserializeText(ValueDecoder decoder) {
        if (decoder instanceof BundleDecoder) {
            BundleDecoder bundleDecoder = (BundleDecoder) decoder;
            Bundle bundle = bundleDecoder.bundle;
            bundle.getClass();
            String t = bundleDecoder.currentKey;
            t.getClass();
            // A key that is absent or maps to null never yields a return value; requireSavedState
            // is called with the key and throw null ends the path.
            CharSequence charSequence = bundle.getCharSequence(t);
            if (charSequence != null) {
                return charSequence;
            }
            ComposeHelpers.requireSavedState(t);
            throw null;
        }
        CoroutineErrors.throwArgumentError(ChatHelper.decoderMismatch(descriptor.serialName, decoder));
        return null;
    }

    public static void serializeText(ValueEncoder encoder, CharSequence charSequence) {
        // A null value fails here, before the encoder type is checked or anything is written.
        charSequence.getClass();
        if (encoder instanceof BundleEncoder) {
            BundleEncoder bundleEncoder = (BundleEncoder) encoder;
            Bundle bundle = bundleEncoder.bundle;
            String str = bundleEncoder.currentKey;
            str.getClass();
            bundle.putCharSequence(str, charSequence);
            return;
        }
        CoroutineErrors.throwArgumentError(ChatHelper.encoderMismatch(descriptor.serialName, encoder));
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        return deserializeText(decoder);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        serializeText(encoder, (CharSequence) obj);
    }
}
