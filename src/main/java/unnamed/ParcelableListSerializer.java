/*
 * Serializes a list of Parcelable values only through Bundle-backed encoders and decoders. Writing
 * stores the list as a parcelable ArrayList under the encoder's key, and reading fetches it under
 * the decoder's current key. Any other encoder or decoder type is reported through
 * CoroutineErrors.raise with a mismatch built from the descriptor.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;

public final class ParcelableListSerializer implements oo6 {
    public static final ParcelableListSerializer INSTANCE = new ParcelableListSerializer();

    public static final s5d descriptor = DescriptorFactory.create("kotlin.collections.List<android.os.Parcelable>", new q5d[0]);

    public final void writeList(y54 encoder, List list) {
        list.getClass();
        // A null list throws from getClass before the encoder type is checked.
        if (encoder instanceof BundleEncoder) {
            Bundle bundleOf = ((BundleEncoder) encoder).bundle;
            String key = ((BundleEncoder) encoder).key;
            key.getClass();
            bundleOf.putParcelableArrayList(key, FilterComposables.toArrayList(list));
            return;
        }
        CoroutineErrors.raise(ChatHelper.encodeMismatch(descriptor.a, encoder));
    }

    @Override
    public final ArrayList deserialize(u13 decoder) {
        if (decoder instanceof BundleDecoder) {
            Bundle bundle = ((BundleDecoder) decoder).bundle;
            bundle.getClass();
            String key = ((BundleDecoder) decoder).currentKey;
            ReflectClass from = ((ReflectClass) Reflection.getOrCreateKotlinClass(Parcelable.class));
            key.getClass();
            from.getClass();
            ArrayList parcelableArrayListCompat = AppComposeUtils.getParcelableArrayListCompat(bundle, key, ColorUtils.javaClassOf(from));
            // When the key is missing, requireSavedState runs and, if it returns, a
            // NullPointerException is thrown, so this branch never returns null.
            if (parcelableArrayListCompat == null) {
                ComposeHelpers.requireSavedState(key);
                throw null;
            }
            return parcelableArrayListCompat;
        }
        CoroutineErrors.raise(ChatHelper.decodeMismatch(descriptor.a, decoder));
        // null is returned only when raise returns normally.
        return null;
    }

    @Override
    public final void serialize(y54 encoder, Object obj) {
        writeList(encoder, (List) obj);
    }

    @Override
    public final q5d getDescriptor() {
        return ParcelableListSerializer.descriptor;
    }
}
