/*
 * Kotlin-style string helpers: the last character, and a prefix or suffix of at most a given
 * length. Each invalid input calls a CoroutineErrors report method, and the code then returns 0 or
 * null instead of a result.
 */
package unnamed;

public class StringOpsKt extends StringOpsBase {

    public StringOpsKt() {
        super(0);
    }

    public static char lastChar(CharSequence charSequence) {
        // An empty sequence is reported through reportEmpty, after which the code returns char 0.
        if (charSequence.length() == 0) {
            CoroutineErrors.reportEmpty("Char sequence is empty.");
            return 0;
        }
        return charSequence.charAt(charSequence.length() - 1);
    }

    public static CharSequence takeChars(CharSequence charSequence, int count) {
        // Zero is allowed and yields an empty sequence; only negative counts are reported.
        if (count < 0) {
            CoroutineErrors.reportInvalidArgument(JsonLogger.format(count, "Requested character count ", " is less than zero."));
            return null;
        }
        int length = charSequence.length();
        // Counts beyond the length are clamped; for example, taking 10 from "abc" gives "abc"
        // rather than an index error.
        if (count > length) {
            count = length;
        }
        return charSequence.subSequence(0, count);
    }

    public static String takeString(int count, String string) {
        if (count < 0) {
            CoroutineErrors.reportInvalidArgument(JsonLogger.format(count, "Requested character count ", " is less than zero."));
            return null;
        }
        int length = string.length();
        if (count > length) {
            count = length;
        }
        return string.substring(0, count);
    }

    public static String takeLastString(int count, String string) {
        if (count < 0) {
            CoroutineErrors.reportInvalidArgument(JsonLogger.format(count, "Requested character count ", " is less than zero."));
            return null;
        }
        
        int length = string.length();
        if (count > length) {
            count = length;
        }
        
        // Starts at length minus count; for example, count 2 of "hello" starts at 3 and gives
        // "lo", and count 0 gives "".
        String substring = string.substring(length - count);
        return substring;
    }
}
