package com.lantalia.media.filter;

import android.net.Uri;

import i.n.i.t.v.i.n.g.cv_2;

import java.util.Map;

/**
 * The callback interfaces for fragment (media segment, i.e. hls segment, dash fragment) request,
 * response and error handling.
 */
public interface FragmentFilter {
    /**
     * Accesses and manipulates fragment request.
     *
     * @param request Fragment request.
     * @param trackType Track type.
     * @param bitrate Representation bitrate of the given fragment request.
     * @param fragmentSequence Sequence of the given fragment.
     */
    default void onFragmentRequest(FragmentRequest request, int trackType, int bitrate, long fragmentSequence)  { }


    /**
     * Accesses and manipulates fragment response.
     *
     * @param response Fragment response.
     * @param trackType Track type.
     * @param elapsedMs Elapsed time.
     */
    default void onFragmentResponse(FragmentResponse response, int trackType, long elapsedMs) { }


    /**
     * Handles fragment error(responses). This method should be well designed and tested for the
     * best streaming performance.
     *
     * @param response Fragment response.
     * @param trackType Track type.
     * @param errorCode Error code.
     * @param numTry Number of tries.
     * @return Retry control object.
     */
    default FragmentRetryControl onFragmentError(FragmentResponse response, int trackType, int errorCode, long numTry) {
        // Returns the shared DEFAULT instance, action NO_FILTER_DEF with delay -1, leaving the
        // retry decision to the caller's own default.
        return FragmentRetryControl.DEFAULT;
    }

    /**
     * @deprecated Use {@link #onFragmentRequest(FragmentRequest, int, int, long)} instead.
     * @param request fragment request
     */
    @Deprecated default void onFragmentRequest(FragmentRequest request) { }

    /**
     * @deprecated Use {@link #onFragmentResponse(FragmentResponse, int, long)} instead.
     * @param response fragment response
     */
    @Deprecated default void onFragmentResponse(FragmentResponse response) { }

    /**
     * @deprecated Use {@link #onFragmentError(FragmentResponse, int, int, long)} instead.
     * @param response fragment response
     * @param numTry number of retry
     * @param errCode default return value
     * @return true(retry later) or false(do not retry)
     */
    @Deprecated default boolean onFragmentError(FragmentResponse response, int numTry, boolean errCode) { return errCode; };


    /**
     * The fragment request container.
     */
    final class FragmentRequest extends Request {
        /** Track type. */
        public final int trackType;

        /**
         * The creator. Use {@link #setHeader(String, String)} in {@code onFragmentRequest()}
         * callback to modify and add http header.
         *
         * @param uri Request URI.
         * @param headers Request headers.
         * @param rangeOffset Range offset.
         * @param rangeLength Range length.
         * @param trackType Track type.
         * @param connectTimeoutMs Connect timeout.
         * @param readTimeoutMs Read timeout.
         * @param downloadTimeoutMs Download timeout.
         */
        public FragmentRequest(Uri uri, Map<String, String> headers, long rangeOffset, long rangeLength, int trackType,
                long connectTimeoutMs, long readTimeoutMs, long downloadTimeoutMs) {
            // Fragments pass cv_2.g as the body; the range and the three timeouts go to Request
            // unchanged.
            super(uri, headers, cv_2.g, rangeOffset, rangeLength, connectTimeoutMs, readTimeoutMs, downloadTimeoutMs);
            this.trackType = trackType;
        }

    }

    /**
     * The fragment response container.
     */
    final class FragmentResponse extends Response {
        /** Track type. */
        public final int trackType;

        /** Bitrate of the fragment. */
        public final int bitrate;

        /** Sequence of the fragment. */
        public final long fragmentSequence;

        /** Duration of the fragment. */
        public final long fragmentDurationMs;

        /**
         * The creator.
         *
         * @param uri Response URI.
         * @param headers Response headers.
         * @param trackType Track type.
         * @param bitrate Representation bitrate of fragment.
         * @param contentLength Content length.
         * @param bytesLoaded Loaded data size.
         * @param loadDurationMs Passed on as {@link #elapsedRealtimeMs}.
         * @param timeLoadBeganMs Passed on as {@link #loadDurationMs}.
         * @param fragmentSequence Sequence of the fragment.
         * @param fragmentDurationMs Duration of this fragment instance.
         */
        public FragmentResponse(Uri uri, Map<String, String> headers,
                int trackType, int bitrate,
                long contentLength, long bytesLoaded, long loadDurationMs, long timeLoadBeganMs,
                long fragmentSequence, long fragmentDurationMs) {
            // Per the constructor docs, loadDurationMs lands in elapsedRealtimeMs and
            // timeLoadBeganMs in loadDurationMs, matching Response's parameter order.
            super(uri, headers, contentLength, bytesLoaded, loadDurationMs, timeLoadBeganMs);
            this.trackType = trackType;
            this.bitrate = bitrate;
            this.fragmentSequence = fragmentSequence;
            this.fragmentDurationMs = fragmentDurationMs;
        }
    }

    /**
     * The fragment error handling rule.
     */
    final class FragmentRetryControl {
        /** Use filter default. */
        public static final int NO_FILTER_DEF = -1;
        /** Continue retrying. */
        public static final int RETRY_CONTINUE = 1;
        /** Do not retry. */
        public static final int RETRY_DONT = 0;
        /** Revert and retry. */
        public static final int RETRY_REVERT_ORIG = 3;

        /**
         * Shared immutable default; delay -1 means no delay was chosen by the filter.
         */
        public static final FragmentRetryControl DEFAULT = new FragmentRetryControl(NO_FILTER_DEF, -1);

        /** The retry action, one of {@link #NO_FILTER_DEF}, {@link #RETRY_CONTINUE},
         * {@link #RETRY_DONT} or {@link #RETRY_REVERT_ORIG}. */
        public final int action;

        /** The delay between the failure and the next attempt, in milliseconds. */
        public final long delayMs;

        /**
         * Action is not validated; an out-of-range value is kept and shows as "unknown(n)" in
         * toString.
         */
        public FragmentRetryControl(int action, long delayMs) {
            this.action = action;
            this.delayMs = delayMs;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("RetryControl(t=");
            // Cases map each action constant to a short label; any other value prints its raw
            // number, e.g. 7 gives "unknown(7)".
            switch (action) {
                case RETRY_CONTINUE : builder.append("cont"); break;
                case NO_FILTER_DEF  :  builder.append("no-filter-def"); break;
                case RETRY_DONT     :  builder.append("don't-retry"); break;
                case RETRY_REVERT_ORIG : builder.append("revert&retry"); break;
                default             :  builder.append("unknown(").append(action).append(")");
            }
            builder.append(", d=").append(delayMs).append(")");
            return builder.toString();
        }
    }
}
