/*
 * A fetcher whose behavior is chosen by sourceKind. Kind 0 reads a File into a ByteBuffer, kind 1
 * turns a String into a UTF-8 InputStream, and any other kind hands the source object back
 * unchanged. dataClass reports the matching type, and load calls the callback directly before it
 * returns. cancel and cleanup do nothing, and sourceType returns 1 for every kind.
 */
package unnamed;

import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Objects;

import kotlin.text.Charsets;

public final class MultiSourceDataFetcher implements SourceFetcher {
    public final int sourceKind;
    public final Object source;

    /**
     * Takes the source first and the kind second.
     */
    public MultiSourceDataFetcher(Object obj, int i) {
        this.sourceKind = i;
        this.source = obj;
    }

    private final void cancelFile() {}

    private final void cancelString() {}

    private final void cancelOther() {}

    private final void cleanupFile() {}

    private final void cleanupString() {}

    private final void cleanupOther() {}

    @Override
    public final Class dataClass() {
        switch (this.sourceKind) {
            case 0:
                return ByteBuffer.class;
            case 1:
                return InputStream.class;
            default:
                // For other kinds the reported class is the source's runtime class, so a null
                // source throws NullPointerException here.
                return this.source.getClass();
        }
    }

    @Override
    public final void load(LoadPriority priority, LoadCallback callback) {
        Object obj = this.source;
        switch (this.sourceKind) {
            case 0:
                try {
                    callback.onReady(FileBuffers.read((File) obj));
                } catch (IOException e) {
                    // A read failure is logged only when debug logging is enabled for that tag,
                    // and it is always reported through onFailed rather than thrown.
                    if (Log.isLoggable("ByteBufferFileLoader", Log.DEBUG)) {
                        Log.d("ByteBufferFileLoader", "Failed to obtain ByteBuffer for file", e);
                    }
                    callback.onFailed(e);
                }
                break;
            case 1:
                // For kind 1 the priority must be non-null, because getClass() throws on null.
                priority.getClass();
                Charset charset = Charsets.UTF_8;
                // The whole string is encoded into memory at once; a source that is not a String
                // throws ClassCastException.
                callback.onReady(new ByteArrayInputStream(Objects.requireNonNull(((String) obj).getBytes(charset))));
                break;
            default:
                callback.onReady(obj);
                break;
        }
    }

    @Override
    public final int sourceType() {
        switch (this.sourceKind) {
            case 0:
                return 1;
            case 1:
                return 1;
            default:
                return 1;
        }
    }

    @Override
    public final void cancel() {
        // cancel has nothing to stop, because every load finishes before it returns.
        int sourceKind = this.sourceKind;
    }

    @Override
    public final void cleanup() {
        int sourceKind = this.sourceKind;
    }
}
