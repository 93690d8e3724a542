package unnamed

/** The settings screen's analytics, over the download navigator the DI gives it. */
class SettingAnalytics(@JvmField val downloadNavigator: DownloadNavigator) {
    companion object {
        /** Read by the DI before the analytics object is built (its class is loaded then). */
        @JvmField val state: Any = Any()
    }
}
