/*
 * Immutable record of one cached response: lookup key and tag, a private copy of the body bytes,
 * the originating request, protocol, status code, message and headers.
 */
package unnamed;

import java.util.Arrays;

public final class CachedResponse {
    public final Object key;
    public final Object tag;

    public final byte[] data;

    public final RequestInfo request;
    public final ProtocolInfo effectiveProtocol;
    public final int code;
    public final String message;
    public final ChannelUtils headers;

    public CachedResponse(Object key, Object tag, byte[] data, RequestInfo request,
                          ProtocolInfo effectiveProtocol, int code, String message, ChannelUtils headers) {
        this.key = key;
        this.tag = tag;
        // Copies the array so later writes to the caller's buffer can't change the cached body; a
        // null data argument throws NullPointerException here.
        this.data = Arrays.copyOf(data, data.length);
        this.request = request;
        this.effectiveProtocol = effectiveProtocol;
        this.code = code;
        this.message = message;
        this.headers = headers;
    }
}
