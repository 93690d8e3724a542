package unnamed

/**
 * The signed-in user's locally cached flags (LocalCache; CoreComponent.localCache), kept in the app's
 * preferences under a prefix. The flags belong to one user: a sync for another user, or a forced
 * one, drops the flags before the new owner is recorded.
 */
class PreferenceLocalCache(@JvmField val preferences: PreferenceStore) : LocalCache {
    override suspend fun putFlag(action: String, value: Boolean) {
        preferences.putValue(FLAG_PREFIX + action, value)
    }

    override suspend fun syncCache(userId: String, force: Boolean) {
        if (force || preferences.getString(OWNER_KEY, "") != userId) {
            preferences.getPreferences().all.keys.filter { it.startsWith(FLAG_PREFIX) }.forEach { preferences.remove(it) }
            preferences.putValue(OWNER_KEY, userId)
        }
    }

    override fun hidePinnedMessage(messageId: Long) = addId(HIDDEN_KEY, messageId)

    override fun reportMessage(messageId: Long) = addId(REPORTED_KEY, messageId)

    override fun getHiddenMessageIds(): List<Long> = ids(HIDDEN_KEY)

    override fun getReportedMessageIds(): List<Long> = ids(REPORTED_KEY)

    /** The ids stored under [key], comma-separated; a user change clears them with the other flags. */
    private fun ids(key: String): List<Long> =
        preferences.getString(key, "").split(',').mapNotNull { it.toLongOrNull() }

    private fun addId(key: String, messageId: Long) {
        synchronized(this) {
            val ids = ids(key)
            if (messageId !in ids) preferences.putValue(key, (ids + messageId).joinToString(","))
        }
    }

    companion object {
        const val HIDDEN_KEY = "LOCAL_CACHE_FLAG_hiddenPinnedMessageIds"
        const val REPORTED_KEY = "LOCAL_CACHE_FLAG_reportedMessageIds"
        const val FLAG_PREFIX = "LOCAL_CACHE_FLAG_"
        const val OWNER_KEY = "LOCAL_CACHE_USER_ID"
    }
}
