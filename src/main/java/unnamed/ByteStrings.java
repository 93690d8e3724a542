/*
 * Holds shared charset and empty-array constants, a null check that reports through
 * Checks.failNull with a caller-supplied name, and a long-to-int hash.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

public abstract class ByteStrings {
    public static final Charset UTF8;
    public static final byte[] EMPTY;

    static {
        Charset.forName("US-ASCII");
        UTF8 = Charset.forName("UTF-8");
        Charset.forName("ISO-8859-1");
        byte[] empty = new byte[0];
        EMPTY = empty;
        ByteBuffer.wrap(empty);
        // Class initialisation pushes a zero limit on a reader over the empty array; a
        // DecodeException there becomes IllegalArgumentException and class loading fails.
        ByteArrayReader reader = new ByteArrayReader(ByteStrings.EMPTY, 0, 0, false);
        try {
            reader.pushLimit(0);
        }
        catch(DecodeException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void checkNotNull(Object value, String s) {
        if(value == null) {
            Checks.failNull(s);
        }
    }

    public static int hashLong(long v) {
        // Folds the high 32 bits into the low ones, like Long.hashCode; for example 0x100000001
        // gives 0.
        return (int)(v ^ v >>> 0x20);
    }
}
