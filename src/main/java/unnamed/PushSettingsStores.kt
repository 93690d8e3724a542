package unnamed

/*
 * The push-notification settings of the notification settings screen (MyNotificationSettingsViewModel).
 * The tree has no push-settings API, so the settings are the app preferences the rest of the app reads
 * and writes for them (CheckWhiteListUseCase's in-app agreement, MySettingActivity): the four service
 * keys read as one flag, PREF_EVENT the event (marketing) push, PREF_MOBILE_NETWORK_NOTICE the night push.
 */

/** The preference keys of the service push: any of them on counts as on; all are written together. */
internal val SERVICE_PUSH_KEYS = listOf("PREF_FAN_VOD", "PREF_FAN_LIVE", "PREF_PROGRAM", "PREF_TVING_LIVE")

/** The preference key of the event (marketing) push. */
internal const val EVENT_PUSH_KEY = "PREF_EVENT"

/** The preference key of the night push. */
internal const val NIGHT_PUSH_KEY = "PREF_MOBILE_NETWORK_NOTICE"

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

/** A toggle's pending value (NotificationToggleState.store). */
class ToggleStore(@JvmField var enabled: Boolean)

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
