package unnamed

// ---- The talk (PlaylistStore) over the chat SDK stand-in: the SDK is not served, so each call that
// needs a connected SDK fails as the stand-in does (not initialized) and PlaylistStore's retry path
// takes over; the handler registry and the channel manager are kept in memory.

/** The talk's channel manager: one event router for the app's chat. */
internal object TalkChannels {
    val router: EventRouter by lazy { EventRouter(kotlinx.coroutines.Dispatchers.IO) }
}

internal val ApiCallRunner.channelManager: EventRouter get() = TalkChannels.router
