/*
 * Keeps per-key stat events in lazily created shared preferences. Each save merges the new event
 * into any JSON already stored under its key and writes the result back.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class AppPreferenceStore(context: Context, name: String?) {

    val preferencesLazy = LazyFactory.create(SharedPreferencesInitializer(context, 0))
    private val preferencesDelegate by preferencesLazy

    val preferences: SharedPreferences get() = preferencesDelegate

    init {
        FileLocator.register(preferences, name)
    }

    /**
     * Synchronized so that two saves for the same key cannot both read the old value and overwrite
     * each other's merge.
     */
    @Synchronized
    fun saveMerged(event: DailyStatEvent) {
        val existingJson = preferences.getString(event.buildKey(), null)
        // A stored "deleted" marker blocks the key, so later events never recreate it.
        if (existingJson == "deleted") return

        val existing = existingJson?.let { StoredStatParser.parse(it) }
        val final = existing?.merge(event) ?: event

        preferences.edit().putString(event.buildKey(), JsonSerializer.encode(final)).apply()
    }

    companion object {
        /**
         * Only these two bookkeeping keys are rejected; null and every other key count as
         * storable.
         */
        @JvmStatic
        fun isStorableKey(key: String?): Boolean =
            key != "PREFERENCE_KEY_LAST_SENT_AT" && key != "PREFERENCE_KEY_APP_ID"
    }
}
