package unnamed

/**
 * How a native image share or album save ended; [reason] is the failure code the web page reads
 * (see ImageShareFailureReason), null on success.
 */
enum class ImageShareStatus(val reason: String?) {
    SUCCESS(null),
    FAILED("failed"),
    INVALID_IMAGE("invalidImage"),
    NOT_INSTALLED("notInstalled"),
}
