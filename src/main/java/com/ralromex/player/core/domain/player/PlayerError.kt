/*
 * Models every failure the player reports as one sealed Throwable hierarchy, each carrying a
 * commonErrorCode string next to the usual message and cause. Four branches sit under PlayerError.
 * ApiError subclasses hold fixed code literals plus actionText and mediaInfo. ContentError and
 * PermissionError get their code from errorCodeOf with a name key. PlaybackError wraps a
 * sourceError and gets both its code and its guide text from codeOf and guideOf, keyed by one
 * number per class. UnknownApiError keeps the server's own code in a separate code field, while
 * its commonErrorCode stays the literal "UnknownApiError", and a top-level UnspecifiedError covers
 * the rest, keyed by a shortened message.
 */
package com.ralromex.player.core.domain.player

import unnamed.AdultGrade
import unnamed.MediaInfo
import unnamed.codeOf
import unnamed.errorCodeOf
import unnamed.guideOf
import unnamed.truncate

/**
 * Extends Throwable directly, not Exception, so a catch (e: Exception) block does not catch these
 * errors, and callers must catch PlayerError or Throwable. Because it is sealed, a when expression
 * over PlayerError can be exhaustive without else, and adding a subclass makes such expressions
 * fail to compile until the new case is handled. message and cause go straight to Throwable, so
 * commonErrorCode is the only state this class adds.
 */
sealed class PlayerError(
    val commonErrorCode: String,
    message: String? = null,
    cause: Throwable? = null,
): Throwable(message, cause) {

    // ApiError
    sealed class ApiError(
        commonErrorCode: String,
        message: String,
        val actionText: String,
        val mediaInfo: MediaInfo,
    ): PlayerError(commonErrorCode, message)

    //query api communication error : with remote server
    class UnknownApiError(
        val code: String,
        message: String,
        actionText: String,
        mediaInfo: MediaInfo,
    ) : ApiError("UnknownApiError", message, actionText, mediaInfo)

    /**
     * Each ApiError subclass hard-codes its commonErrorCode as a string literal instead of calling
     * errorCodeOf. This one uses "001" and, like most of its siblings, adds no field, so handlers
     * tell the cases apart by type or by that literal.
     */
    class NotInServiceRegion(
        message: String,
        actionText: String,
        mediaInfo: MediaInfo,
    ) : ApiError("001", message, actionText, mediaInfo)

    /**
     * message, actionText and mediaInfo pass through unchanged to ApiError; only the literal "010"
     * is fixed here.
     */
    class NotLoggedIn(
        message: String,
        actionText: String,
        mediaInfo: MediaInfo,
    ) : ApiError("010", message, actionText, mediaInfo)

    /**
     * Codes are Strings, so leading zeros count: a comparison against "11" does not match this
     * "011".
     */
    class NotAllowedToChildren(
        message: String,
        actionText: String,
        mediaInfo: MediaInfo,
    ) : ApiError("011", message, actionText, mediaInfo)

    /**
     * Code "012". gradeCode is nullable, so handlers that read the rating must cope with null even
     * when this type was chosen.
     */
    class RestrictedByContentRating(
        message: String,
        actionText: String,
        mediaInfo: MediaInfo,
        val gradeCode: AdultGrade?,
    ) : ApiError("012", message, actionText, mediaInfo)

    class NotPlayableContent(
        message: String,
        actionText: String,
        mediaInfo: MediaInfo,
    ) : ApiError("050", message, actionText, mediaInfo)

    class NotRegisteredDevice(
        message: String,
        actionText: String,
        mediaInfo: MediaInfo,
    ) : ApiError("060", message, actionText, mediaInfo)

    class NotAvailableContent(
        message: String,
        actionText: String,
        mediaInfo: MediaInfo,
    ) : ApiError("080", message, actionText, mediaInfo)

    /**
     * Code "091". It is the only ApiError with a second text, subMessage, which unlike message is
     * not passed to Throwable, so it never appears in getMessage() or in stack traces.
     */
    class OtherDevicePlaying(
        message: String,
        val subMessage: String,
        actionText: String,
        mediaInfo: MediaInfo,
    ) : ApiError("091", message, actionText, mediaInfo)

    class ContentInfoNotAvailable(
        message: String,
        actionText: String,
        mediaInfo: MediaInfo,
    ) : ApiError("090", message, actionText, mediaInfo)

    /**
     * client: no permission
     */
    class NoPlaybackPermission(
        message: String,
        actionText: String,
        mediaInfo: MediaInfo,
    ) : ApiError("100", message, actionText, mediaInfo)
    class PreviewNotAvailable(
        message: String,
        actionText: String,
        mediaInfo: MediaInfo,
    ) : ApiError("150", message, actionText, mediaInfo)

    /**
     * "151/152" is one literal string that contains a slash, so an equality check or lookup
     * against "151" or "152" alone does not match it.
     */
    class MembershipUpgradeRequired(
        message: String,
        actionText: String,
        mediaInfo: MediaInfo,
    ) : ApiError("151/152", message, actionText, mediaInfo)

    //3. 컨텐츠 관련 오류
    sealed class ContentError(
        commonErrorCode: String,
        val mediaCode: String?,
        message: String?,
    ) : PlayerError(commonErrorCode, message)

    /**
     * Stores programCode as mediaCode, so for this error mediaCode holds the program code that was
     * searched. The message embeds it as well: programCode "P1" gives "Episode code not found from
     * P1".
     */
    class EpisodeCodeNotFound(programCode: String) : ContentError(
        commonErrorCode = errorCodeOf("EpisodeCodeNotFound"),
        mediaCode = programCode,
        message = "Episode code not found from $programCode"
    )
    /**
     * mediaCode is nullable here, unlike in EpisodeCodeNotFound and NotFoundInDownloads, so
     * anything reading ContentError.mediaCode must handle null.
     */
    class ContentUrlNotAvailable(
        mediaCode: String?,
    ) : ContentError(
        commonErrorCode = errorCodeOf("ContentUrlNotAvailable"),
        mediaCode = mediaCode,
        message = "Content URL is not available",
    )

    /**
     * Passes its arguments by position in ContentError's order (code, mediaCode, message). The
     * last two are both Strings, so reordering ContentError's parameters would still compile but
     * swap the media code and the text here.
     */
    class NotFoundInDownloads(
        mediaCode: String,
    ) : ContentError(
        errorCodeOf("NotFoundInDownloads"),
        mediaCode,
        "$mediaCode not found in downloads",
    )


    //6. 권한 관련 오류
    sealed class PermissionError(
        commonErrorCode: String,
        val mediaInfo: MediaInfo,
        message: String?,
    ) : PlayerError(commonErrorCode, message)

    /**
     * The only PermissionError subclass. Its code comes from errorCodeOf, its message is fixed,
     * and mediaInfo is kept for whoever handles it.
     */
    class ScreenMirroringNotAllowed(mediaInfo: MediaInfo) :  PermissionError(
        commonErrorCode=errorCodeOf("ScreenMirroringNotAllowed"),
        mediaInfo=mediaInfo,
        message="Screen mirroring is restricted by content policy",
    )

    /**
     * Although it is declared after PermissionError, this is a ContentError, and its mediaCode is
     * always null. The message states the precondition that prepare() must run before play is
     * requested.
     */
    class NoMediaToPlay() : ContentError(
        commonErrorCode=errorCodeOf("NoMediaToPlay"),
        mediaCode=null,
        message="Play requested, but no media to play. Call prepare() before.",
    )

    /**
     * The message is built from the code and the name: code C with name "Timeout" gives
     * "PlaybackError: C Timeout". sourceError is both a field and the Throwable cause, so
     * getCause() returns the same object. commonErrorGuide is kept only as a field and never
     * enters the message.
     */
    sealed class PlaybackError(
        commonErrorCode: String,
        val commonErrorGuide:String,
        val errorCodeName:String,
        val sourceError:Throwable,
    ): PlayerError(commonErrorCode, message="PlaybackError: $commonErrorCode $errorCodeName", cause=sourceError) {
        // Each nested class passes one number, together with sourceError, to both codeOf and
        // guideOf, so code and guide stay paired; when adding or editing a class, change both
        // numbers together. This class is distinct from the top-level PlayerError.UnspecifiedError
        // and has to be referred to as PlaybackError.UnspecifiedError.
        class UnspecifiedError(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(1000, sourceError),
            commonErrorGuide=guideOf(1000, sourceError),
            errorCodeName = "UnspecifiedError",
            sourceError = sourceError,
        )
        class RemoteError(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(1001, sourceError),
            commonErrorGuide=guideOf(1001, sourceError),
            errorCodeName = "RemoteError",
            sourceError = sourceError,
        )
        class BehindLiveWindow(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(1002, sourceError),
            commonErrorGuide=guideOf(1002, sourceError),
            errorCodeName = "BehindLiveWindow",
            sourceError = sourceError,
        )
        // Uses 1003, distinct from IoNetworkConnectionTimeout's 2002, so the two timeout cases
        // yield different numeric keys.
        class Timeout(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(1003, sourceError),
            commonErrorGuide=guideOf(1003, sourceError),
            errorCodeName = "Timeout",
            sourceError = sourceError,
        )
        class FailedRuntimeCheck(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(1004, sourceError),
            commonErrorGuide=guideOf(1004, sourceError),
            errorCodeName = "FailedRuntimeCheck",
            sourceError = sourceError,
        )
        // The classes named Io* take the numbers 2000 through 2008, one each.
        class IoUnspecified(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(2000, sourceError),
            commonErrorGuide=guideOf(2000, sourceError),
            errorCodeName = "IoUnspecified",
            sourceError = sourceError,
        )
        class IoNetworkConnectionFailed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(2001, sourceError),
            commonErrorGuide=guideOf(2001, sourceError),
            errorCodeName = "IoNetworkConnectionFailed",
            sourceError = sourceError,
        )
        class IoNetworkConnectionTimeout(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(2002, sourceError),
            commonErrorGuide=guideOf(2002, sourceError),
            errorCodeName = "IoNetworkConnectionTimeout",
            sourceError = sourceError,
        )
        class IoInvalidHttpContentType(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(2003, sourceError),
            commonErrorGuide=guideOf(2003, sourceError),
            errorCodeName = "IoInvalidHttpContentType",
            sourceError = sourceError,
        )
        // The only class here with a second constructor argument. responseCode goes into
        // errorCodeName and so into the message: 404 gives "IoBadHttpStatus 404", while null gives
        // plain "IoBadHttpStatus". The status never changes the key 2004, so codeOf and guideOf
        // get the same number for every status.
        class IoBadHttpStatus(sourceError: Throwable, responseCode: Int?) : PlaybackError(
            commonErrorCode = codeOf(2004, sourceError),
            commonErrorGuide=guideOf(2004, sourceError),
            errorCodeName = if (responseCode != null) "IoBadHttpStatus $responseCode" else "IoBadHttpStatus",
            sourceError = sourceError,
        )
        class IoFileNotFound(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(2005, sourceError),
            commonErrorGuide=guideOf(2005, sourceError),
            errorCodeName = "IoFileNotFound",
            sourceError = sourceError,
        )
        class IoNoPermission(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(2006, sourceError),
            commonErrorGuide=guideOf(2006, sourceError),
            errorCodeName = "IoNoPermission",
            sourceError = sourceError,
        )
        class IoCleartextNotPermitted(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(2007, sourceError),
            commonErrorGuide=guideOf(2007, sourceError),
            errorCodeName = "IoCleartextNotPermitted",
            sourceError = sourceError,
        )
        class IoReadPositionOutOfRange(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(2008, sourceError),
            commonErrorGuide=guideOf(2008, sourceError),
            errorCodeName = "IoReadPositionOutOfRange",
            sourceError = sourceError,
        )
        // The Parsing* classes use 3001 to 3004; no 3000 is used.
        class ParsingContainerMalformed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(3001, sourceError),
            commonErrorGuide=guideOf(3001, sourceError),
            errorCodeName = "ParsingContainerMalformed",
            sourceError = sourceError,
        )
        class ParsingManifestMalformed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(3002, sourceError),
            commonErrorGuide=guideOf(3002, sourceError),
            errorCodeName = "ParsingManifestMalformed",
            sourceError = sourceError,
        )
        class ParsingContainerUnsupported(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(3003, sourceError),
            commonErrorGuide=guideOf(3003, sourceError),
            errorCodeName = "ParsingContainerUnsupported",
            sourceError = sourceError,
        )
        class ParsingManifestUnsupported(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(3004, sourceError),
            commonErrorGuide=guideOf(3004, sourceError),
            errorCodeName = "ParsingManifestUnsupported",
            sourceError = sourceError,
        )
        // The Decoder* and Decoding* classes use 4001 to 4006.
        class DecoderInitFailed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(4001, sourceError),
            commonErrorGuide=guideOf(4001, sourceError),
            errorCodeName = "DecoderInitFailed",
            sourceError = sourceError,
        )
        class DecoderQueryFailed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(4002, sourceError),
            commonErrorGuide=guideOf(4002, sourceError),
            errorCodeName = "DecoderQueryFailed",
            sourceError = sourceError,
        )
        class DecodingFailed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(4003, sourceError),
            commonErrorGuide=guideOf(4003, sourceError),
            errorCodeName = "DecodingFailed",
            sourceError = sourceError,
        )
        class DecodingFormatExceedsCapabilities(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(4004, sourceError),
            commonErrorGuide=guideOf(4004, sourceError),
            errorCodeName = "DecodingFormatExceedsCapabilities",
            sourceError = sourceError,
        )
        class DecodingFormatUnsupported(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(4005, sourceError),
            commonErrorGuide=guideOf(4005, sourceError),
            errorCodeName = "DecodingFormatUnsupported",
            sourceError = sourceError,
        )
        class DecodingResourcesReclaimed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(4006, sourceError),
            commonErrorGuide=guideOf(4006, sourceError),
            errorCodeName = "DecodingResourcesReclaimed",
            sourceError = sourceError,
        )
        // The AudioTrack* classes use 5001 to 5004.
        class AudioTrackInitFailed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(5001, sourceError),
            commonErrorGuide=guideOf(5001, sourceError),
            errorCodeName = "AudioTrackInitFailed",
            sourceError = sourceError,
        )
        class AudioTrackWriteFailed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(5002, sourceError),
            commonErrorGuide=guideOf(5002, sourceError),
            errorCodeName = "AudioTrackWriteFailed",
            sourceError = sourceError,
        )
        class AudioTrackOffloadWriteFailed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(5003, sourceError),
            commonErrorGuide=guideOf(5003, sourceError),
            errorCodeName = "AudioTrackOffloadWriteFailed",
            sourceError = sourceError,
        )
        class AudioTrackOffloadInitFailed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(5004, sourceError),
            commonErrorGuide=guideOf(5004, sourceError),
            errorCodeName = "AudioTrackOffloadInitFailed",
            sourceError = sourceError,
        )
        // The Drm* classes start at 6000, but their numbers are not unique within the group, as
        // the entries below show.
        class DrmUnspecified(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(6000, sourceError),
            commonErrorGuide=guideOf(6000, sourceError),
            errorCodeName = "DrmUnspecified",
            sourceError = sourceError,
        )
        class DrmSchemeUnsupported(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(6001, sourceError),
            commonErrorGuide=guideOf(6001, sourceError),
            errorCodeName = "DrmSchemeUnsupported",
            sourceError = sourceError,
        )
        class DrmProvisioningFailed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(6002, sourceError),
            commonErrorGuide=guideOf(6002, sourceError),
            errorCodeName = "DrmProvisioningFailed",
            sourceError = sourceError,
        )
        class DrmContentError(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(6003, sourceError),
            commonErrorGuide=guideOf(6003, sourceError),
            errorCodeName = "DrmContentError",
            sourceError = sourceError,
        )
        class DrmLicenseAcquisitionFailed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(6004, sourceError),
            commonErrorGuide=guideOf(6004, sourceError),
            errorCodeName = "DrmLicenseAcquisitionFailed",
            sourceError = sourceError,
        )
        // Passes 6004, as DrmLicenseAcquisitionFailed does, so for the same sourceError both
        // classes yield the same commonErrorCode and guide; only the class and errorCodeName tell
        // them apart.
        class DrmLicenseAcquisitionForbidden(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(6004, sourceError),
            commonErrorGuide=guideOf(6004, sourceError),
            errorCodeName = "DrmLicenseAcquisitionForbidden",
            sourceError = sourceError,
        )
        class DrmDisallowedOperation(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(6005, sourceError),
            commonErrorGuide=guideOf(6005, sourceError),
            errorCodeName = "DrmDisallowedOperation",
            sourceError = sourceError,
        )
        class DrmSystemError(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(6006, sourceError),
            commonErrorGuide=guideOf(6006, sourceError),
            errorCodeName = "DrmSystemError",
            sourceError = sourceError,
        )
        class DrmDeviceRevoked(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(6007, sourceError),
            commonErrorGuide=guideOf(6007, sourceError),
            errorCodeName = "DrmDeviceRevoked",
            sourceError = sourceError,
        )
        class DrmLicenseExpired(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(6008, sourceError),
            commonErrorGuide=guideOf(6008, sourceError),
            errorCodeName = "DrmLicenseExpired",
            sourceError = sourceError,
        )
        // Passes 6006, like DrmSystemError, while DrmLicenseExpired uses 6008, so handling based
        // on the code treats this case as part of the 6006 group.
        class DrmLicenseExpiredDuringPlayback(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(6006, sourceError),
            commonErrorGuide=guideOf(6006, sourceError),
            errorCodeName = "DrmLicenseExpiredDuringPlayback",
            sourceError = sourceError,
        )
        // The third class on 6006. Match on the type or on errorCodeName when it must be told
        // apart from DrmSystemError.
        class DrmKeyNotLoaded(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(6006, sourceError),
            commonErrorGuide=guideOf(6006, sourceError),
            errorCodeName = "DrmKeyNotLoaded",
            sourceError = sourceError,
        )
        // The VideoFrame* classes use 7000 and 7001, the highest numbers in the hierarchy.
        class VideoFrameProcessorInitFailed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(7000, sourceError),
            commonErrorGuide=guideOf(7000, sourceError),
            errorCodeName = "VideoFrameProcessorInitFailed",
            sourceError = sourceError,
        )
        class VideoFrameProcessingFailed(sourceError: Throwable) : PlaybackError(
            commonErrorCode = codeOf(7001, sourceError),
            commonErrorGuide=guideOf(7001, sourceError),
            errorCodeName = "VideoFrameProcessingFailed",
            sourceError = sourceError,
        )
    }


    /**
     * Top-level fallback, separate from PlaybackError.UnspecifiedError despite the shared simple
     * name. Unlike the nested class, it needs both a message and a cause. It builds its code key
     * from text: the result of truncate(message, 10) is wrapped as "UnspecifiedError(...)" and
     * handed to errorCodeOf, so the key string changes with the message.
     */
    class UnspecifiedError(message: String, cause: Throwable) : PlayerError(
        commonErrorCode = errorCodeOf("UnspecifiedError(${truncate(message, 10)})"),
        message=message,
        cause=cause,)
}
