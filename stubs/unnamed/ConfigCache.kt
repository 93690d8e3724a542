// Stand-in for the app's remote config values (Firebase Remote Config is not served): with no remote
// values fetched, every key reads null and its caller falls back to its own default.

package unnamed

class ConfigCache {
    fun get(key: ConfigKey): Any? = null
}
