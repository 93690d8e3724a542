package unnamed

/**
 * One push toggle as the screen keeps it locally: the pending value in [store], written to the
 * toggle's preference keys by [commit].
 */
class NotificationToggleState(@JvmField val preferences: PreferenceStore, private val keys: List<String>) {
    @JvmField
    val store = ToggleStore(keys.any { preferences.getBoolean(it, false) })

    /** Writes the pending value to every key of the toggle. */
    fun commit() {
        keys.forEach { preferences.put(it, store.enabled) }
    }

    companion object {
        /** The service push toggle (the four service keys). */
        @JvmStatic
        fun service(preferences: PreferenceStore) = NotificationToggleState(preferences, SERVICE_PUSH_KEYS)

        /** The event push toggle. */
        @JvmStatic
        fun event(preferences: PreferenceStore) = NotificationToggleState(preferences, listOf(EVENT_PUSH_KEY))
    }
}
