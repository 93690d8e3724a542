/*
 * Turns media3 PlaybackException values into the app's PlayerError.PlaybackError subtypes and
 * records most of them with Crashlytics as non-fatals. toPlaybackError switches on the error code.
 * For 2004, 6004 and 6006 it also looks at the exception's causes to pick a finer subtype: a JSON
 * body check decides 6004, and isCryptoKeyMissing and isLicenseExpired decide the 6006 split. For
 * the finer DRM cases the reported Throwable is a new wrapper with a descriptive message, while
 * the returned error always wraps the original exception. drmSystemErrors comes from the caller
 * and is read only by the 6006 expiry test.
 */
package unnamed

import android.media.MediaCodec
import com.ralromex.player.core.domain.player.PlayerError
import androidx.media3.common.PlaybackException
import androidx.media3.datasource.HttpDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.json.JSONObject

/**
 * Maps the numeric code in exception.errorCode to a PlayerError.PlaybackError subtype; codes not listed
 * fall through to UnspecifiedError, and only 1000, 2004 and the fallback skip reportError.
 */
fun toPlaybackError(
    exception: PlaybackException,
    drmSystemErrors: Map<*, Int>
): PlayerError.PlaybackError {
    // Only the literal codes below get their own subtype; a code with no branch ends in the else
    // branch as UnspecifiedError and is not reported.
    return when (exception.errorCode) {
        // Same result as the else branch and likewise unreported, so callers cannot tell an
        // explicit 1000 from an unmapped code.
        1000 ->
            PlayerError.PlaybackError.UnspecifiedError(exception)
        // Every plain branch follows this shape: wrap the exception in its subtype, then report it
        // under the same literal code inside also, which returns the subtype unchanged; a new
        // branch must repeat the code both in the when and in reportError.
        1001 ->
            PlayerError.PlaybackError.RemoteError(
                exception
            ).also { reportError(1001, exception) }
        1002 ->
            PlayerError.PlaybackError.BehindLiveWindow(
                exception
            ).also { reportError(1002, exception) }
        1003 ->
            PlayerError.PlaybackError.Timeout(
                exception
            ).also { reportError(1003, exception) }
        1004 ->
            PlayerError.PlaybackError.FailedRuntimeCheck(
                exception
            ).also { reportError(1004, exception) }
        2000 ->
            PlayerError.PlaybackError.IoUnspecified(
                exception
            ).also { reportError(2000, exception) }
        2001 ->
            PlayerError.PlaybackError.IoNetworkConnectionFailed(
                exception
            ).also { reportError(2001, exception) }
        2002 ->
            PlayerError.PlaybackError.IoNetworkConnectionTimeout(
                exception
            ).also { reportError(2002, exception) }
        2003 ->
            PlayerError.PlaybackError.IoInvalidHttpContentType(
                exception
            ).also { reportError(2003, exception) }
        // Bad HTTP status is not reported here; the status is taken only when the direct cause is
        // an InvalidResponseCodeException, otherwise null is passed.
        2004 -> {
            // Only the direct cause is checked here, unlike the 6004 and 6006 tests that walk the
            // whole cause chain; a response code wrapped one level deeper yields null.
            val cause = exception.cause
            PlayerError.PlaybackError.IoBadHttpStatus(
                exception,
                if (cause is HttpDataSource.InvalidResponseCodeException) cause.responseCode else null
            )
        }
        2005 ->
            PlayerError.PlaybackError.IoFileNotFound(
                exception
            ).also { reportError(2005, exception) }
        2006 ->
            PlayerError.PlaybackError.IoNoPermission(
                exception
            ).also { reportError(2006, exception) }
        2007 ->
            PlayerError.PlaybackError.IoCleartextNotPermitted(
                exception
            ).also { reportError(2007, exception) }
        2008 ->
            PlayerError.PlaybackError.IoReadPositionOutOfRange(
                exception
            ).also { reportError(2008, exception) }
        3001 ->
            PlayerError.PlaybackError.ParsingContainerMalformed(
                exception
            ).also { reportError(3001, exception) }
        3002 ->
            PlayerError.PlaybackError.ParsingManifestMalformed(
                exception
            ).also { reportError(3002, exception) }
        3003 ->
            PlayerError.PlaybackError.ParsingContainerUnsupported(
                exception
            ).also { reportError(3003, exception) }
        3004 ->
            PlayerError.PlaybackError.ParsingManifestUnsupported(
                exception
            ).also { reportError(3004, exception) }
        4001 ->
            PlayerError.PlaybackError.DecoderInitFailed(
                exception
            ).also { reportError(4001, exception) }
        4002 ->
            PlayerError.PlaybackError.DecoderQueryFailed(
                exception
            ).also { reportError(4002, exception) }
        4003 ->
            PlayerError.PlaybackError.DecodingFailed(
                exception
            ).also { reportError(4003, exception) }
        4004 ->
            PlayerError.PlaybackError.DecodingFormatExceedsCapabilities(
                exception
            ).also { reportError(4004, exception) }
        4005 ->
            PlayerError.PlaybackError.DecodingFormatUnsupported(
                exception
            ).also { reportError(4005, exception) }
        4006 ->
            PlayerError.PlaybackError.DecodingResourcesReclaimed(
                exception
            ).also { reportError(4006, exception) }
        5001 ->
            PlayerError.PlaybackError.AudioTrackInitFailed(
                exception
            ).also { reportError(5001, exception) }
        5002 ->
            PlayerError.PlaybackError.AudioTrackWriteFailed(
                exception
            ).also { reportError(5002, exception) }
        5003 ->
            PlayerError.PlaybackError.AudioTrackOffloadWriteFailed(
                exception
            ).also { reportError(5003, exception) }
        5004 ->
            PlayerError.PlaybackError.AudioTrackOffloadInitFailed(
                exception
            ).also { reportError(5004, exception) }
        6000 ->
            PlayerError.PlaybackError.DrmUnspecified(
                exception
            ).also { reportError(6000, exception) }
        6001 ->
            PlayerError.PlaybackError.DrmSchemeUnsupported(
                exception
            ).also { reportError(6001, exception) }
        6002 ->
            PlayerError.PlaybackError.DrmProvisioningFailed(
                exception
            ).also { reportError(6002, exception) }
        6003 ->
            PlayerError.PlaybackError.DrmContentError(
                exception
            ).also { reportError(6003, exception) }
        // Splits the license failure in two: forbidden when the nearest
        // InvalidResponseCodeException in the cause chain is a 403 whose body code field matches,
        // otherwise a plain acquisition failure; e.g. a 403 with body {"code":"ATL.ERR.403.02"} is
        // forbidden, while a 403 with another code or a 500 is not.
        6004 -> {
            // A 403 response whose JSON body carries this code means the license is refused
            val isForbidden = exception.errorCode == 6004 &&
                    generateSequence(exception.cause) { it.cause }
                        .distinct()
                        .filterIsInstance<HttpDataSource.InvalidResponseCodeException>()
                        .firstOrNull()
                        ?.takeIf { it.responseCode == 403 }
                        ?.let { response ->
                            runCatching {
                                // The body is decoded as UTF-8; a body that is not a JSON object
                                // throws inside runCatching and becomes null, and a missing code
                                // field gives an empty string, so both compare unequal and fall to
                                // the failure branch.
                                JSONObject(String(response.responseBody, Charsets.UTF_8))
                                    .optString("code")
                            }.getOrNull()
                        } == "ATL.ERR.403.02"
            if (isForbidden) {
                // A new Throwable carries a descriptive message for the Crashlytics report with
                // the original as its cause, while the returned subtype still wraps the original
                // exception.
                val error = Throwable(
                    "DRM license issuance is forbidden for this content",
                    exception
                )
                PlayerError.PlaybackError.DrmLicenseAcquisitionForbidden(
                    exception
                ).also {
                    reportError(
                        6004,
                        error
                    )
                }
            } else {
                PlayerError.PlaybackError.DrmLicenseAcquisitionFailed(
                    exception
                ).also {
                    reportError(
                        6004,
                        exception
                    )
                }
            }
        }
        6005 ->
            PlayerError.PlaybackError.DrmDisallowedOperation(
                exception
            ).also { reportError(6005, exception) }
        // Expiry is tested before the missing key because isLicenseExpired requires
        // isCryptoKeyMissing to be true; swapping the order would report every expired license as
        // DrmKeyNotLoaded.
        6006 ->
            when {
                isLicenseExpired(exception, drmSystemErrors) -> {
                    val error = Throwable("DRM license expired during playback", exception)
                    PlayerError.PlaybackError.DrmLicenseExpiredDuringPlayback(
                        exception
                    ).also {
                        reportError(
                            6006,
                            error
                        )
                    }
                }
                // Reached when the key is missing but the map test failed, e.g. an empty map or
                // any value other than 1.
                isCryptoKeyMissing(exception) -> {
                    val error = Throwable(
                        "Requested DRM key was not loaded into the session",
                        exception
                    )
                    PlayerError.PlaybackError.DrmKeyNotLoaded(
                        exception
                    ).also {
                        reportError(
                            6006,
                            error
                        )
                    }
                }
                else -> {
                    // Reached when the cause chain has no CryptoException with ERROR_NO_KEY, so
                    // the original exception is reported without a wrapper.
                    PlayerError.PlaybackError.DrmSystemError(
                        exception
                    ).also {
                        reportError(
                            6006,
                            exception
                        )
                    }
                }
            }
        6007 ->
            PlayerError.PlaybackError.DrmDeviceRevoked(
                exception
            ).also { reportError(6007, exception) }
        6008 ->
            PlayerError.PlaybackError.DrmLicenseExpired(
                exception
            ).also { reportError(6008, exception) }
        7000 ->
            PlayerError.PlaybackError.VideoFrameProcessorInitFailed(
                exception
            ).also { reportError(7000, exception) }
        7001 ->
            PlayerError.PlaybackError.VideoFrameProcessingFailed(
                exception
            ).also { reportError(7001, exception) }
        else -> PlayerError.PlaybackError.UnspecifiedError(exception)
    }
}

/**
 * True only for code 6006 when the first MediaCodec.CryptoException found walking the cause chain
 * has ERROR_NO_KEY; with no CryptoException the safe call yields null, which never equals the
 * constant, and a deeper second CryptoException is not looked at.
 */
fun isCryptoKeyMissing(exception: PlaybackException): Boolean {
    return exception.errorCode == 6006 &&
            generateSequence(exception.cause) { it.cause }
                .distinct()
                .filterIsInstance<MediaCodec.CryptoException>()
                .firstOrNull()
                ?.errorCode == MediaCodec.CryptoException.ERROR_NO_KEY
}

/**
 * Needs a missing key plus a non-empty map whose every value is 1; keys are ignored. The emptiness
 * check matters because all on an empty collection returns true. Example: values 1 and 1 give
 * true, values 1 and 2 give false, an empty map gives false.
 */
fun isLicenseExpired(
    exception: PlaybackException,
    drmSystemErrors: Map<*, Int>
): Boolean {
    return isCryptoKeyMissing(exception) &&
            drmSystemErrors.isNotEmpty() &&
            drmSystemErrors.values.all { it == 1 }
}

/** Records a mapped playback failure with Crashlytics as a non-fatal, keyed by its media3 error code. */
private fun reportError(errorCode: Int, error: Throwable) {
    // The custom key is set before recordException so the recorded non-fatal carries this code;
    // the key stays on the Crashlytics instance until the next call overwrites it.
    FirebaseCrashlytics.getInstance().apply {
        setCustomKey("playback_error_code", errorCode)
        recordException(error)
    }
}
