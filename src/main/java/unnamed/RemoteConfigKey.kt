package unnamed

/** The config keys the app reads. */
enum class RemoteConfigKey(val key: String) {
    /** The hosts a web view may load, comma-separated. */
    ALLOW_WEB_VIEW_URL("ALLOW_WEB_VIEW_URL"),
}

/** The value stored under the key; null when none is stored. */
operator fun AppPreference.get(key: RemoteConfigKey): Any? = getString(key.key).takeIf { it.isNotEmpty() }
