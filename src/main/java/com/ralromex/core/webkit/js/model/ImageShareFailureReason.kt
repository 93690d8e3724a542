/*
 * String constants naming image share failure reasons, suitable for the nullable reason field of
 * ImageShareResult; the code never enforces them there.
 */
package com.ralromex.core.webkit.js.model

internal object ImageShareFailureReason {
    const val CANCELLED = "cancelled"
    const val NOT_INSTALLED = "notInstalled"
    const val INVALID_IMAGE = "invalidImage"
    const val PERMISSION_DENIED = "permissionDenied"
    const val PAYLOAD_TOO_LARGE = "payloadTooLarge"
    const val FAILED = "failed"
    const val UNSUPPORTED_TYPE = "unsupportedType"
    const val UNSUPPORTED_SOURCE_TYPE = "unsupportedSourceType"
}
