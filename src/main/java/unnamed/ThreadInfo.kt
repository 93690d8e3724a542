package unnamed

import com.google.gson.JsonObject

/** A message's thread summary (the chat SDK's ThreadInfo): its reply count, most replying users and times. */
class ThreadInfo(context: Any?, json: JsonObject) {
    val users: MutableList<User3> =
        json.getJsonObjectListOrDefault("most_replies", emptyList()).map { User3(UserInfo(context, it)) }.toMutableList()
    var replyCount: Int = json.getIntOrDefault("reply_count", 0)
    var lastRepliedAt: Long = json.getLongOrDefault("last_replied_at", 0L)
    var updatedAt: Long = json.getLongOrDefault("updated_at", 0L)
}
