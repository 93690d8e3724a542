package com.lantalia.media.filter;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * The interface for key error handling.
 *
 */
public interface KeyErrorFilter {
    /**
     * Handles key error(responses). This method should be well designed and tested for the
     * best streaming performance.
     *
     * @param keyError Key error object.
     * @return Retry control object.
     */
    RetryControl onKeyError(KeyError keyError);

    /**
     * The key error container.
     */
    final class KeyError extends Response {
        /** Scheme of the key response. */
        @NonNull
        public final String scheme;

        /** Error code. */
        public final int errorCode;

        /**
         * The creator.
         *
         * @param scheme Scheme of the error.
         * @param uri Response URI.
         * @param headers Response headers.
         * @param errorCode Error code.
         */
        public KeyError(@NonNull String scheme, @NonNull Uri uri, @NonNull Map<String, String> headers, int errorCode) {
            // Key errors carry no body or timing, so length and times are unset and bytesLoaded is
            // 0.
            super(uri, headers, LENGTH_UNSET, 0, TIME_UNSET, TIME_UNSET);
            this.scheme = scheme;
            this.errorCode = errorCode;
        }
    }

    /**
     * The key error handling rule.
     */
    final class RetryControl {
        /** No retry. */
        public static final RetryControl NO_RETRY = new RetryControl(false, 0);

        /** Whether to retry. */
        public final boolean retry;

        /** The delay between the failure and the next attempt, in milliseconds. */
        public final long intervalMs;

        /**
         * intervalMs is kept as given; when retry is false the NO_RETRY instance uses 0.
         */
        public RetryControl(boolean retry, long intervalMs) {
            this.retry = retry;
            this.intervalMs = intervalMs;
        }
    }

}
