/*
 * Applies a pooled javax.crypto Cipher with an AES key to a byte range, in either direction. The
 * constructor checks a build condition, validates the key length, reads the block size from a
 * pooled Cipher and bounds the IV size. crypt then widens the caller's IV into a full counter
 * block, initializes the cipher for one direction and processes the whole range in one doFinal
 * call.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher {
    /**
     * Shared by all instances; both the constructor and every crypt call take their Cipher from
     * this pool.
     */
    public static final CipherFactory cipherPool = new CipherFactory(0);
    public final SecretKeySpec key;
    public final int blockSize;
    public final int ivSize;

    public AesCtrCipher(byte[] keyBytes, int ivSize) {
        // Construction goes no further when isBoringSslFipsBuild(2) is false; the message is
        // handed to ErrorHelper.fail.
        if (!FormatUtils.isBoringSslFipsBuild(2)) {
            ErrorHelper.fail("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
            throw null;
        }
        KeyLengthChecker.checkLength(keyBytes.length);
        this.key = new SecretKeySpec(keyBytes, "AES");
        // The block size is read from a pooled Cipher instead of being fixed, so it matches
        // whatever cipher the pool supplies.
        this.blockSize = ((Cipher) cipherPool.get()).getBlockSize();
        // IV sizes from 12 up to the block size pass; with a 16-byte block, 12 through 16 are
        // accepted and 8 or 17 are rejected.
        if (ivSize < 12 || ivSize > this.blockSize) {
            ErrorHelper.fail("invalid IV size");
            throw null;
        }
        this.ivSize = ivSize;
    }

    public final void crypt(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset, byte[] iv, boolean encrypt) {
        try {
            Cipher cipher = (Cipher) cipherPool.get();
            // The counter block is a full block with only the first ivSize bytes taken from iv, so
            // a 12-byte IV in a 16-byte block leaves 4 trailing zero bytes; iv must hold at least
            // ivSize bytes or arraycopy throws.
            byte[] counterBlock = new byte[this.blockSize];
            System.arraycopy(iv, 0, counterBlock, 0, this.ivSize);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(counterBlock);
            SecretKeySpec secretKeySpec = this.key;
            if (encrypt) {
                // Modes 1 and 2 are Cipher.ENCRYPT_MODE and Cipher.DECRYPT_MODE.
                cipher.init(1, secretKeySpec, ivParameterSpec);
            } else {
                cipher.init(2, secretKeySpec, ivParameterSpec);
            }
            // output needs room for inputLength bytes from outputOffset; a processed count other
            // than inputLength is passed to ErrorHelper.fail.
            if (cipher.doFinal(input, inputOffset, inputLength, output, outputOffset) != inputLength) {
                ErrorHelper.fail("stored output's length does not match input's length");
            }
        } catch (Throwable thrown) {
            // Checked crypto exceptions, such as a rejected key or parameters, leave crypt as they
            // are, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
