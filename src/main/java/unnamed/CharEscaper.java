/*
 * Matches single characters and builds matchers from a string of characters. The of method picks a
 * smaller implementation for strings of zero, one or two characters. toUnicodeEscape renders a
 * char as a six-character escape.
 */
package unnamed;

public abstract class CharEscaper
implements ItemPredicate {
    public abstract boolean matches(char var1);

    /**
     * The negation wraps this matcher in a DerivedCharEscaper.
     */
    public CharEscaper negate() {
        return new DerivedCharEscaper(this);
    }

    public static String toUnicodeEscape(char c) {
        // The first two slots hold a fixed prefix; the last four receive hex digits, most
        // significant nibble first.
        char[] cArray = new char[6];
        cArray[0] = 92;
        cArray[1] = 117;
        int n = 4;
        int n2 = 0;
        while (n2 < n) {
            // Each pass shifts by 12, 8, 4 and then 0 bits and keeps the low nibble; for c =
            // 0x20AC this gives 2, 0, A, C.
            int n3 = c >> 12 - n2 * 4 & 0xF;
            cArray[n2 + 2] = "0123456789ABCDEF".charAt(n3);
            ++n2;
        }
        return String.copyValueOf(cArray);
    }

    public static CharEscaper of(String string) {
        int n;
        // Strings of length three or more fall through to the general DerivedCharEscaper.
        switch (n = string.length()) {
            case 1: {
                char c = string.charAt(0);
                return new SingleCharEscaper(c, 0);
            }
            case 2: {
                char c = string.charAt(0);
                char c2 = string.charAt(1);
                return new CharPairEscaper(c, c2);
            }
            case 0: {
                return EmptyCharEscaper.INSTANCE;
            }
        }
        return new DerivedCharEscaper(string);
    }
}
