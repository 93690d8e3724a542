/*
 * Hex codec built on a 16-character alphabet: a 512-entry table gives both digits of each byte
 * when encoding, and decoding combines two alphabet lookups into each byte.
 */
package unnamed;

import java.io.IOException;

public final class HexEncoding extends AlphabetEncoding {
    public final char[] hexDigits = new char[512];

    public HexEncoding(HexAlphabet alphabet) {
        super(alphabet, null);
        char[] chars = alphabet.chars;
        AssertUtil.checkArgument(chars.length == 16);

        // upper half holds the high nibble digit, lower half the low nibble digit
        for (int b = 0; b < 256; b++) {
            // Example: byte 171 stores chars[10] at index 171 and chars[11] at index 427.
            this.hexDigits[b] = chars[b >>> 4];
            this.hexDigits[b | 256] = chars[b & 15];
        }

    }

    @Override
    public final int decode(byte[] bArr, CharSequence sequence) throws DecodingException {
        // Odd-length input is rejected; otherwise each pair becomes one byte, so bArr needs room
        // for length / 2 bytes, and the return value is that count.
        if (sequence.length() % 2 == 1) {
            throw new DecodingException("Invalid input length " + sequence.length());
        } else {
            int i = 0;

            int count;
            for (count = 0; i < sequence.length(); ++count) {
                char high = sequence.charAt(i);
                HexAlphabet alphabet = this.alphabet;
                bArr[count] = (byte) ( ((alphabet.decodeChar(high)) << 4 ) | (alphabet.decodeChar(sequence.charAt(i + 1)) ));
                i += 2;
            }

            return count;
        }
    }

    @Override
    public final void encodeTo(StringBuilder builder, byte[] bArr, int i) throws IOException {
        AssertUtil.checkPositionIndexes(0, i, bArr.length);
        for (int index = 0; index < i; ++index) {
            // Masking with 255 maps negative bytes into 0..255, for example -1 to 255, which keeps
            // the table indexes valid.
            int value = bArr[index] & 255;
            ((Appendable) builder).append(this.hexDigits[value]);
            ((Appendable) builder).append(this.hexDigits[value | 256]);
        }

    }




}
