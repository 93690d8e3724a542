/*
 * Encrypt-then-MAC authenticated encryption with the layout IV, then ciphertext, then tag. encrypt
 * draws a random IV of the cipher's ivSize, encrypts the plaintext behind it, and appends a tag.
 * The tag is computed over the associated data, the IV-plus-ciphertext, and the associated data's
 * length in bits as an 8-byte big-endian long. decrypt splits off the last tagSize bytes and
 * checks the tag over the same three-part input. Only then does it strip the IV and decrypt the
 * rest.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class EncryptThenMacAead implements Aead {

    public final SegmentCipher innerAead;

    public final TagAead tagAead;

    /**
     * Number of trailing tag bytes that decrypt splits off; it must equal the length of what
     * tagAead.compute returns.
     */
    public final int tagSize;

    public EncryptThenMacAead(SegmentCipher cipher, TagAead mac, int tagSize) {
        this.innerAead = cipher;
        this.tagAead = mac;
        this.tagSize = tagSize;
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        SegmentCipher segmentCipher = this.innerAead;
        segmentCipher.getClass();
        int length = plaintext.length;
        int i = segmentCipher.ivSize;
        // Caps the length so that plaintext.length + ivSize cannot overflow int; with a 16-byte IV
        // the limit is Integer.MAX_VALUE − 16.
        if (length > Integer.MAX_VALUE - i) {
            throw new GeneralSecurityException(FormatUtils.formatLimit(Integer.MAX_VALUE - i, "plaintext length can not exceed "));
        } else {
            byte[] bArr2 = new byte[(plaintext.length + i)];
            byte[] generate = RandomBytes.generate(i);
            // The IV is written in front of the ciphertext so decrypt can read it back from the
            // first ivSize bytes.
            System.arraycopy(generate, 0, bArr2, 0, i);
            // The true flag selects the encrypt direction, and decrypt passes false. The output
            // starts at offset ivSize, just after the IV.
            segmentCipher.process(plaintext, 0, plaintext.length, bArr2, segmentCipher.ivSize, generate, true);
            // A null associated data is treated as empty, the same as in decrypt, so both sides
            // build identical tag input.
            if (associatedData == null) {
                associatedData = new byte[0];
            }
            byte[][] bArr4 = new byte[2][];
            byte[][] bArr5 = new byte[3][];
            ByteBuffer allocate = ByteBuffer.allocate(8);
            bArr5[0] = associatedData;
            bArr5[1] = bArr2;
            // associated data length in bits
            bArr5[2] = Arrays.copyOf(allocate.putLong(associatedData.length * 8L).array(), 8);
            bArr4[0] = bArr2;
            // The tag covers the IV as well as the ciphertext, so changing the IV also breaks
            // verification.
            bArr4[1] = this.tagAead.compute(ChannelFactory.concat(bArr5));
            return ChannelFactory.concat(bArr4);
        }
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        // Input shorter than tagSize cannot hold a tag and goes to the "ciphertext too short"
        // error.
        if (ciphertext.length >= this.tagSize) {
            byte[] copyOfRange = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - this.tagSize);
            byte[] copyOfRange2 = Arrays.copyOfRange(ciphertext, ciphertext.length - this.tagSize, ciphertext.length);
            if (associatedData == null) {
                associatedData = new byte[0];
            }
            byte[][] bArr3 = new byte[3][];
            ByteBuffer allocate = ByteBuffer.allocate(8);
            bArr3[0] = associatedData;
            bArr3[1] = copyOfRange;
            bArr3[2] = Arrays.copyOf(allocate.putLong(associatedData.length * 8L).array(), 8);
            // The tag is checked over the same three parts encrypt authenticated, before any
            // decryption is attempted.
            this.tagAead.verify(copyOfRange2, ChannelFactory.concat(bArr3));
            SegmentCipher segmentCipher = this.innerAead;
            segmentCipher.getClass();
            // After the tag is removed, the remaining bytes must still hold a full IV.
            if (copyOfRange.length < segmentCipher.ivSize) {
                GuardedAdapter.throwChecked("ciphertext too short");
                return null;
            }
            byte[] bArr5 = new byte[segmentCipher.ivSize];
            System.arraycopy(copyOfRange, 0, bArr5, 0, segmentCipher.ivSize);
            byte[] bArr6 = new byte[(copyOfRange.length - segmentCipher.ivSize)];
            // Decrypts everything after the IV into a buffer sized to the remaining length, using
            // the extracted IV.
            segmentCipher.process(copyOfRange, segmentCipher.ivSize, copyOfRange.length - segmentCipher.ivSize, bArr6, 0, bArr5, false);
            return bArr6;
        }
        GuardedAdapter.throwChecked("ciphertext too short");
        return null;
    }
}
