/*
 * Holds one reaction keyed by key, with its count, whether the current user reacted, a sample of
 * reacting users, and a map from user ids to update times. It is built either from a ReactionEvent
 * or from stored field values. Reactions sort by updatedAt but are equal only when their keys
 * match.
 */
package unnamed

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap

class Reaction : Comparable<Reaction> {
    val sampledReactedUserInfoList: ArrayList<ReactedUserInfo> = ArrayList()
    val reactionUpdateMap: ConcurrentHashMap<String, Long> = ConcurrentHashMap()
    val key: String?
    var count: Long = 0
    var hasCurrentUserReacted: Boolean = false
    var updatedAt: Long = 0

    constructor(event: ReactionEvent, hasCurrentUserReacted: Boolean, user: ReactingUser?) {
        val userId = event.userId
        this.key = event.key
        // With sampled info, the event supplies both the users and the total count, so count can
        // exceed the list size. For example, two sampled users with an event count of 10 give a
        // list of 2 and a count of 10.
        if (event.hasSampledUserInfo) {
            val sampledUserInfo = CoroutineLauncher.getJsonObjectOrNull(event.data, "sampled_user_info")
            val users: Collection<ReactedUserInfo>
            if (sampledUserInfo == null) {
                users = emptyList()
            } else {
                val list = ArrayList<ReactedUserInfo>()
                for ((userKey, value) in sampledUserInfo.content.entries) {
                    val userInfo = JsonElements.asJsonObjectOrNull(value)
                    // A missing field, or an entry whose value is not a JSON object, falls back to
                    // an empty string or false.
                    val nickname = userInfo?.let { CoroutineLauncher.getStringOrNull(it, "nickname") } ?: ""
                    val profileUrl = userInfo?.let { CoroutineLauncher.getStringOrNull(it, "profile_url") } ?: ""
                    val requireAuthForProfileImage =
                        userInfo?.let { CoroutineLauncher.getBooleanOrNull(it, "require_auth_for_profile_image") } ?: false
                    list.add(ReactedUserInfo(userKey, event.context, nickname, profileUrl, requireAuthForProfileImage))
                }
                users = list
            }
            this.sampledReactedUserInfoList.addAll(users)
            this.count = event.count
        } else {
            this.sampledReactedUserInfoList.add(ReactedUserInfo(userId, user))
            // Without sampled info, the list holds just the event's user, so count is always 1
            // here.
            this.count = this.sampledReactedUserInfoList.size.toLong()
        }
        this.hasCurrentUserReacted = hasCurrentUserReacted
        this.updatedAt = event.updatedAt
        // Only the event's user is recorded, stamped with the event's update time.
        this.reactionUpdateMap[userId] = this.updatedAt
    }

    constructor(
        key: String?,
        updatedAt: Long,
        count: Long,
        hasCurrentUserReacted: Boolean,
        sampledReactedUserInfoList: ArrayList<ReactedUserInfo>,
        reactionUpdateMap: LinkedHashMap<String, Long>
    ) {
        this.key = key
        this.updatedAt = updatedAt
        this.count = count
        this.hasCurrentUserReacted = hasCurrentUserReacted
        // The entries go into this object's own collections; the passed list and map themselves
        // are not kept.
        this.sampledReactedUserInfoList.addAll(sampledReactedUserInfoList)
        this.reactionUpdateMap.putAll(reactionUpdateMap)
    }
 
    /**
     * Orders by updatedAt, comparing the Long values directly.
     */
    override fun compareTo(other: Reaction): Int = this.updatedAt.compareTo(other.updatedAt)
 
    /**
     * Equality requires the exact Reaction class and the same key, and ignores count and times.
     * Two reactions with null keys are equal.
     */
    override fun equals(other: Any?): Boolean = (other != null && other.javaClass == Reaction::class.java) && this.key == (other as Reaction).key 
 
    override fun hashCode(): Int = PurchaseHistoryScreens.hashValues(this.key)
 
    override fun toString(): String = "Reaction{key=" + this.key + ", updatedAt=" + this.updatedAt + ", count=" + this.count + ", hasCurrentUserReacted=" + this.hasCurrentUserReacted + ", sampledReactedUserInfoList=" + this.sampledReactedUserInfoList + ", reactionUpdateMap=" + this.reactionUpdateMap + '}'

}
