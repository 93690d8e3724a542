package unnamed

// ---- TaggedWrapper.fetchRegionConfig (a wrapper over the app's PreferenceStore, no caller builds it).

/** The app's region settings for a platform: its country and the duration the caller asked for. */
data class RegionConfig(val platform: String, val country: String, val duration: String)

/** The region config for [platform] in [country]: the stored one when it matches, else a new one for [duration]. */
fun PreferenceStore.fetchConfig(platform: String, country: String, duration: String): RegionConfig {
    val stored = getString("REGION_CONFIG", "")
    if (stored.isNotEmpty()) {
        val config = runCatching { com.google.gson.Gson().fromJson(stored, RegionConfig::class.java) }.getOrNull()
        if (config != null && config.platform == platform && config.country == country && config.duration == duration) return config
    }
    return RegionConfig(platform, country, duration)
}

fun PreferenceStore.saveConfig(config: RegionConfig) = put("REGION_CONFIG", com.google.gson.Gson().toJson(config))
