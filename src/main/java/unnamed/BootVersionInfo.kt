package unnamed

/** latestVersion/updateType decide a forced ("F") or normal ("N") update; isBlocked blocks the app. */
data class BootVersionInfo(
    val latestVersion: String,
    val updateType: String,
    val isBlocked: Boolean,
    val bootVersion: String,
    val updateMessage: String,
    val blockMessage: String,
    val marketUrl: String,
) {
    val blocked: Boolean get() = isBlocked

    /** The popup text: the block message when blocked, else the update notice. */
    val message: String get() = if (isBlocked) blockMessage else updateMessage

    val notice: String get() = updateMessage
}
