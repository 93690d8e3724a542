/*
 * Holds a reacting user's profile fields, serializes them to a Gson object keyed by userId, and
 * treats users with the same userId as equal.
 */
package unnamed

class ReactedUserInfo(
    val userId: String,
    reactions: ReactionMeta,
    val nickname: String = "",
    val plainProfileImageUrl: String = "",
    val requireAuth: Boolean = false
) {

    /**
     * Example: userId u1 gives {u1: {nickname, profile_url, require_auth_for_profile_image}},
     * using empty strings and false when those arguments are omitted.
     */
    fun toPayload() = com.google.gson.JsonObject().apply {
        add(userId, com.google.gson.JsonObject().apply {
            addProperty("nickname", nickname)
            addProperty("profile_url", plainProfileImageUrl)
            addProperty("require_auth_for_profile_image", requireAuth)
        })
    }

    // 동일성은 userId만으로 판단
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReactedUserInfo) return false
        if (userId != other.userId) return false
        return true
    }

    /**
     * Depends only on userId, matching equals.
     */
    override fun hashCode(): Int {
        var result = HashUtil.hash(userId)
        return result
    }

    override fun toString(): String {
        return "ReactedUserInfo(userId='$userId', nickname='$nickname', plainProfileImageUrl='$plainProfileImageUrl', requireAuth=$requireAuth)"
    }
}
