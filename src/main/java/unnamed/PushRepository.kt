package unnamed

/** The push settings as stored: read from and written to the app preferences. */
class PushRepository(@JvmField val preferences: PreferenceStore) {
    /** Where the current settings are read (the screen's fetchConsentState): this repository. */
    val api: PushRepository get() = this

    /** The stored settings: the service push (any service key on), the night push and the event push. */
    suspend fun fetchPushSettings(): PushSettings = PushSettings(
        timeConsent = SERVICE_PUSH_KEYS.any { preferences.getBoolean(it, false) },
        nightConsent = preferences.getBoolean(NIGHT_PUSH_KEY, false),
        adConsent = preferences.getBoolean(EVENT_PUSH_KEY, false),
    )

    /** Stores the service push on every service key; true once stored. */
    suspend fun updateServiceSettings(enabled: Boolean): Boolean {
        SERVICE_PUSH_KEYS.forEach { preferences.put(it, enabled) }
        return true
    }

    /** Stores the event push; true once stored. */
    suspend fun updateEventSettings(enabled: Boolean): Boolean {
        preferences.put(EVENT_PUSH_KEY, enabled)
        return true
    }

    /** Stores the night push; true once stored. */
    suspend fun updateMidnightSettings(enabled: Boolean): Boolean {
        preferences.put(NIGHT_PUSH_KEY, enabled)
        return true
    }
}
