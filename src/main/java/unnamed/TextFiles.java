/*
 * Reads and writes whole files as UTF-8 text. readText decodes a file through an
 * InputStreamReader. writeText opens the file for overwrite and hands off to writeTextTo, which
 * encodes short strings in one step and longer ones in chunks of at most 8192 chars. Both close
 * their stream on success; on failure they pass the stream and the exception to ChatHelper.H and
 * then rethrow.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

import kotlin.text.Charsets;

public class TextFiles extends FileHelperBase {
    public TextFiles() {
        super(0);
    }

    /**
     * Any exception from opening or reading escapes through sneakyThrow, so callers get the
     * original IOException unwrapped without a throws clause.
     */
    public static String readText(File file) {
        try {
            Charset charset = Charsets.UTF_8;
            InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
            String text;
            try {
                text = PreparationPolicy.readAllText(reader);
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    ChatHelper.H(reader, e);
                }
            }
            reader.close();
            return text;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void writeText(File file, String string) throws IOException {
        Charset charset = Charsets.UTF_8;
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            writeTextTo(fileOutputStream, string, charset);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                ChatHelper.H(fileOutputStream, e);
            }
        }
        fileOutputStream.close();
    }

    public static final void writeTextTo(FileOutputStream stream, String string, Charset charset) throws IOException {
        // Strings under 16384 chars are encoded at once; longer ones are streamed through
        // fixed-size buffers.
        if (string.length() < 16384) {
            byte[] bytes = string.getBytes(charset);
            stream.write(bytes);
            return;
        }
        CharsetEncoder charsetEncoder = charset.newEncoder();
        // With REPLACE, unpaired surrogates are written as replacement bytes instead of aborting
        // the write.
        CodingErrorAction action = CodingErrorAction.REPLACE;
        CharsetEncoder charsetEncoder2 = charsetEncoder.onMalformedInput(action).onUnmappableCharacter(action);
        CharBuffer charBuffer = CharBuffer.allocate(8192);
        // The byte buffer holds the worst case of 8192 chars at maxBytesPerChar each, for example
        // 3 bytes per char for UTF-8, giving 24576. One encode call therefore never runs out of
        // room.
        ByteBuffer byteBuffer = ByteBuffer.allocate(8192 * (int) (float) Math.ceil(charsetEncoder2.maxBytesPerChar()));

        // number of chars carried over from the previous chunk
        int carried = 0;
        int end;
        for (int start = 0; start < string.length(); start = end) {
            // Each chunk fills the space left after a carried char, so with one char carried only
            // 8191 new chars are copied in behind it.
            int count = Math.min(8192 - carried, string.length() - start);
            end = start + count;
            char[] chars = charBuffer.array();
            string.getChars(start, end, chars, carried);
            ((Buffer) charBuffer).limit(count + carried);
            carried = 1;
            // endOfInput is true only for the last chunk, so the encoder may hold back a trailing
            // high surrogate until its low surrogate arrives with the next chunk.
            if (!charsetEncoder2.encode(charBuffer, byteBuffer, end == string.length()).isUnderflow()) {
                CoroutineErrors.y("Check failed.");
                break;
            }
            stream.write(byteBuffer.array(), 0, byteBuffer.position());
            if (charBuffer.position() != charBuffer.limit()) {
                // keep the unencoded trailing char at the front for the next chunk
                charBuffer.put(0, charBuffer.get());
            } else {
                carried = 0;
            }
            ((Buffer) charBuffer).clear();
            ((Buffer) byteBuffer).clear();
        }
    }

    /**
     * The mode argument is ignored; both constructors pass 0 to FileHelperBase.
     */
    public TextFiles(int mode) {
        super(0);
    }

    /**
     * The cast to T is unchecked under erasure, so the original throwable is rethrown unchanged,
     * checked or not. The declared return type lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
