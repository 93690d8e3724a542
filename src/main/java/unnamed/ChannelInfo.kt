package unnamed

/** A live channel as its row shows it: channel code, program name and the media code that plays. */
data class ChannelInfo(val channelCode: String, val programName: String, val mediaCode: String)
