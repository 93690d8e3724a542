/*
 * Request to load the schedule of one channel, given by channelCode.
 */
package unnamed

data class LoadChannelSchedule(
    val channelCode: String,
) : Reservation2
