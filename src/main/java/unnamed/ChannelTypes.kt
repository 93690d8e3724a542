package unnamed

/** Channel type codes. */
object ChannelTypes {
    /** A special channel type (anything but the ordinary channel and the spot channel) has its own schedule. */
    @JvmStatic fun isSpecial(channelType: String): Boolean = channelType != "" && channelType != "CHANNEL" && channelType != "SPOT"
}
