package unnamed

internal typealias ChannelBase = BaseChannel

/** Sendbird channel member: a user as listed among a group channel's members. */
internal open class BotUserHolder(session: Any?, json: JsonObject) : BotUser(session, json)
internal typealias ChannelManager = ChannelContext
typealias ComposeStateHolder = ComposeUtils
typealias SyncRange = MessageChunk
typealias ChatMessage = BaseMessage
internal typealias ChannelRefreshAction = ChannelEventAction
internal typealias MessageDeletedAction = ChannelEventAction
