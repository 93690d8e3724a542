package unnamed

/** The live detail's selected category tab as its logs name it: the tab's title and its 1-based position. */
data class PlaybackInfo(val tabTitle: String, val tabPosition: String, val type: Any? = null)
