package unnamed

import android.content.Context

/**
 * Looks media up by key (DelegatingWrapper kind 6); CoreComponent.mediaRepository() builds it over the app
 * config reader, the player preferences and the quality settings. A key is read from the player's stored preferences.
 */
class MediaRepository(
    @JvmField val config: ConfigReader,
    @JvmField val preferences: DefaultPlayerPreferences,
    @JvmField val qualitySettings: QualitySettings,
) {
    fun findByKey(key: String): Any? =
        preferences.context.getSharedPreferences(preferences.context.packageName + "_preferences", android.content.Context.MODE_PRIVATE).all[key]
}
