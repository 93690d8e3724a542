/*
 * Serializes a SparseArray of Parcelables by writing it to, and reading it from, a Bundle under
 * the current key of a bundle-backed encoder or decoder. Any other encoder or decoder is reported
 * through CoroutineErrors.raise with a mismatch message. INSTANCE is a shared singleton, and
 * descriptor names the type by its serial name with no child descriptors.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;

import kotlin.jvm.internal.Reflection;

public final class SparseParcelableArraySerializer implements StateSerializer {

  public static final SparseParcelableArraySerializer INSTANCE = new SparseParcelableArraySerializer();
  /**
   * The serial name given here is the one quoted in the mismatch messages in both directions.
   */
  public static final SavedStateDescriptor descriptor = SerializerFactory2.createDescriptor("android.util.SparseArray<android.os.Parcelable>", new TypeDescriptor[0]);

  @Override
  public void serialize(ValueEncoder encoder, Object value) {
    SparseArray array = (SparseArray) value;
    this.writeSparseArray(encoder, array);
  }

  @Override
  public TypeDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public SparseArray deserialize(ValueDecoder decoder) {
    SparseArray array;
    if ((decoder instanceof BundleDecoder) == false) {
      CoroutineErrors.raise(ChatHelper.decoderMismatchMessage(descriptor.serialName, decoder));
      // Reached only if raise returns; in that case deserialize returns null.
      array = null;
      return array;
    } else {
      BundleDecoder bundleDecoder = (BundleDecoder) decoder;
      Bundle bundle = bundleDecoder.bundle;
      String key = bundleDecoder.currentKey;
      ReflectClass parcelableClass = Reflection.getOrCreateKotlinClass(Parcelable.class);
      Class javaClass = KotlinClassMapping.toJavaClass(parcelableClass);
      // On API 34 and above the lookup passes the Parcelable Java class; older versions use the
      // untyped getSparseParcelableArray.
      if (Build.VERSION.SDK_INT >= 34) {
        array = CustomTabsUtils.getSparseParcelableArrayCompat(bundle, key, javaClass);
      } else {
        array = bundle.getSparseParcelableArray(key);
      }

      // A missing key or a stored null goes through requireSavedState and then throw null, so this
      // branch never hands back null.
      if (array == null) {
        ComposeHelpers.requireSavedState(key);
        throw null;
      } else {
        return array;
      }
    }
  }

  public final void writeSparseArray(ValueEncoder encoder, SparseArray array) {
    if (encoder instanceof BundleEncoder) {
      BundleEncoder bundleEncoder = (BundleEncoder) encoder;
      Bundle bundle = bundleEncoder.bundle;
      String key = bundleEncoder.currentKey;
      // Writes under currentKey, replacing any value already stored at that key.
      bundle.putSparseParcelableArray(key, array);
    } else {
      CoroutineErrors.raise(ChatHelper.encoderMismatchMessage(descriptor.serialName, encoder));
    }

  }
}
