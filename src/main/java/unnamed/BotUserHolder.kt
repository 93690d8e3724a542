package unnamed

/** Sendbird channel member: a user as listed among a group channel's members. */
internal open class BotUserHolder(session: Any?, json: JsonObject) : BotUser(session, json)
