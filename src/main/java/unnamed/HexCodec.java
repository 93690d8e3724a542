/*
 * Builds hex lookup tables once and formats ints as hex. The static block packs two lower-case hex
 * characters per byte value. It also maps ASCII character codes to digit values, where both letter
 * cases give the same value and non-hex characters give -1. toHexString turns a 32-bit int into
 * eight hex digits, most significant first, in the case set by the default HexFormatConfig.
 */
package unnamed;

public abstract class HexCodec {
    /**
     * Indexed by byte 0–255, with the high-nibble char in bits 8–15; e.g. 0xA5 gives ('a' << 8) |
     * '5' = 0x6135.
     */
    public static final int[] LOWER_HEX_PAIRS;

    /**
     * Indexed by char code 0–255: '0'–'9' give 0–9, 'a'–'f' and 'A'–'F' give 10–15, and everything
     * else gives -1. Callers must keep indices below 256.
     */
    public static final long[] HEX_DIGIT_VALUES;

    static {
        // two lower-case hex chars packed per byte value: high char << 8 | low char
        int[] lowerPairs = new int[256];
        for (int b = 0; b < 256; b++) {
            int high = "0123456789abcdef".charAt(b >> 4) << 8;
            lowerPairs[b] = "0123456789abcdef".charAt(b & 15) | high;
        }
        LOWER_HEX_PAIRS = lowerPairs;
        int[] upperPairs = new int[256];
        for (int b = 0; b < 256; b++) {
            int high = "0123456789ABCDEF".charAt(b >> 4) << 8;
            upperPairs[b] = "0123456789ABCDEF".charAt(b & 15) | high;
        }
        int[] digitValues = new int[256];
        for (int c = 0; c < 256; c++) {
            digitValues[c] = -1;
        }
        int lowerPos = 0;
        int lowerValue = 0;
        while (lowerPos < "0123456789abcdef".length()) {
            digitValues["0123456789abcdef".charAt(lowerPos)] = lowerValue;
            lowerPos++;
            lowerValue++;
        }
        int upperPos = 0;
        int upperValue = 0;
        while (upperPos < "0123456789ABCDEF".length()) {
            digitValues["0123456789ABCDEF".charAt(upperPos)] = upperValue;
            upperPos++;
            upperValue++;
        }
        long[] longValues = new long[256];
        for (int c = 0; c < 256; c++) {
            longValues[c] = -1L;
        }
        int longLowerPos = 0;
        int longLowerValue = 0;
        while (longLowerPos < "0123456789abcdef".length()) {
            longValues["0123456789abcdef".charAt(longLowerPos)] = longLowerValue;
            longLowerPos++;
            longLowerValue++;
        }
        int longUpperPos = 0;
        int longUpperValue = 0;
        // The upper-case pass repeats the digits with the same values, and its letters don't
        // overlap the lower-case ones, so pass order doesn't matter.
        while (longUpperPos < "0123456789ABCDEF".length()) {
            longValues["0123456789ABCDEF".charAt(longUpperPos)] = longUpperValue;
            longUpperPos++;
            longUpperValue++;
        }
        HEX_DIGIT_VALUES = longValues;
    }

    public static String toHexString(int i) {
        HexFormatConfig config = HexFormatConfig.DEFAULT;
        config.getClass();
        String str = config.upperCase ? "0123456789ABCDEF" : "0123456789abcdef";
        // Unrolled path with eight nibble lookups from the top; e.g. 255 gives "000000ff" in lower
        // case.
        if (config.numberFormat.digitsOnly) {
            char[] cArr = {str.charAt((i >> 28) & 15), str.charAt((i >> 24) & 15), str.charAt((i >> 20) & 15),
                    str.charAt((i >> 16) & 15), str.charAt((i >> 12) & 15), str.charAt((i >> 8) & 15),
                    str.charAt((i >> 4) & 15), str.charAt(i & 15)};
            return new String(cArr);
        }
        // Shifts 28 down to 0 in steps of 4, one nibble each. The long widening sign-extends, but
        // only the low 32 bits are read, so -1 gives "ffffffff".
        long value = i;
        char[] cArr = new char[8];
        int shift = 32;
        int digit = 0;
        int index = 0;
        while (digit < 8) {
            shift -= 4;
            cArr[index] = str.charAt((int) ((value >> shift) & 15L));
            digit++;
            index++;
        }
        // The loop always runs eight times, so index is 8 and the whole array becomes the string.
        return index == 8 ? new String(cArr) : CharArrayText.concatRange(cArr, 0, index);
    }
}
