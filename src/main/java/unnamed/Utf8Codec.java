package unnamed;

public abstract class Utf8Codec {

    /**
     * The lead byte is at i - 1 and the trailing bytes run up to i2. Only 0, 1 or 2 trailing bytes
     * are allowed; any other count throws AssertionError.
     */
    public static int decodeUtf8Char(int i, byte[] bArr, int i2) {
        byte b = bArr[i - 1];
        int i3 = i2 - i;
        if (i3 == 0) {
            if (b > -12) {
                return -1;
            }
            return b;
        } else if (i3 == 1) {
            return twoByteSequence(b, bArr[i]);
        } else {
            if (i3 != 2) {
                throw new AssertionError();
            }
            return threeByteSequence(b, bArr[i], bArr[i + 1]);
        }
    }

    /**
     * A lead byte above -12 or a trailing byte above -65 gives -1. Otherwise the bytes are
     * XOR-packed, with each later byte 8 bits higher.
     */
    public static int twoByteSequence(int b1, int b2) {
        if (b1 > -12 || b2 > -65) {
            return -1;
        }
        return (b2 << 8) ^ b1;
    }

    public static int threeByteSequence(int b1, int b2, int b3) {
        if (b1 > -12 || b2 > -65 || b3 > -65) {
            return -1;
        }
        return (b2 << 8) ^ b1 ^ (b3 << 16);
    }

    /**
     * Variant 1 is used only when both access flags hold and the platform is not Android.
     */
    public static final UtilHelper strategy = (!RuntimeSupport.arrayAccessAvailable || !RuntimeSupport.bufferAccessAvailable || PlatformCheck.isAndroid()) ? new UtilHelperImpl(0) : new UtilHelperImpl(1);

    public static int utf8Length(String str) {
        // The coding length of a string is at least its length.
        // This is because all chars under 0x80 are encoded with a single byte.
        int length = str.length();
        int i = 0;
        while (i < length && str.charAt(i) < 0x80) {
            i++;
        }
        int utf8Length = length;
        while (i < length) {
            char c = str.charAt(i);
            if (c < 0x800) {
                utf8Length += ((0x7f - c) >>> 31);  // adds one without branching when c >= 0x80
                i++;
            } else {
                utf8Length += utf8Length(str, i);
                break;
            }
        }

        if (utf8Length < length) {
            // The count wrapped around past Integer.MAX_VALUE.
            LengthErrors.overflow(utf8Length + 4294967296L);
            return 0;
        }
        return utf8Length;
    }

    private static int utf8Length(String s, int i) {
        int utf8Length = 0;
        int len = s.length();
        for (; i < len; i++) {
            char ch = s.charAt(i);
            if (ch < 0x800) {
                utf8Length += ((0x7f - ch) >>> 31);  // adds one without branching when ch >= 0x80
            } else {
                // This adds two bytes on top of the one the caller already counted for each char.
                // A surrogate pair adds 2 to its two chars, giving 4 bytes.
                utf8Length += 2;
                if (Character.isSurrogate(ch)) {
                    // Only a valid surrogate pair forms a supplementary code point.
                    if (Character.codePointAt(s, i) < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new UnpairedSurrogateException(i, len);
                    }
                    i++;  // The pair takes two chars.
                }
            }
        }
        return utf8Length;
    }
}
