package com.lantalia.media.filter;

import android.net.Uri;

import i.n.i.t.v.i.n.g.cv_2;
import i.n.i.t.v.i.n.g.s50;

import java.util.Map;

/**
 * The interfaces for manifest(master) file request, response and error handling.
 *
 */
public interface ManifestFilter {
    /**
     * Accesses and manipulates master manifest request.
     *
     * @param request Manifest request object.
     */
    void onManifestRequest(ManifestRequest request);

    /**
     * Accesses and manipulates master manifest response.
     *
     * @param response Manifest response object.
     */
    void onManifestResponse(ManifestResponse response);

    /**
     * Handles manifest error(responses). This method should be well designed and tested for the
     * best streaming performance.
     *
     * @param response Manifest response object.
     * @param errorCode Error code.
     * @param retry True or false. Indicates retry or not.
     * @return True or false. Indicates retry or not.
     */
    boolean onManifestError(ManifestResponse response, int errorCode, boolean retry);

    /**
     * The manifest request container.
     *
     */
    final class ManifestRequest extends Request {

        /**
         * The creator. Use {@link #setHeader(String, String)} in {@code onManifestRequest()}
         * callback to modify and add http header.
         *
         * @param uri Request URI.
         * @param headers Headers.
         * @param connectTimeoutMs Connect timeout.
         * @param readTimeoutMs Read timeout.
         * @param downloadTimeoutMs Download timeout.
         */
        public ManifestRequest(Uri uri, Map<String, String> headers, long connectTimeoutMs, long readTimeoutMs, long downloadTimeoutMs) {
            // Manifests are always fetched whole: range offset 0 and length -1, the LENGTH_UNSET
            // value.
            super(uri, headers, cv_2.g, 0, -1, connectTimeoutMs, readTimeoutMs, downloadTimeoutMs);
        }

        @Override
        public String toString() {
            return "ManifestRequest(" + super.toString() + ")";
        }
    }

    /**
     * The manifest response container.
     *
     */
    final class ManifestResponse extends Response {
        /** First sequence number of manifest response. */
        public final long firstSequence;

        /** The number of fragments. */
        public final int fragmentNumber;

        /** The duration of fragments, in microsecond. */
        public final long fragmentDurationUs;

        /** The bitrate. */
        public final int bitrate;

        /**
         * The creator.
         *
         * @param uri Response URI.
         * @param headers Response headers.
         * @param contentLength Content length.
         * @param bytesLoaded Loaded data size.
         * @param loadDurationMs Passed on as {@link #elapsedRealtimeMs}.
         * @param timeLoadBeganMs Passed on as {@link #loadDurationMs}.
         * @param bitrate Bitrate.
         * @param seqBase First sequence number.
         * @param seqSize Number of sequence.
         * @param seqDurationUs Sequence duration, in microsecond.
         */
        public ManifestResponse(Uri uri, Map<String, String> headers,
                                long contentLength, long bytesLoaded, long loadDurationMs, long timeLoadBeganMs,
                                int bitrate, long seqBase, int seqSize, long seqDurationUs) {
            // Same argument order as FragmentResponse: loadDurationMs goes to elapsedRealtimeMs
            // and timeLoadBeganMs to loadDurationMs.
            super(uri, headers, contentLength, bytesLoaded, loadDurationMs, timeLoadBeganMs);
            this.firstSequence = seqBase;
            this.fragmentNumber = seqSize;
            this.fragmentDurationUs = seqDurationUs;
            this.bitrate = bitrate;
        }

        @Override
        public String toString() {
            // The seq part prints as first/count/duration, with the duration formatted by s50.c.
            return "ManifestResponse(" + super.toString()
                    + ", seq=" + firstSequence
                    + "/" + fragmentNumber
                    + "/" + s50.c(fragmentDurationUs)
                    + ')';
        }
    }
}
