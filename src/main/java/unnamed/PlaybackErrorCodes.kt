/*
 * Gathers 34 Media3 PlaybackException error-code constants into one fixed list, in the groups
 * Media3 numbers them by: general codes first, then input/output, container and manifest parsing,
 * decoder, audio-track and, last, DRM. The list is built once, when the object is first used, and
 * is exposed through the read-only List interface. A membership test scans the entries in this
 * order.
 */
package unnamed

/** Media3's playback error codes (PlaybackException.ERROR_CODE_*). */
internal object PlaybackErrorCodes {
    @JvmField
    val all: List<Int> = listOf(
        androidx.media3.common.PlaybackException.ERROR_CODE_UNSPECIFIED,
        androidx.media3.common.PlaybackException.ERROR_CODE_REMOTE_ERROR,
        androidx.media3.common.PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW,
        androidx.media3.common.PlaybackException.ERROR_CODE_TIMEOUT,
        androidx.media3.common.PlaybackException.ERROR_CODE_FAILED_RUNTIME_CHECK,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_UNSPECIFIED,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_FILE_NOT_FOUND,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_NO_PERMISSION,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED,
        androidx.media3.common.PlaybackException.ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE,
        androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_CONTAINER_MALFORMED,
        androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_MANIFEST_MALFORMED,
        androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED,
        androidx.media3.common.PlaybackException.ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DECODER_INIT_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DECODER_QUERY_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES,
        androidx.media3.common.PlaybackException.ERROR_CODE_DECODING_FORMAT_UNSUPPORTED,
        androidx.media3.common.PlaybackException.ERROR_CODE_AUDIO_TRACK_INIT_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_AUDIO_TRACK_WRITE_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_UNSPECIFIED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_SCHEME_UNSUPPORTED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_PROVISIONING_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_CONTENT_ERROR,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_DISALLOWED_OPERATION,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_SYSTEM_ERROR,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_DEVICE_REVOKED,
        androidx.media3.common.PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED,
    )
}
