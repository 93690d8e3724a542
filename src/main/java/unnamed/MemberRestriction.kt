package unnamed

import com.google.gson.JsonObject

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
