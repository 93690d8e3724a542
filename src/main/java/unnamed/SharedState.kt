package unnamed

/** ChannelCards' shared companion state singleton. */
class SharedState
