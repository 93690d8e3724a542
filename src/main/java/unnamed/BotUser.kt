package unnamed

import com.google.gson.JsonObject

/** A group channel's member (the chat SDK's Member): a user whose profile is read from the member's JSON. */
open class BotUser(session: Any?, json: JsonObject) : User3(UserInfo(session, json)) {
    val user: UserInfo get() = data

    /** The member's user JSON (the chat serializer's kind 2). */
    fun toJson(): JsonObject = getUserInfo()
}
