package unnamed

/** The live tab's requests (channel list, a channel). */
class LiveChannelEvents { val events = EventPoster() }
