/*
 * Manages AES-256-GCM keys in the Android Keystore under aliases produced by AliasEncoder.encode.
 * generateKeyIfMissing builds a helper, then under the static LOCK checks the alias and creates
 * the key only if it is absent. getCipher wraps an alias in a KeystoreAead and proves it works
 * with an encrypt/decrypt round trip before returning it. containsKey recovers from a
 * NullPointerException out of the keystore by waiting briefly, reloading the keystore and asking
 * once more.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;
import android.util.Log;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public final class KeystoreHelper {
    /**
     * A single static monitor shared by all helpers makes check-then-generate one atomic step
     * across threads. Without it, two callers could both see the alias missing and both generate a
     * key.
     */
    public static final Object LOCK = new Object();
    public KeyStore keyStore;

    /**
     * When loading fails, the error is logged and throw null surfaces as a NullPointerException
     * instead of the declared checked exceptions.
     */
    public KeystoreHelper() throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            this.keyStore = keyStore;
        } catch (GeneralSecurityException | IOException e) {
            SignatureErrorLogger.log(e);
            throw null;
        }
    }

    public static void generateKey(String str) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException,
            NoSuchProviderException {
        String strEncode = AliasEncoder.encode(str);
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 is encrypt (1) plus decrypt (2). The key is 256 bits, uses GCM block mode and
        // no padding.
        keyGenerator.init(new KeyGenParameterSpec.Builder(strEncode, 3).setKeySize(256).setBlockModes("GCM").setEncryptionPaddings("NoPadding").build());
        keyGenerator.generateKey();
    }

    public static boolean generateKeyIfMissing(String str) throws GeneralSecurityException {
        try {
            KeystoreHelper keystoreHelper = new KeystoreHelper();
            synchronized (LOCK) {
                if (keystoreHelper.containsKey(str)) {
                    return false;
                }
                generateKey(str);
                return true;
            }
        } catch (Throwable throwable) {
            // The caught throwable, checked or not, reaches the caller unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public final synchronized KeystoreAead getCipher(String str) throws InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, ShortBufferException {
        KeystoreAead keystoreAead;
        keystoreAead = new KeystoreAead(AliasEncoder.encode(str), this.keyStore);
        // The round trip uses a random 10-byte message and an empty associated-data array.
        byte[] bArrRandomBytes = RandomUtil.randomBytes(10);
        byte[] bArr = new byte[0];
        // If decrypting the ciphertext does not give back the original bytes, the helper refuses
        // the key. Exceptions from encrypt or decrypt propagate as is.
        if (!Arrays.equals(bArrRandomBytes, keystoreAead.decrypt(keystoreAead.encrypt(bArrRandomBytes, bArr), bArr))) {
            throw new KeyStoreException("cannot use Android Keystore: encryption/decryption of non-empty message and empty aad returns an incorrect result");
        }
        return keystoreAead;
    }

    public final synchronized boolean containsKey(String str) throws GeneralSecurityException {
        String strEncode = AliasEncoder.encode(str);
        try {
            return this.keyStore.containsAlias(strEncode);
        } catch (NullPointerException unused) {
            Log.w("xp", "Keystore is temporarily unavailable, wait, reinitialize Keystore and try again.");
            try {
                // Waits a random 0 to 39 ms, since the cast truncates Math.random() * 40, before
                // reloading. An interrupted sleep just proceeds to the reload.
                int iRandom = (int) (Math.random() * 40.0d);
                try {
                    Thread.sleep(iRandom);
                } catch (InterruptedException unused2) {
                }
                // The reloaded keystore replaces the field, so later calls on this helper also use
                // it.
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                this.keyStore = keyStore;
            } catch (IOException e) {
                // An IOException during the reload is wrapped so the method only reports
                // GeneralSecurityException.
                throw new GeneralSecurityException(e);
            }
            // There is only one retry. A second NullPointerException propagates to the caller.
            return this.keyStore.containsAlias(strEncode);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
