/*
 * Carries a channel code and start datetime as a ReplayClickEvent.
 */
package unnamed

data class FetchChannelSchedule(val channelCode: String, val startDatetime: Long) : ReplayClickEvent()
