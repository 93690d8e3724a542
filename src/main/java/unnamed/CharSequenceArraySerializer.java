/*
 * Reads a CharSequence array back out of an Android Bundle, using the bundle and key held by a
 * BundleDecoder. Any other decoder kind is reported as unsupported for the descriptor's type name.
 */
package unnamed;

import android.os.Bundle;

public abstract class CharSequenceArraySerializer implements ValueSerializer {
    public static final NamedDescriptor DESCRIPTOR = SerializerFactory2.buildDescriptor("kotlin.Array<kotlin.CharSequence>", new ElementDescriptor[0]);

    public static CharSequence[] readCharSequenceArray(ValueDecoder decoder) {
        if (!(decoder instanceof BundleDecoder)) {
            // null is returned only if raise returns without throwing.
            CoroutineErrors.raise(ChatHelper.describeUnsupported(DESCRIPTOR.name, decoder));
            return null;
        }
        BundleDecoder bundleDecoder = (BundleDecoder) decoder;
        Bundle bundle = bundleDecoder.bundle;
        bundle.getClass();
        String key = bundleDecoder.key;
        key.getClass();
        CharSequence[] array = bundle.getCharSequenceArray(key);
        if (array == null) {
            // A missing key is passed to requireSavedState. If that returns, throw null still
            // raises a NullPointerException, so null never comes back from this path.
            ComposeHelpers.requireSavedState(key);
            throw null;
        }
        return array;
    }
}
