package unnamed

import com.google.gson.JsonObject

/** The server's event that a message's thread summary changed. */
class ThreadInfoUpdateEvent(context: Any?, json: JsonObject) {
    val messageId: Long = json.getLongOrDefault("root_message_id", 0L)
    val threadInfo: ThreadInfo? = json.getJsonObjectOrNull("thread_info")?.let { ThreadInfo(context, it) }

    /** From the command's payload text (ReceivedThreadInfoCommand); text that is no JSON object reads as an empty one. */
    constructor(context: Any?, payload: String) : this(context, payloadObject(payload))
}

private fun payloadObject(payload: String): JsonObject =
    try {
        com.google.gson.JsonParser.parseString(payload).asJsonObject
    } catch (e: Exception) {
        JsonObject()
    }
