package unnamed

internal typealias ChannelBase = BaseChannel

/** Sendbird channel member: a user as listed among a group channel's members. */
internal open class BotUserHolder(session: ChannelSession, json: JsonObject) : BotUser(session, json)
internal typealias ChannelManager = ChannelContext
typealias ComposeStateHolder = ComposeUtils
