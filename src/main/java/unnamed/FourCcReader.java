/*
 * Wraps an animation Reader to decode little-endian integers and four-character codes. Every
 * integer read fills a per-thread 4-byte scratch buffer obtained from ensureBytes, then assembles
 * the value from its unsigned bytes. matchesFourCc consumes one 4-byte integer and compares its
 * bytes with the characters of the given code.
 */
package unnamed;

import android.text.TextUtils;

import com.github.penfeizhou.animation.io.FilterReader;
import com.github.penfeizhou.animation.io.Reader;

import java.io.IOException;

public final class FourCcReader extends FilterReader {
    /**
     * Holds one buffer per thread, so readers on different threads never share bytes. Calls on the
     * same thread reuse it, so each value is assembled before the next read.
     */
    public static final ThreadLocal threadBuffer = new ThreadLocal();

    public FourCcReader(Reader reader) {
        super(reader);
    }

    /**
     * The buffer is created lazily on a thread's first read and kept for that thread afterwards.
     */
    public static byte[] ensureBytes() {
        ThreadLocal threadLocal = threadBuffer;
        byte[] bArr = (byte[]) threadLocal.get();
        if (bArr != null) {
            return bArr;
        }
        byte[] bArr2 = new byte[4];
        threadLocal.set(bArr2);
        return bArr2;
    }

    public final int readIntLE() throws IOException {
        byte[] bArrEnsureBytes = ensureBytes();
        read(bArrEnsureBytes, 0, 4);
        // The & 255 stops sign extension. For example, bytes 01 02 03 04 give 0x04030201.
        return (bArrEnsureBytes[0] & 255) | ((bArrEnsureBytes[1] & 255) << 8) | ((bArrEnsureBytes[2] & 255) << 16) | ((bArrEnsureBytes[3] & 255) << 24);
    }

    public final int readInt24LE() throws IOException {
        byte[] bArrEnsureBytes = ensureBytes();
        read(bArrEnsureBytes, 0, 3);
        // Only three bytes are combined, so the result lies in 0 to 0xFFFFFF and is never
        // negative. For example, FF FF FF gives 16777215.
        return (bArrEnsureBytes[0] & 255) | ((bArrEnsureBytes[1] & 255) << 8) | ((bArrEnsureBytes[2] & 255) << 16);
    }

    public final int readInt32() throws IOException {
        byte[] bArrEnsureBytes = ensureBytes();
        read(bArrEnsureBytes, 0, 4);
        return (bArrEnsureBytes[0] & 255) | ((bArrEnsureBytes[1] & 255) << 8) | ((bArrEnsureBytes[2] & 255) << 16) | ((bArrEnsureBytes[3] & 255) << 24);
    }

    public final boolean matchesFourCc(String str) throws IOException {
        // A null, empty or non-four-character code returns false without reading anything.
        if (!TextUtils.isEmpty(str) && str.length() == 4) {
            int intLE = readIntLE();
            for (int i = 0; i < 4; i++) {
                // Byte i of the little-endian value is compared with character i, so "RIFF"
                // matches stream bytes 'R','I','F','F' in that order. A mismatch still leaves all
                // four bytes consumed.
                if (((intLE >> (i * 8)) & 255) != str.charAt(i)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
