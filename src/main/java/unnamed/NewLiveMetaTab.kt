package unnamed

/**
 * Holds one tab's type, title and the API URL it loads from.
 */
data class NewLiveMetaTab(val type: LiveMetaTabType, val title: String, val apiUrl: String)
