// Stand-in for the app's remote config values (Firebase Remote Config is not served): with no remote
// values fetched, every key reads null and its caller falls back to its own default.

package unnamed

/** The keys of the app's remote config. */
enum class ConfigKey { POPUP_URI, POPUP_DISPLAY_END_DATE, UPDATE_URL, APP_VERSION, REMOTE_CONFIG_TIMESTAMP }
