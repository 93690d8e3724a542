package com.lantalia.media.filter;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * The Callback interface that allow application to access key(license) response.
 *
 */
public interface KeyResponseFilter {
    /**
     * Accepts key(license) response.
     *
     * @param keyResponse Key response object.
     */
    void onKeyResponse(KeyResponse keyResponse);

    /**
     * The key response container.
     */
    final class KeyResponse extends Response {
        /** Scheme of the key response. */
        @NonNull
        public final String scheme;

        /** Response body. */
        public byte[] body;

        /**
         * The creator.
         *
         * @param scheme Scheme of request.
         * @param uri Response URI.
         * @param headers Response headers.
         * @param body Response body. Null is allowed.
         */
        public KeyResponse(@NonNull String scheme, @NonNull Uri uri, @NonNull Map<String, String> headers, byte[] body) {
            // bytesLoaded comes from the body length, and a null body counts as 0 bytes;
            // contentLength and times stay unset.
            super(uri, headers, LENGTH_UNSET, body != null ? body.length : 0, TIME_UNSET, TIME_UNSET);
            this.scheme = scheme;
            this.body = body;
        }
    }
}
