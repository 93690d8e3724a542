package unnamed

import com.ralromex.core.data.remote.source.live.LiveScheduleRemoteSource
import com.ralromex.core.domain.home.model.LabelVo
import com.ralromex.player.core.data.dto.BandItemResponse
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The live schedule screen's programs (binding 226), over the live schedule remote source: the
 * server's schedule bands flattened to their items, each mapped to a LiveVo field by field by name.
 */
class LiveScheduleRepository(@JvmField val liveScheduleRemoteSource: LiveScheduleRemoteSource) : TimeTableSource {

    /** The programs airing from [fromDateTime] (yyyyMMddHHmmss) for the following day. */
    override suspend fun fetchLiveAndVodList(fromDateTime: String): List<LiveVo> {
        val end = LocalDateTime.parse(fromDateTime, SCHEDULE_TIME).plusDays(1).format(SCHEDULE_TIME)
        val response = liveScheduleRemoteSource.fetchLiveSchedule(fromDateTime, end)
        return response.result?.bands.orEmpty().flatMap { band ->
            band.items.orEmpty().map { it.toLiveVo(band.bandName.orEmpty(), "", "") }
        }
    }

    /** One channel's programs from [startDatetime]: the channel's code, name and logo go on each. */
    override suspend fun fetchChannelSchedule(channelCode: String, startDatetime: Long): List<LiveVo> {
        val channel = liveScheduleRemoteSource.fetchChannelSchedule(channelCode, startDatetime).result
        return channel?.bands.orEmpty().flatMap { band ->
            band.items.orEmpty().map { it.toLiveVo(channel?.name.orEmpty(), channel?.code ?: channelCode, channel?.imageUrl.orEmpty()) }
        }
    }

    /** The fields of the same name; what a band item does not carry is empty, zero or unset. */
    private fun BandItemResponse.toLiveVo(channelName: String, channelCode: String, logoImageUrl: String): LiveVo = LiveVo(
        code = code.orEmpty(),
        type = "",
        channelName = channelName,
        title = title.orEmpty(),
        subTitle = subTitle ?: description,
        frequency = frequency,
        imageUrl = imageUrl.orEmpty(),
        linkUrl = linkUrl.orEmpty(),
        liveRating = null,
        label = LabelVo(),
        broadcastStartTime = 0L,
        broadcastEndTime = 0L,
        channelType = "",
        color = null,
        titleImageUrl = titleImageUrl,
        channelCode = channelCode,
        hosts = emptyList(),
        programCode = null,
        episodeCode = null,
        isReserved = false,
        viewerCount = 0,
        streamType = "",
        previewDuration = 0,
        isBookmarked = false,
        stillShotUrl = "",
        logoImageUrl = logoImageUrl,
        channelPosterImageUrl = "",
    )

    private companion object {
        val SCHEDULE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
    }
}
