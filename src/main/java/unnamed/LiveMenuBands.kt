// What the live menu builds from its live bands: the channel items of its list and the band's log info.
package unnamed

import com.ralromex.core.domain.home.model.LabelVo

/** The band the live menu's list was built from, as its logs name it (id, name, template, 1-based position). */
data class BandLogInfo(
    val bandId: String?,
    val bandName: String?,
    val bandTemplate: String?,
    val bandPosition: String?,
)

/** The live menu's item list built from its live bands, with the band's log info. */
data class BandBuildResult(
    val items: List<Any?>,
    val logInfo: BandLogInfo?,
)

/** A live channel item of a live band; [getData] holds the channel. */
interface LiveChannel {
    fun getData(): LiveChannelData
}

/** One live channel: its id and name, its channel type, its label and whether it is a favourite (bookmarked). */
data class LiveChannelData(
    val id: String,
    val name: String,
    val channelType: String,
    val label: LabelVo,
    val isFavorite: Boolean,
)

/** A live channel in the live menu's item list. */
data class ContentItemWrapper(val channel: LiveChannel)
