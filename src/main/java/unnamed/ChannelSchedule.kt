/*
 * Holds one channel's code, name, image url and nullable program list.
 */
package unnamed

data class ChannelSchedule(
    val channelCode: String,
    val channelName: String,
    val channelImageUrl: String,
    val programs: List<SchedulePrograms?>?,
)
