/*
 * Holds the cached timing, body flag and headers of an HTTP response. One constructor copies them
 * from a live OkHttp Response and the other reads them back from a line-based text source, in the
 * exact layout that writeTo emits. Both constructors also create two lazy values from
 * LazyResponseValue, passing this entry with kinds 0 and 1.
 */
package unnamed;

import okhttp3.Response;

import android.graphics.Bitmap;

public final class CacheEntry {
    public final LazyValue3 lazyFirst;
    public final LazyValue3 lazySecond;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final boolean hasBody;
    public final Headers headers;

    public CacheEntry(TextSource source) {
        InitMode mode = InitMode.NONE;
        // Each LazyResponseValue receives this entry and a kind, 0 or 1, and both are created with
        // InitMode.NONE.
        this.lazyFirst = LazyFactory.create(mode, new LazyResponseValue(this, 0));
        this.lazySecond = LazyFactory.create(mode, new LazyResponseValue(this, 1));
        // Lines must be read in the same order writeTo writes them: sent time, received time, body
        // flag, header count, then the headers.
        this.sentRequestAtMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
        this.receivedResponseAtMillis = Long.parseLong(source.readLine(Long.MAX_VALUE));
        // Any positive number counts as having a body, while writeTo itself writes only 1 or 0.
        this.hasBody = Integer.parseInt(source.readLine(Long.MAX_VALUE)) > 0;
        int headerCount = Integer.parseInt(source.readLine(Long.MAX_VALUE));
        HeadersBuilder builder = new HeadersBuilder(1);
        for (int i = 0; i < headerCount; i++) {
            String line = source.readLine(Long.MAX_VALUE);
            Bitmap.Config[] configs = BitmapSupport.CONFIGS;
            int colon = StringsHelper.indexOf(line, ':', 0, 6);
            // A header line with no colon is rejected through Failures.raise, and the throw null
            // after it keeps this path from continuing.
            if (colon == -1) {
                Failures.raise("Unexpected header: ".concat(line));
                throw null;
            }
            // Only the name is trimmed, and the value is everything after the first colon; for
            // "Accept: x" the name is "Accept" and " x" is passed to add.
            String name = StringsHelper.trim(line.substring(0, colon)).toString();
            colon++;
            builder.add(name, line.substring(colon));
        }
        this.headers = builder.build();
    }

    /**
     * Each value goes on its own line ending in byte 10, and each header is written as "name:
     * value", which the TextSource constructor splits at the first colon.
     */
    public final void writeTo(TextSink sink) {
        sink.writeDecimal(this.sentRequestAtMillis);
        sink.writeByte(10);
        sink.writeDecimal(this.receivedResponseAtMillis);
        sink.writeByte(10);
        sink.writeDecimal(this.hasBody ? 1L : 0L);
        sink.writeByte(10);
        Headers headers = this.headers;
        sink.writeDecimal(headers.size());
        sink.writeByte(10);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            sink.writeText(headers.nameAt(i));
            sink.writeText(": ");
            sink.writeText(headers.valueAt(i));
            sink.writeByte(10);
        }
    }

    /**
     * Copies the fields straight from the response; hasBody only records whether the body
     * reference is non-null.
     */
    public CacheEntry(Response response) {
        InitMode mode = InitMode.NONE;
        this.lazyFirst = LazyFactory.create(mode, new LazyResponseValue(this, 0));
        this.lazySecond = LazyFactory.create(mode, new LazyResponseValue(this, 1));
        this.sentRequestAtMillis = response.sentRequestAtMillis;
        this.receivedResponseAtMillis = response.receivedResponseAtMillis;
        this.hasBody = response.body != null;
        this.headers = response.headers;
    }
}
