package unnamed

/** The boot answer as the start reads it: the stream configuration and the version check. */
/** allowWebViewUrl: the web view whitelist, comma-separated (CheckWhiteListUseCase reads it as ALLOW_WEB_VIEW_URL). */
data class BootInfo(val streamConfig: BootStreamConfig, val versionInfo: BootVersionInfo, val allowWebViewUrl: String = "")
