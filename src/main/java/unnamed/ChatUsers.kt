package unnamed

import com.google.gson.JsonObject

/** Why a channel member is restricted: muted or banned; [value] is the server's name for it. */
enum class RestrictionType(val value: String) {
    MUTED("muted"),
    BANNED("banned");

    companion object {
        /** The type the server names [name] (case ignored), or null for a name it does not know. */
        @JvmStatic
        fun fromName(name: String?): RestrictionType? = entries.firstOrNull { it.value.equals(name, ignoreCase = true) }
    }
}

/**
 * A restricted channel member (the chat serializer's kind 4): the user read from the member's JSON,
 * with its restriction ([state]: type, description and end time, -1 for none).
 */
class MemberWithRole(session: Any?, json: JsonObject, restrictionType: RestrictionType) : User3(UserInfo(session, json)) {
    val state: MemberRestriction = MemberRestriction(
        this,
        restrictionType,
        json.getStringOrNull("description"),
        json.getLongOrDefault("end_at", -1L),
    )

    override fun toString(): String = "MemberWithRole(state=$state) ${super.toString()}"
}

/** A member's restriction; [toJson] writes the member's user JSON with the restriction's keys. */
class MemberRestriction(
    private val member: User3,
    val restrictionType: RestrictionType,
    val description: String?,
    val endAt: Long,
) {
    fun toJson(): JsonObject = member.getUserInfo().apply {
        description?.let { addProperty("description", it) }
        addProperty("end_at", endAt)
        addProperty("restriction_type", restrictionType.value)
    }

    override fun toString(): String = "MemberRestriction(restrictionType=$restrictionType, description=$description, endAt=$endAt)"
}

/**
 * A chat user read with the client's HTTP context (the chat serializer's kind 5): the profile in
 * [info] (a guest's "guest_id" serves as its user id); [toJson] writes it back.
 */
class GuestUser(info: UserInfo, @Suppress("UNUSED_PARAMETER") json: JsonObject) : User3(info) {
    fun toJson(): JsonObject = getUserInfo()
}
