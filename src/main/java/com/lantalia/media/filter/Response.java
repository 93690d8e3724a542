package com.lantalia.media.filter;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * The base class of the filter response.
 *
 */
public class Response {
    /** @deprecated Use {@link Filter#INDEX_UNSET}. */
    @Deprecated public static final long INDEX_UNSET = -1;
    /** @deprecated Use {@link Filter#LENGTH_UNSET}. */
    @Deprecated public static final long LENGTH_UNSET = -1;
    /** @deprecated Use {@link Filter#TIME_UNSET}. */
    @Deprecated public static final long TIME_UNSET = -9223372036854775807L;
    /** @deprecated Use {@link Filter#BITRATE_UNSET}. */
    @Deprecated public static final int BITRATE_UNSET = -1;

    /** Response URI. */
    @NonNull
    public final Uri uri;

    /** Response copy of headers. */
    @NonNull
    public final Map<String, String> headers;

    /**
     * Content length of the response.
     */
    public final long contentLength;

    /**
     * The number of bytes that have been loaded.
     */
    public final long bytesLoaded;

    /**
     * Elapsed realtime, in milliseconds.
     */
    public final long elapsedRealtimeMs;

    /**
     * The duration of the load.
     */
    public final long loadDurationMs;

    Response(@NonNull Uri uri, Map<String, String> headers,
             long contentLength, long bytesLoaded, long elapsedRealtimeMs, long loadDurationMs) {
        this.uri = uri;
        // A null headers map becomes empty, so headers is never null and getHeader needs no null
        // check.
        this.headers = headers != null ? new HashMap<>(headers) : new HashMap<>();
        this.contentLength = contentLength;
        this.bytesLoaded = bytesLoaded;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
        this.loadDurationMs = loadDurationMs;
    }

    /**
     * Gets(finds) header.
     *
     * @param name Header name.
     * @return Header value. Null if no header name found.
     */
    public final String getHeader(String name) {
        // Lookup failures are swallowed and reported as null, the same as a missing header.
        try {
            if (headers.containsKey(name))
                return headers.get(name);
        } catch (Exception e) { }
        return null;
    }

    @Override
    public String toString() {
        return "Response(" + uri + ", " + bytesLoaded + "/" + contentLength + ')';
    }

}
