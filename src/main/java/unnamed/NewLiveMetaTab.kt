package unnamed

/**
 * Holds one tab's type, title and the API URL it loads from, and the server's tab it was read from.
 */
data class NewLiveMetaTab(val type: LiveMetaTabType, val title: String, val apiUrl: String, val tab: LiveTab? = null)
