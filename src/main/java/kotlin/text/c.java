/*
 * Unsigned helpers in kotlin.text. a passes the value and radix 16 to
 * GeneralUtilsKt.unsignedToString. b and c parse base-10 text into a 32-bit UnsignedInt or a
 * 64-bit Hashing wrapper, returning null for an empty string, a non-digit, overflow or any sign
 * other than a leading '+' followed by digits. Both parsers do an unsigned comparison against max
 * / 10 before each multiply, then test for wrap-around after adding the digit.
 */
package kotlin.text;

import unnamed.GeneralUtilsKt;
import unnamed.UnsignedInt;
import unnamed.Hashing;

public abstract class c {
    public static final String a(long value) {
        return GeneralUtilsKt.unsignedToString(CharsKt__CharJVMKt.checkRadix(16), value);
    }

    public static final UnsignedInt b(String str) {
        int compareUnsigned;
        CharsKt__CharJVMKt.checkRadix(10);
        int length = str.length();
        UnsignedInt parsed = null;
        if (length != 0) {
            char firstChar = str.charAt(0);
            int i = 1;
            if (firstChar >= '0') {
                i = 0;
            } else if (length == 1 || firstChar != '+') {
                return null;
            }
            UnsignedInt.Companion companion = UnsignedInt.companion;
            // This is a fixed starting threshold. Once result exceeds it as unsigned, the real
            // bound Integer.divideUnsigned(-1, 10) = 429496729 is computed and checked.
            int limitBeforeMultiply = 119304647;
            int result = 0;
            while (i < length) {
                int digit = Character.digit((int) str.charAt(i), 10);
                if (digit < 0) {
                    return null;
                }
                compareUnsigned = Integer.compareUnsigned(result, limitBeforeMultiply);
                if (compareUnsigned > 0) {
                    if (limitBeforeMultiply == 119304647) {
                        limitBeforeMultiply = Integer.divideUnsigned(-1, 10);
                        compareUnsigned = Integer.compareUnsigned(result, limitBeforeMultiply);
                        if (compareUnsigned > 0) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
                // For "4294967296", nine digits give 429496729, which is within the bound. Times
                // ten is 4294967290, and adding 6 wraps to 0, so the result is null. "4294967295"
                // fits and is stored as the int -1.
                int multiplied = result * 10;
                result = multiplied + digit;
                // An unsigned wrap-around means the value overflowed
                if (Integer.compareUnsigned(result, multiplied) < 0) {
                    return null;
                }
                i++;
            }
            parsed = new UnsignedInt(result);
        }
        return parsed;
    }

    public static final Hashing c(String str) {
        int compareUnsigned;
        // getClass() throws NullPointerException for a null string.
        str.getClass();
        CharsKt__CharJVMKt.checkRadix(10);
        int length = str.length();
        Hashing hashing = null;
        if (length != 0) {
            char firstChar = str.charAt(0);
            int i = 1;
            if (firstChar >= '0') {
                i = 0;
            } else if (length == 1 || firstChar != '+') {
                return null;
            }
            Hashing.HashSpec hashSpec = Hashing.spec;
            // This follows the same scheme in 64 bits. The real bound is Long.divideUnsigned(-1L,
            // 10L) = 1844674407370955161.
            long limitBeforeMultiply = 512409557603043100L;
            long result = 0;
            while (i < length) {
                int digit = Character.digit((int) str.charAt(i), 10);
                if (digit < 0) {
                    return null;
                }
                compareUnsigned = Long.compareUnsigned(result, limitBeforeMultiply);
                if (compareUnsigned > 0) {
                    if (limitBeforeMultiply == 512409557603043100L) {
                        limitBeforeMultiply = Long.divideUnsigned(-1L, 10L);
                        compareUnsigned = Long.compareUnsigned(result, limitBeforeMultiply);
                        if (compareUnsigned > 0) {
                            return null;
                        }
                    } else {
                        return null;
                    }
                }
                long multiplied = result * 10;
                UnsignedInt.Companion companion = UnsignedInt.companion;
                // The mask widens the digit to a long without sign extension. For
                // "18446744073709551616", nineteen digits give 1844674407370955161, times ten is
                // 18446744073709551610, and adding 6 wraps to 0, so the result is null.
                long sum = (digit & 4294967295L) + multiplied;
                // An unsigned wrap-around means the value overflowed
                if (Long.compareUnsigned(sum, multiplied) < 0) {
                    return null;
                }
                result = sum;
                i++;
            }
            hashing = new Hashing(result);
        }
        return hashing;
    }
}
