/*
 * Holds an AES key for GCM use and builds the cipher parameter spec for a given nonce. The
 * constructor first runs the FIPS compatibility check and throws when it fails. Otherwise it
 * validates the key length before wrapping the key as an AES SecretKeySpec.
 */
package unnamed;

import android.os.Build;

import java.security.spec.AlgorithmParameterSpec;
import java.util.Objects;

import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesGcmCrypter {
  public final SecretKeySpec keySpec;
  public final boolean initialized;
  public static final CryptoFactory DEFAULT_FACTORY = new CryptoFactory(6);

  public AesGcmCrypter(final byte[] key) {
    if (!FormatUtils.isFipsCompatible(2)) {
      GuardedAdapter.throwChecked("Can not use AES-GCM in FIPS-mode, as BoringCrypto module is not available.");
      throw null;
    } else {
      KeyLengths.validateKeySize(key.length);
      this.keySpec = new SecretKeySpec(key, "AES");
      this.initialized = true;
    }
  }

  public static AlgorithmParameterSpec createParameterSpec(final byte[] iv) {
    int length = iv.length;
    if ("The Android Project".equals(System.getProperty("java.vendor"))) {
      int version = PlatformInfo.version;
      Integer apiLevel;
      // The outer block already requires the Android vendor, so apiLevel is always set here. A
      // non-Android JVM skips the whole block and gets the GCM spec.
      if (!Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
        apiLevel = null;
      } else {
        apiLevel = Build.VERSION.SDK_INT;
      }
      // Android API 19 and older get the nonce as a plain IV spec.
      if ((apiLevel != null ? apiLevel.intValue() : -1) <= 19) {
        return new IvParameterSpec(iv, 0, length);
      }
    }
    // 128 is the GCM authentication tag length in bits, and the whole iv array is used as the
    // nonce.
    return new GCMParameterSpec(128, iv, 0, length);
  }
}
