package com.lantalia.media.filter;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

/**
 * The base class of filter requests.
 *
 */
public class Request {
    /** Request URI. */
    public Uri uri;

    /** Request copy of header(s). */
    public final Map<String, String> headers;

    /** Request body. */
    public byte[] body;

    /** Value of range offset. */
    public final long rangeOffset;

    /** Value of range length. */
    public final long rangeLength;

    /** Value of connection timeout. */
    public long connectTimeoutMs;

    /** Value of read timeout. */
    public long readTimeoutMs;

    /** Value of download timeout. */
    public long downloadTimeoutMs;

    /**
     * Convenience form with no range (offset 0, length unset) and every timeout unset.
     */
    Request(Uri uri, Map<String, String> headers, byte[] body) {
        this(uri, headers, body, 0, Filter.LENGTH_UNSET, Filter.TIME_UNSET, Filter.TIME_UNSET, Filter.TIME_UNSET);
    }

    Request(Uri uri, Map<String, String> headers, byte[] body, long rangeOffset, long rangeLength,
            long connectTimeoutMs, long readTimeoutMs, long downloadTimeoutMs) {
        this.uri = uri;
        // Headers are copied so callback edits never touch the caller's map; a null map throws
        // here, unlike Response.
        this.headers = new HashMap<>(headers);
        this.body = body;
        this.rangeOffset = rangeOffset;
        this.rangeLength = rangeLength;
        this.connectTimeoutMs = connectTimeoutMs;
        this.readTimeoutMs = readTimeoutMs;
        this.downloadTimeoutMs = downloadTimeoutMs;
    }

    /**
     * Adds request header, overwriting a header of the same name.
     *
     * @param name Name of header.
     * @param value Value of header.
     */
    public final void setHeader(String name, String value) {
        // The two-argument form always overwrites an existing header.
        setHeader(name, value, true);
    }

    /**
     * Adds request headers.
     *
     * @param name Name of header.
     * @param value Value of header.
     * @param force True(force overwrite), or false(fails if already names header present).
     */
    public final void setHeader(String name, String value, boolean force) {
        // Without force, an existing header is kept and the new value dropped silently.
        if (!headers.containsKey(name) || force) {
            headers.put(name, value);
        }
    }

    /**
     * Gets(finds) request header.
     *
     * @param name Header name.
     * @return Header value. Null if no header name found.
     */
    public final String getHeader(String name) {
        // Any exception from the map lookup is swallowed, so the caller simply gets null.
        try {
            if (headers.containsKey(name))
                return headers.get(name);
        } catch (Exception e) { }
        return null;
    }

    @Override
    public String toString() {
        return "Request(" + uri + ')';
    }
}
