/*
 * Models every download failure as a sealed Throwable hierarchy, so each case can be thrown or
 * passed as a failure cause and matched exhaustively in a `when`. Fixed conditions are singleton
 * data objects with a constant message. Server-side rejections are ApiError subclasses that carry
 * a message supplied by the caller.
 */
package com.ralromex.player.core.domain.model.download

/**
 * Both parameters default to null and are handed unchanged to Throwable, so a subtype that passes
 * nothing, such as HttpError, has a null message and cause.
 */
sealed class DownloadError(message: String? = null, cause: Throwable? = null) : Throwable(
    message = message,
    cause = cause,
) {
    // ───────────────────────────────────────────────────────────
    // 1. 사용자 입력/플랫폼 제약 계열
    // ───────────────────────────────────────────────────────────
    data object OnlyWifiAllowed : DownloadError("OnlyWifiAllowed")
    /**
     * Each object's message is its own name, for example LowStorage.message is "LowStorage", so
     * the message alone identifies the case.
     */
    data object LowStorage : DownloadError("LowStorage")
    data object NetworkNotConnected : DownloadError("NetworkNotConnected")
    data object TooManyDownloadedItems : DownloadError("TooManyDownloadedItems")
    data object TooHighQualityToDownload : DownloadError("TooHighQualityToDownload")

    // ───────────────────────────────────────────────────────────
    // 2. 콘텐츠 상태 계열
    // ───────────────────────────────────────────────────────────
    data object DownloadExpired : DownloadError("DownloadExpired")
    data object CannotPlayWhileRemoving : DownloadError("CannotPlayWhileRemoving")

    // ───────────────────────────────────────────────────────────
    // 3. 진행 상태 제어 계열
    // ───────────────────────────────────────────────────────────
    // 다운로드가 시작되어 진행중일 때,
    // 중복적인 다운로드 요청
    data object DownloadAlreadyProgressing : DownloadError("DownloadAlreadyProgressing")

    // 삭제할 아이템이 없음

    data object NoItemsToRemove : DownloadError("NoItemsToRemove")

    // ───────────────────────────────────────────────────────────
    // 4. 네트워크/서버 응답 계열
    // ───────────────────────────────────────────────────────────
    sealed class HttpError : DownloadError()

    /**
     * ApiError requires a non-null message, and every subclass forwards it unchanged and never
     * sets a cause.
     */
    sealed class ApiError(message: String) : DownloadError(message)
    /**
     * These are plain classes, not data classes, so two instances with the same message are not
     * equal; match them by type with `is`.
     */
    class NotLoggedIn(message: String) : ApiError(message)

    class NotRegisteredDevice(message: String) : ApiError(message)

    class NotInServiceRegion(message: String) : ApiError(message)

    class ContentNotInService(message: String) : ApiError(message)

    class NotAllowedToChildren(message: String) : ApiError(message)

    class MembershipUpgradeRequired(message: String) : ApiError(message)

    class MembershipRequired(message: String) : ApiError(message)

    class PriceIncreaseNotAgreed(message: String) : ApiError(message)

    class DownloadNotAvailableContent(message: String) : ApiError(message)

    class DownloadInfoNotAvailable(message: String) : ApiError(message)

    class DownloadStartNotAvailable(message: String) : ApiError(message)

    class DownloadResumeNotAvailable(message: String) : ApiError(message)

    class HighQualityNotAvailable(message: String) : ApiError(message)

    class CannotDownloadWithChangedMembership(message: String) : ApiError(message)

    /**
     * This is separate from the fixed TooManyDownloadedItems object, because its message comes
     * from the caller rather than being a constant.
     */
    class DownloadLimitExceeded(message: String) : ApiError(message)

    /**
     * 그 외 알 수 없는 에러
     */
    class UnknownApiError(message: String) : ApiError(message)

    /**
     * 원인 미상의 에러등..
     */
    data object UnknownError : DownloadError("UnknownError")
}
