/*
 * Parses base-10 text into a Long or an Integer and returns null instead of throwing. It returns
 * null for an empty string, a sign with nothing after it, any other leading character below '0', a
 * non-digit or overflow. h throws NumberFormatException for callers that want an exception. Both
 * parsers check against the limit before each step, then flip the sign at the end for positive
 * input.
 */
package kotlin.text;

import unnamed.FormatUtils;
import unnamed.StringConversionsBase;

public class b extends StringConversionsBase {
    public b() {
        super(0);
    }

    public static final void h(String str) {
        // The message is built by FormatUtils.concat from a quote character, a prefix and the
        // input.
        throw new NumberFormatException(FormatUtils.concat('\'', "Invalid number format: '", str));
    }

    public static Long j(String str) {
        boolean isNegative;
        // getClass() throws NullPointerException for a null string, so null input fails here
        // rather than returning null.
        str.getClass();
        CharsKt__CharJVMKt.checkRadix(10);
        int length = str.length();
        Long parsed = null;
        if (length != 0) {
            char firstChar = str.charAt(0);
            // Positive input may only reach -Long.MAX_VALUE while accumulating. A leading '-'
            // widens the limit to Long.MIN_VALUE.
            long limit = -9223372036854775807L;
            int index = 1;
            // A first character at or above '0' goes straight into the digit loop. Anything below
            // '0' must be '+' or '-' followed by at least one more character.
            if (firstChar >= '0') {
                isNegative = false;
                index = 0;
            } else if (length == 1) {
                return null;
            } else {
                if (firstChar == '+') {
                    isNegative = false;
                } else if (firstChar != '-') {
                    return null;
                } else {
                    limit = Long.MIN_VALUE;
                    isNegative = true;
                }
            }
            // This is a fixed starting threshold. The first time result drops below it, the real
            // bound limit / 10 is computed and tested. Any later drop below that bound means the
            // next multiply would pass the limit.
            long limitBeforeMultiply = -256204778801521550L;
            // Digits are accumulated as a negative number so that the minimum value can be parsed
            long result = 0;
            while (index < length) {
                // Character.digit gives -1 for anything that is not a base-10 digit, such as a
                // second sign. It also accepts non-ASCII Unicode digits.
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMultiply) {
                    if (limitBeforeMultiply == -256204778801521550L) {
                        limitBeforeMultiply = limit / 10;
                        if (result < limitBeforeMultiply) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
                long multiplied = result * 10;
                long digitValue = digit;
                // This tests result*10 - digit >= limit without overflowing. For
                // "9223372036854775808", eighteen digits give -922337203685477580, times ten is
                // -9223372036854775800, and limit + 8 is -9223372036854775799, so the result is
                // null.
                if (multiplied < limit + digitValue) {
                    return null;
                }
                result = multiplied - digitValue;
                index++;
            }
            // Negation cannot overflow for positive input, because the limit kept result at or
            // above -Long.MAX_VALUE.
            if (isNegative) {
                return Long.valueOf(result);
            }
            parsed = Long.valueOf(-result);
        }
        return parsed;
    }

    public static Integer i(String str) {
        boolean isNegative;
        str.getClass();
        CharsKt__CharJVMKt.checkRadix(10);
        int length = str.length();
        Integer parsed = null;
        if (length != 0) {
            char firstChar = str.charAt(0);
            // A leading '-' widens this to Integer.MIN_VALUE. Take "-128": result goes -1, then
            // -12, then -128, which is returned as it is.
            int limit = -2147483647;
            int index = 1;
            if (firstChar >= '0') {
                isNegative = false;
                index = 0;
            } else if (length == 1) {
                return null;
            } else {
                if (firstChar == '+') {
                    isNegative = false;
                } else if (firstChar != '-') {
                    return null;
                } else {
                    limit = Integer.MIN_VALUE;
                    isNegative = true;
                }
            }
            int limitBeforeMultiply = -59652323;
            // Digits are accumulated as a negative number so that the minimum value can be parsed
            int result = 0;
            while (index < length) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                if (result < limitBeforeMultiply) {
                    if (limitBeforeMultiply == -59652323) {
                        limitBeforeMultiply = limit / 10;
                        if (result < limitBeforeMultiply) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
                int multiplied = result * 10;
                // For "2147483648", nine digits give -214748364, times ten is -2147483640, and
                // limit + 8 is -2147483639, so the result is null. "-2147483648" passes because
                // its limit is Integer.MIN_VALUE.
                if (multiplied < limit + digit) {
                    return null;
                }
                result = multiplied - digit;
                index++;
            }
            if (isNegative) {
                return Integer.valueOf(result);
            }
            parsed = Integer.valueOf(-result);
        }
        return parsed;
    }

    /**
     * The argument is ignored; both constructors call super(0).
     */
    public b(int ignored) {
        super(0);
    }
}
