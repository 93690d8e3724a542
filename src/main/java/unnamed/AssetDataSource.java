/*
 * Reads an app asset as a byte stream through the base data source's open, read and close cycle.
 * open resolves the asset path from the request URI, skips to the requested position and records
 * how many bytes may still be read; read hands out at most that many and counts down; close
 * releases the stream. The transfer hooks fire in order: initializing before the asset opens,
 * started after it opens, and ended on close only if open had succeeded. IOExceptions become
 * DataSourceException, rethrown unchecked through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends BaseDataSource {
    public final AssetManager assetManager;
    public Uri uri;
    public InputStream inputStream;
    /**
     * A value of -1 means the length is unknown and reads are limited only by the stream; any
     * other value is the number of bytes still allowed.
     */
    public long bytesRemaining;
    /**
     * True between a successful open and the next close; it limits transferEnded to one call per
     * open.
     */
    public boolean opened;

    @Override
    public final void close() {
        try {
            // Cleared first, so getUri returns null even if closing the stream fails.
            this.uri = null;
            try {
                final InputStream is = this.inputStream;
                if (is != null) {
                    is.close();
                }
            }
            catch (IOException ex) {
                throw new DataSourceException(2000, ex);
            }
            finally {
                // Runs even if closing throws, so the stream reference is dropped and
                // transferEnded still fires once.
                this.inputStream = null;
                if (this.opened) {
                    this.opened = false;
                    this.transferEnded();
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final long open(final DataSpec dataSpec) {
        try {
            try {
                final Uri uri = dataSpec.uri;
                final long position = dataSpec.position;
                this.uri = uri;
                String str = uri.getPath();
                // Throws NullPointerException when the URI has no path.
                str.getClass();
                // Strips the 15-character /android_asset/ prefix, or else one leading slash:
                // /android_asset/a/b.mp3 and /a/b.mp3 both become a/b.mp3.
                if (str.startsWith("/android_asset/")) {
                    str = str.substring(15);
                }
                else if (str.startsWith("/")) {
                    str = str.substring(1);
                }
                this.transferInitializing(dataSpec);
                this.inputStream = this.assetManager.open(str, 1);
                // A short skip means the asset ends before the requested position, and it is
                // reported with code 2008.
                if (this.inputStream.skip(position) < position) {
                    throw new DataSourceException(2008, null);
                }
                final long length = dataSpec.length;
                // A requested length takes priority; otherwise available() estimates the rest.
                if (length != -1L) {
                    this.bytesRemaining = length;
                }
                else {
                    this.bytesRemaining = this.inputStream.available();
                    // available() reports Integer.MAX_VALUE when the size is unknown.
                    if (this.bytesRemaining == 2147483647L) {
                        this.bytesRemaining = -1L;
                    }
                }
            }
            catch (DataSourceException ex) {
                throw ex;
            }
            catch (IOException ex2) {
                // A FileNotFoundException maps to code 2005, and any other IOException maps to
                // 2000.
                throw new DataSourceException(ex2 instanceof FileNotFoundException ? 2005 : 2000, ex2);
            }
            // Reached only when open succeeds, so a failed open leaves opened false and close will
            // not call transferEnded.
            this.opened = true;
            this.transferStarted(dataSpec);
            return this.bytesRemaining;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final int read(final byte[] array, final int b, int n) {
        try {
            // A zero-length request returns 0 without touching the stream, even after the end.
            if (n == 0) {
                return 0;
            }
            final long remaining = this.bytesRemaining;
            if (remaining != 0L) {
                int read;
                try {
                    // Caps the request at the bytes left: with 100 left and n = 4096, at most 100
                    // are read. With -1 the full n is requested.
                    final int toRead = remaining != -1L ? (int) Math.min(remaining, (long) n) : n;
                    final InputStream is = this.inputStream;
                    String deviceInfo = PlatformInfo.DEVICE_INFO;
                    read = is.read(array, b, toRead);
                }
                catch (IOException cause) {
                    throw new DataSourceException(2000, cause);
                }
                // Both the end of the stream and zero bytes remaining give -1 to the caller.
                if (read != -1) {
                    if (this.bytesRemaining != -1L) {
                        // Counts down only when the length is known, so -1 keeps meaning unknown.
                        this.bytesRemaining -= read;
                    }
                    this.bytesTransferred(read);
                    return read;
                }
            }
            return -1;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public AssetDataSource(final Context context) {
        super(false);
        this.assetManager = context.getAssets();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
