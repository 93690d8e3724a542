package unnamed

import com.google.gson.JsonObject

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
