// Stand-in for the unserved Sendbird chat SDK: its entry point (SendbirdChat.init), which TvingTalkInitializer calls.
// The SDK and its server can't be had, so initialisation fails through the given callback; the talk's messages and
// hearts are kept in memory instead of on the chat server.

package unnamed

/** A talk message as the stand-in keeps it. */
data class StoredChatMessage(val id: Long, val message: String)
