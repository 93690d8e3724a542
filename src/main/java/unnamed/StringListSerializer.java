/*
 * kotlinx.serialization serializer that stores a List of CharSequence in an Android Bundle under
 * the current key of the encoder or decoder. It works only with BundleEncoder and BundleDecoder;
 * any other encoder or decoder is reported as a mismatch through Failures. One shared INSTANCE and
 * a descriptor without element descriptors serve every use.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class StringListSerializer implements KSerializer {
    public static final StringListSerializer INSTANCE;
    public static final SerialDescriptorImpl descriptor;

    static {
        INSTANCE = new StringListSerializer();
        descriptor = SerialDescriptors.create("kotlin.collections.List<kotlin.CharSequence>", new SerialDescriptor[0]);
    }

    @Override
    public final ArrayList deserialize(final Decoder decoder) {
        if (decoder instanceof BundleDecoder) {
            final BundleDecoder bundleDecoder = (BundleDecoder)decoder;
            final Bundle bundle = bundleDecoder.bundle;
            // The getClass calls act as null checks and throw NullPointerException on a null
            // bundle or key.
            bundle.getClass();
            final String currentKey = bundleDecoder.currentKey;
            currentKey.getClass();
            final ArrayList charSequenceArrayList = bundle.getCharSequenceArrayList(currentKey);
            // A key absent from the bundle gives null here, which is handed to requireSavedState
            // rather than returned.
            if (charSequenceArrayList != null) {
                return charSequenceArrayList;
            }
            ComposeHelpers.requireSavedState(currentKey);
            throw null;
        }
        Failures.report(ChatHelper.decoderMismatch(StringListSerializer.descriptor.serialName, decoder));
        // Reached only after Failures.report returns for a decoder that is not a BundleDecoder.
        return null;
    }

    public final void serializeList(final Encoder encoder, final List list) {
        list.getClass();
        if (encoder instanceof BundleEncoder) {
            final BundleEncoder bundleEncoder = (BundleEncoder)encoder;
            final Bundle g = bundleEncoder.bundle;
            final String i = bundleEncoder.currentKey;
            i.getClass();
            // toArrayList converts the list, since Bundle stores an ArrayList of CharSequence.
            g.putCharSequenceArrayList(i, FilterComposables.toArrayList(list));
            return;
        }
        Failures.report(ChatHelper.encoderMismatch(StringListSerializer.descriptor.serialName, encoder));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return StringListSerializer.descriptor;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object value) {
        serializeList(encoder, (List)value);
    }
}
