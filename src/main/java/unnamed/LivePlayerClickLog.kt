package unnamed

/** A tap on the live detail's player (the mute state and, when muted, the selected tab). */
data class LivePlayerClickLog(
    val page: LogPage,
    val isMore: Boolean?,
    val isMuted: Boolean,
    val menuName: String?,
    val menuOrder: String?,
    val categoryName: String?,
    val categoryOrder: String?,
    val viewType: String?,
    val tabLabel: String,
    val channelName: String,
)
