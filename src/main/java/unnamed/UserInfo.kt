package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * A chat user's profile as the chat server sends it (user id, nickname, profile image, friend
 * fields, metadata, presence); [context] is the chat session it was read in. toJson writes the
 * same keys back.
 */
class UserInfo(@JvmField val context: Any?, json: JsonObject) {
    val userId: String = json.getStringOrNull("user_id") ?: json.getStringOrDefault("guest_id", "")
    var nickname: String = json.getStringOrDefault("nickname", "")
    var plainProfileImageUrl: String = json.getStringOrDefault("profile_url", "")
    val friendDiscoveryKey: String? = json.getStringOrNull("friend_discovery_key")
    val friendName: String? = json.getStringOrNull("friend_name")
    val metaData: MutableMap<String, String> = LinkedHashMap(json.getJsonObjectOrNull("metadata")?.toStringMap() ?: emptyMap())
    /** Null when the server did not say whether the user is online. */
    val online: Boolean? = json.getBooleanOrNull("is_online")
    val lastSeenAt: Long = json.getLongOrDefault("last_seen_at", 0L)
    val isActive: Boolean = json.getBooleanOrDefault("is_active", true)
    val preferredLanguages: List<String>? = json.getStringListOrNull("preferred_languages")
    val requireAuth: Boolean = json.getBooleanOrDefault("require_auth_for_profile_image", false)

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("nickname", nickname)
        addProperty("profile_url", plainProfileImageUrl)
        friendDiscoveryKey?.let { addProperty("friend_discovery_key", it) }
        friendName?.let { addProperty("friend_name", it) }
        add("metadata", JsonObject().also { meta -> metaData.forEach { (key, value) -> meta.addProperty(key, value) } })
        online?.let { addProperty("is_online", it) }
        addProperty("last_seen_at", lastSeenAt)
        addProperty("is_active", isActive)
        preferredLanguages?.let { languages -> add("preferred_languages", JsonArray().also { array -> languages.forEach(array::add) }) }
        addProperty("require_auth_for_profile_image", requireAuth)
    }
}
