/*
 * Each call returns one property of the wrapped channel, and caseIndex, fixed at construction,
 * picks which property. Most cases read a key from channel.json() through CoroutineLauncher
 * helpers. Cases 1, 7, 8, 10 and 12 read channel.channel or channel.fields instead. List and map
 * cases fall back to an empty collection when the JSON or key is absent. Scalar and object cases
 * return null, except case 6, which falls back to false.
 */
package unnamed

internal class ChannelPropertyLambda(
    private val channel: ChannelWrapper,
    private val caseIndex: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (caseIndex) {
        0 -> channel.json()?.let { CoroutineLauncher.getBooleanOrNull(it, "allow_auto_unhide") }
        1 -> CoroutineLauncher.getJsonObjectOrNull(channel.channel, "channel")
        // Cases 2 and 3 read the same created object: 2 converts it with toMap, 3 with toValueMap,
        // and both give an empty map when it is absent.
        2 -> channel.json()?.let { CoroutineLauncher.getJsonObjectOrNull(it, "created") }?.let { CoroutineLauncher.toMap(it) } ?: emptyMap()
        3 -> channel.json()?.let { CoroutineLauncher.getJsonObjectOrNull(it, "created") }?.let { CoroutineLauncher.toValueMap(it) } ?: emptyMap()
        4 -> channel.json()?.let { CoroutineLauncher.getJsonArrayOrNull(it, "deleted") }?.let { array ->
            ArrayList<String>().also { PlayerLifecycleHelper.addElementsTo(array, it) }
        } ?: emptyList()
        5 -> channel.json()?.let { CoroutineLauncher.getJsonArrayOrNull(it, "deleted") }?.let { array ->
            ArrayList<String>().also { PlayerLifecycleHelper.addElementsTo(array, it) }
        } ?: emptyList()
        6 -> channel.json()?.let { CoroutineLauncher.getBooleanOrNull(it, "hide_previous_messages") } ?: false
        7 -> channel.fields["invited_at"]?.let { ComposableSection.asLongOrNull(it) }
        8 -> channel.fields["invitee"]?.let { ComposableSection.asJsonObjectOrNull(it) }?.let { BotUser(channel.client, it) }
        // Each invitee object gets state set to invited before it is wrapped as a BotUser.
        9 -> channel.json()?.let { CoroutineLauncher.getJsonObjectList(it, "invitees", emptyList()) }?.let { inviteeArray ->
            inviteeArray.onEach { user ->
                user.addProperty("state", "invited")
            }
            inviteeArray.map { BotUser(channel.client, it) }
        } ?: emptyList()
        10 -> channel.fields["inviter"]?.let { ComposableSection.asJsonObjectOrNull(it) }?.let { ChannelUser(channel.client, it) }
        11 -> channel.json()?.let { CoroutineLauncher.getBooleanOrNull(it, "freeze") }
        // Elements of the users array that are not objects are skipped, and an empty array gives
        // an empty list. The JSON fallback is used only when fields has no users value that
        // converts to an array; it then yields one BotUser, or an empty list without JSON.
        12 -> channel.fields["users"]?.let { ComposableSection.asJsonArrayOrNull(it) }?.let { usersArray ->
            usersArray.elements.mapNotNull { element ->
                ComposableSection.asJsonObjectOrNull(element)
            }.map { BotUser(channel.client, it) }
        } ?: listOfNotNull(channel.json()?.let { BotUser(channel.client, it) })
        13 -> channel.json()?.let { CoroutineLauncher.getJsonObjectList(it, "operators", emptyList()) }?.map { user ->
            ChannelUser(channel.client, user)
        } ?: emptyList()
        14 -> channel.json()?.let { CoroutineLauncher.getIntOrNull(it, "participant_count") }
        // Index 15 reads updated through toMap; any index above 15 or below 0 reads it through
        // toValueMap.
        15 -> channel.json()?.let { CoroutineLauncher.getJsonObjectOrNull(it, "updated") }?.let { CoroutineLauncher.toMap(it) } ?: emptyMap()
        else -> channel.json()?.let { CoroutineLauncher.getJsonObjectOrNull(it, "updated") }?.let { CoroutineLauncher.toValueMap(it) } ?: emptyMap()
    }
}
