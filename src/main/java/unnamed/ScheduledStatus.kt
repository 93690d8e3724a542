package unnamed

/** Status of a scheduled chat message, by the server's string for it. */
enum class ScheduledStatus(val value: String) {
    PENDING("pending"),
    SENT("sent"),
    FAILED("failed"),
    CANCELED("canceled"),
}
