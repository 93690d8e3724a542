package com.lantalia.media.filter;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * The Callback interface that allow application to access and mangle key request.
 *
 */
public interface KeyRequestFilter {
    /**
     * Accepts and manipulates key request.
     *
     * @param keyRequest Key request object.
     */
    void onKeyRequest(KeyRequest keyRequest);

    /**
     * The key request container.
     */
    final class KeyRequest extends Request {
        /** Constant for AES-128, used as {@link #scheme} of request. */
        public static final String SCHEME_AES_128 = "AES-128";

        /** Scheme of the key request. */
        @NonNull
        public final String scheme;

        /**
         * The creator.
         *
         * @param scheme Scheme of request.
         * @param uri Request URI.
         * @param headers Request headers.
         * @param body Request body.
         */
        public KeyRequest(@NonNull String scheme, @NonNull Uri uri, Map<String, String> headers, @NonNull byte[] body) {
            // Uses the short Request constructor, so range is offset 0 with unset length and all
            // timeouts are TIME_UNSET.
            super(uri, headers, body);
            this.scheme = scheme;
        }
    }
}
