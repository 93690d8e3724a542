package unnamed

/**
 * Where the live schedule screen reads its programs: the lives and VODs airing from a start time
 * (its day list), and one channel's programs from a start time (its channel list).
 */
interface TimeTableSource {
    suspend fun fetchLiveAndVodList(fromDateTime: String): List<LiveVo>

    suspend fun fetchChannelSchedule(channelCode: String, startDatetime: Long): List<LiveVo>
}
