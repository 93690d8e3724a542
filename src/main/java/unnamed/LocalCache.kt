package unnamed

/** The signed-in user's locally cached flags, synced after a log-in (RemoteSyncCoordinator). */
interface LocalCache {
    suspend fun putFlag(action: String, value: Boolean)

    suspend fun syncCache(userId: String, force: Boolean)

    /** The talk's pinned messages this user hid, and the messages the user reported (the sports page asks them back). */
    fun hidePinnedMessage(messageId: Long)

    fun reportMessage(messageId: Long)

    fun getHiddenMessageIds(): List<Long>

    fun getReportedMessageIds(): List<Long>
}
