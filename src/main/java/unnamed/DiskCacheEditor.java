/*
 * Holds one cache entry's bytes either as an open buffered input or as a temporary file, and
 * converts between the two lazily. getPrimary copies the input into a new temp file inside the
 * directory returned by the provider, then drops the input and the provider so the file becomes
 * the only copy. getCallback later reopens that file as a fresh buffered input when none is held.
 * The closed flag, input and file are shared state, guarded by synchronizing every method except
 * getConfig.
 */
package unnamed;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class DiskCacheEditor extends ClosableResources {
    public final AppUtils metadata;
    public BufferedInput data;
    public FileLocation file;
    public Function0 directoryProvider;
    /**
     * Set by close; after that getPrimary, getSecondary and getCallback throw
     * IllegalStateException.
     */
    public boolean closed;

    public DiskCacheEditor(BufferedInput data, Function0 directoryProvider, AppUtils cacheEntryMetadata) {
        this.metadata = cacheEntryMetadata;
        this.data = data;
        this.directoryProvider = directoryProvider;
    }

    @Override
    public final synchronized FileLocation getPrimary() {
        FileLocation primary;
        try {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            primary = this.file;
            if (primary == null) {
                Function0 provider = this.directoryProvider;
                provider.getClass();
                File file = (File) provider.invoke();
                if (!file.isDirectory()) {
                    throw new IllegalStateException("cacheDirectory must be a directory.");
                }
                // The temp file is created inside the provider's directory, but the file field is
                // set only after both the copy and the close succeed.
                FileLocation tempPath = FileFactory.createFileSource(File.createTempFile("tmp", null, file));
                ArchiveSink archiveSink = ArchiveLocator.instance.sink(tempPath);
                SinkWriter sinkWriter = new SinkWriter(archiveSink);
                // A failure while closing is suppressed into an earlier write failure
                Throwable failure = null;
                try {
                    BufferedInput source = this.data;
                    source.getClass();
                    sinkWriter.writeAll(source);
                } catch (Throwable th) {
                    failure = th;
                }
                // Close runs even when writing failed, so the sink is released on both paths.
                try {
                    sinkWriter.close();
                } catch (Throwable th2) {
                    if (failure == null) {
                        failure = th2;
                    } else {
                        ThrowableUtil.addSuppressedSafe(failure, th2);
                    }
                }
                if (failure != null) {
                    throw failure;
                }
                // The input and provider are dropped only after a full copy; from here on the file
                // is the entry's sole source, and later calls return it directly.
                this.data = null;
                this.file = tempPath;
                this.directoryProvider = null;
                primary = tempPath;
            }
        } catch (Throwable th4) {
            // rethrow casts through an erased type parameter, so checked exceptions such as an
            // IOException from createTempFile escape unwrapped.
            throw rethrow(th4);
        }
        return primary;
    }

    @Override
    public final synchronized void close() {
        this.closed = true;
        BufferedInput source = this.data;
        if (source != null) {
            // The input is closed quietly, so deleting the temp file below still runs if closing
            // fails.
            CloseUtils.closeQuietly(source);
        }
        FileLocation fileLocation = this.file;
        if (fileLocation != null) {
            ArchiveLocator.instance.delete(fileLocation);
        }
    }

    @Override
    public final synchronized FileLocation getSecondary() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        // Null until getPrimary has written the file.
        return this.file;
    }

    @Override
    public final AppUtils getConfig() {
        return this.metadata;
    }

    @Override
    public final synchronized BufferedInput getCallback() {
        if (this.closed) {
            throw new IllegalStateException("closed");
        }
        BufferedInput current = this.data;
        // The held input is reused; after getPrimary it is null, so the file is reopened and the
        // new input is cached, which lets close release it too.
        if (current != null) {
            return current;
        }
        FileStore fileStore = ArchiveLocator.instance;
        FileLocation fileLocation = this.file;
        fileLocation.getClass();
        fileStore.getClass();
        SourceAdapter sourceAdapter = ScreenContent.openSource(fileLocation.toFile());
        BufferedInput buffered = new SourceBuffer(sourceAdapter);
        this.data = buffered;
        return buffered;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
