package unnamed

import kotlinx.coroutines.channels.ReceiveChannel

/** Polls one value at a time from [channel]. */
class ChannelPoller(val channel: ReceiveChannel<Any?>)
