package unnamed

/** The boot answer as the start reads it: the stream configuration and the version check. */
/** allowWebViewUrl: the web view whitelist, comma-separated (CheckWhiteListUseCase reads it as ALLOW_WEB_VIEW_URL). */
data class BootInfo(val streamConfig: BootStreamConfig, val versionInfo: BootVersionInfo, val allowWebViewUrl: String = "")

data class BootStreamConfig(val streamType: String?)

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
