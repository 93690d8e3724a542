package unnamed

/**
 * A live channel as the live detail screen shows it (SizeBase.LiveChannelHeader and
 * LiveDetailContent): its name, type and subtitle, whether it has a talk room, the related
 * content code, the info texts, the schedule key of special channels and its section layout.
 */
data class LiveChannelDetail(
    val name: String,
    val channelType: String,
    val subtitle: String?,
    val hasTalk: Boolean,
    val relatedCode: String,
    val summary: String?,
    val detail: String?,
    val scheduleKey: String,
    val layout: LiveChannelLayout,
)
