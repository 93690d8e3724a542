package unnamed

// What the back-office popup check (SuspendTaskRunner kind 21) reads: the popup, where it is fetched
// from, the remote config it is read with and the user's stored "don't show" choices.

/** The remote config as the popup check reads it. */
class ConfigStore(@JvmField val source: ConfigCache) {
    /** The value under [key] as text; null when none is stored. */
    fun asString(key: ConfigKey): String? = source.get(key)?.toString()
}
