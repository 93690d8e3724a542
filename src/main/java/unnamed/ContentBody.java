/*
 * A request body that gets its length and bytes from one of three sources chosen by kind: 0 a
 * File, 1 a ByteContent, any other value a wrapped ReportBody. contentLength and writeTo switch on
 * kind and cast source to match, while contentType returns the stored media type in every branch.
 */
package unnamed;

import java.io.File;

public final class ContentBody extends ReportBody {

    public final int kind;
    public final MediaType contentType;
    public final Object source;

    /**
     * kind must match the runtime type of obj, or the casts in contentLength and writeTo throw
     * ClassCastException.
     */
    public ContentBody(MediaType contentType, Object obj, int kind) {
        this.kind = kind;
        super();
        this.contentType = contentType;

        this.source = obj;
    }

    /**
     * Wraps another body; kind 2 routes every call to the default branches, which delegate to it.
     */
    public ContentBody(ReportBody source, MediaType contentType) {
        this.kind = 2;
        super();
        this.source = source;
        this.contentType = contentType;
    }

    @Override
    public long contentLength() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
        case 0:
            return ((File) source).length();

        case 1:
            return ((ByteContent)source).size();
        default:
            return ((ReportBody)source).contentLength();
        }
    }

    @Override
    public MediaType contentType() {
        switch (this.kind) {
        case 0:
            return this.contentType;

        case 1:
            return this.contentType;
        default:
            return this.contentType;
        }
    }

    @Override
    public void writeTo(ContentSink sink) {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
        case 0:
            // The opened file source is closed on both paths: by closeFinally when writing throws,
            // by close afterwards otherwise.
            FileSource fileSource = ScreenContent.source((File)source);
            try {
                sink.writeAll(fileSource);
            } catch (Throwable error) {
                try {
                    throw error;
                } finally {
                    ChatHelper.closeFinally(fileSource, error);
                }
            }

            fileSource.close();
            return;
        case 1:
            sink.write((ByteContent)source);
            return;
        default: {
            ((ReportBody)source).writeTo(sink);
            return;
        }
        }

    }

}
