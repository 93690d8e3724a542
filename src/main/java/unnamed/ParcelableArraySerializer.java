/*
 * Base serializer for Parcelable arrays kept in an Android Bundle, sharing one descriptor named
 * after the Kotlin array type. readParcelableArray works only with a BundleDecoder: it reads the
 * array stored under that decoder's current key, and any other decoder is passed to throwError
 * with an unexpected-decoder error.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.Reflection;

public abstract class ParcelableArraySerializer implements KSerializer
{
    public static final SerialDescriptorImpl parcelableArrayType;
    
    static {
        parcelableArrayType = SerializerFactory2.buildDescriptor("kotlin.Array<android.os.Parcelable>", new SerialDescriptor[0]);
    }
    
    public static final Parcelable[] readParcelableArray(final Decoder decoder) {
        if (!(decoder instanceof BundleDecoder)) {
            CoroutineErrors.throwError(ChatHelper.createUnexpectedError(ParcelableArraySerializer.parcelableArrayType.serialName, decoder));
            return null;
        }
        final BundleDecoder bundleDecoder = (BundleDecoder)decoder;
        final Bundle bundle = bundleDecoder.bundle;
        bundle.getClass();
        final String currentKey = bundleDecoder.currentKey;
        final ReflectClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(Parcelable.class);
        currentKey.getClass();
        orCreateKotlinClass.getClass();
        final Class javaClass = ColorUtils.toJavaClass(orCreateKotlinClass);
        Parcelable[] array = null;
        // From API 34 the class-typed lookup is used; older releases use the untyped
        // getParcelableArray.
        if (Build.VERSION.SDK_INT >= 34) {
            array = (Parcelable[])CustomTabsUtils.getParcelableArrayCompat(bundle, currentKey, javaClass);
        }
        else {
            final Parcelable[] parcelableArray = bundle.getParcelableArray(currentKey);
            if (parcelableArray != null) {
                array = parcelableArray;
            }
        }
        if (array != null) {
            return array;
        }
        // Reached when no array is stored under the key; the key is handed to requireSavedState.
        ComposeHelpers.requireSavedState(currentKey);
        throw null;
    }
}
