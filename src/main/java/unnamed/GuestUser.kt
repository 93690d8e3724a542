package unnamed

import com.google.gson.JsonObject

/**
 * A chat user read with the client's HTTP context (the chat serializer's kind 5): the profile in
 * [info] (a guest's "guest_id" serves as its user id); [toJson] writes it back.
 */
class GuestUser(info: UserInfo, @Suppress("UNUSED_PARAMETER") json: JsonObject) : User3(info) {
    fun toJson(): JsonObject = getUserInfo()
}
