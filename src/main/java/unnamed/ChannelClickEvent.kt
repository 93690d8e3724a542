/*
 * Live-screen analytics event carrying the clicked channel's name, possibly null.
 */
package unnamed

class ChannelClickEvent(val channelName: String?) : AnalyticsTrackEvent(LiveScreen)
