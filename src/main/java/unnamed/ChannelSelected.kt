package unnamed

/** A live channel chosen from its row. */
data class ChannelSelected(val channelCode: String, val programName: String, val mediaCode: String)
