package unnamed

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * 오픈채널 클래스
 */
class OpenChannel(
    context: ChannelContext,
    json: JsonObject,
    sender: MessageSender,
    clientState: ClientState
) : BaseChannel(context, json, sender, clientState) {

    /**
     * Gets the number of participants who has already entered this channel.
     *
     * @return The number of participants.
     */
    public var participantCount: Int = 0
        private set

    // Timestamp of the last participant count update.
    public var participantCountUpdatedAt: Long = 0L
        private set

    /**
     * Gets the list of operators for this channel.
     *
     * @return The list of [User] object of the operators.
     */
    var operators: ArrayList<User3> = arrayListOf()

    /**
     * Gets the custom type for this channel.
     *
     * @return String value representing the custom type of this channel.
     */
    public var customType: String? = null
        private set

    /**
     * Gives OPERATOR when the current user's id is among the operators. Gives NONE when there is
     * no current user, no user id, or no match.
     */
    override val pushPreference: Role
        /**
         * Returns the [Role] of the current user in this channel.
         *
         * @return A [Role] of this channel for the user.
         */
        get() {
            val user = client.currentUser()
            val uid = user?.data?.userId

            if (uid != null) {
                // The list is a copy taken under the lock, so a concurrent replacement does not
                // affect this loop.
                val operators = getOperators()
                if (operators.isNotEmpty()) {
                    for (operator in operators) {
                        if (operator.data.userId == uid) {
                            return Role.OPERATOR
                        }
                    }
                }
            }
            return Role.NONE
        }

    override fun describe(): String {
        val sb = StringBuilder()
        sb.append(super.describe())
        sb.append("\nOpenChannel{participantCount=").append(participantCount)
            .append(", operators=").append(getOperators()).append(", customType='")
        sb.append(customType).append("'}")

        return sb.toString()
    }

    override fun writeTo(data: JsonObject): JsonObject {
        super.writeTo(data)
        data.addStringProperty("channel_type", ChannelType.OPEN.value)
        data.addIntProperty(participantCount, "participant_count")
        data.putString("custom_type", customType)

        data.add("operators", com.google.gson.JsonArray().apply { getOperators().forEach { add(it.getUserInfo()) } })
        return data
    }

    @Suppress("NestedBlockDepth")
    override fun readFrom(data: JsonObject, replace: Boolean) {
        super.readFrom(data, replace)

        // Uses the same lock as getOperators and updateOperatorsUpdatedAt, so readers see the
        // operator list whole, either before or after the replacement.
        synchronized(this) {
            val participantCount = data.getNumberOrNull("participant_count")
            if (participantCount != null) {
                // Passing the stored timestamp passes the staleness check, because equal values
                // are not dropped. The count from data always replaces the old one and the
                // timestamp stays the same.
                updateParticipantCount(participantCount.toInt(), participantCountUpdatedAt)
            }

            // A missing operators array leaves the list unchanged, while an empty array clears it.
            // Elements that are not objects are skipped.
            data.getJsonArrayOrNull("operators")
                ?.mapNotNull { it.toJsonObjectOrNull() }
                ?.map { User3(client, it) }
                ?.let { users ->
                    operators.also {
                        it.clear()
                        it.addAll(users)
                    }
                }

            val customType = data.getStringOrNull("custom_type")
            // When no string is read, the previous custom type is kept, so this never clears it.
            if (customType != null) {
                this.customType = customType
            }
        }
    }

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(super.toString())
        sb.append("\nOpenChannel{participantCount=").append(participantCount)
            .append(", operators=").append(getOperators()).append(", customType='")
        sb.append(customType).append("'}")

        return sb.toString()
    }

    /**
     * Returns `true` if content in this channel is updated.
     */
    override fun updateOperatorsUpdatedAt(updatedAt: Long, users: List<User3>): Boolean = synchronized(this) {
        // Operators are replaced only when the base class accepts updatedAt.
        if (super.updateOperatorsUpdatedAt(updatedAt, users)) {
            operators.also {
                it.clear()
                it.addAll(users)
            }
            return true
        }

        return false
    }

    /**
     * Returns a copy, so callers can iterate without holding the lock.
     */
    fun getOperators(): List<User3> = synchronized(this) { operators.toList() }

    fun updateParticipantCount(participantCount: Int, updatedAt: Long) {
        // Older updates are dropped, and equal timestamps still apply. For example, with 100
        // stored, an update at 90 is ignored and one at 100 or 120 is applied.
        if (this.participantCountUpdatedAt > updatedAt) return

        this.participantCountUpdatedAt = updatedAt
        this.participantCount = participantCount
    }

    public companion object {
        /**
         * ConcurrentHashMap lets several threads read and write entries without external locking.
         */
        @JvmField
        val CACHE = ConcurrentHashMap<String, OpenChannel>()
    }
}
