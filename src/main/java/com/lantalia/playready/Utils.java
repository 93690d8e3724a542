/*
 * Static encoding helpers; Base16 converts between byte arrays and lower-case hex strings, two
 * characters per byte.
 */
package com.lantalia.playready;

/** Encoding helpers of the PlayReady agent. */
public final class Utils {
    private Utils() { }

    /** Lower-case hex (base16) codec. */
    public static final class Base16 {
        private static final char[] DIGITS = "0123456789abcdef".toCharArray();

        private Base16() { }

        public static String encode(byte[] data) {
            StringBuilder sb = new StringBuilder(data.length * 2);
            for (byte b : data) {
                // High nibble first; the mask undoes sign extension, so byte -1 (0xff) becomes
                // "ff".
                sb.append(DIGITS[(b >> 4) & 0xf]).append(DIGITS[b & 0xf]);
            }
            return sb.toString();
        }

        /** Decodes an even-length hex string; throws IllegalArgumentException otherwise. */
        public static byte[] decode(String hex) {
            if (hex.length() % 2 != 0) throw new IllegalArgumentException("odd hex length");
            // Empty input gives an empty array.
            byte[] out = new byte[hex.length() / 2];
            for (int i = 0; i < out.length; i++) {
                // Character.digit accepts upper- and lower-case hex digits and returns -1 for any
                // other character, which the next line rejects.
                int hi = Character.digit(hex.charAt(2 * i), 16), lo = Character.digit(hex.charAt(2 * i + 1), 16);
                if (hi < 0 || lo < 0) throw new IllegalArgumentException("invalid hex digit in " + hex);
                out[i] = (byte) ((hi << 4) | lo);
            }
            return out;
        }
    }
}
