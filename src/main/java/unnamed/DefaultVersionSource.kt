package unnamed

/**
 * The [VersionSource] behind CoreComponent.versionSourceProvider (VersionCache's source, DependencyProvider case 10):
 * keeps the registered id, key and value on the device and grants the value that was last reported for them;
 * reporting Int.MAX_VALUE (VersionCache.invalidate) or a key that was never registered grants 0.
 */
class DefaultVersionSource : VersionSource {
    private val registered = HashMap<String, Pair<Long, Int>>()

    override suspend fun fetch(id: Long, key: String, value: Int): Int = synchronized(registered) {
        if (value <= 0) {
            registered.remove(key)
            0
        } else {
            registered[key] = id to value
            value
        }
    }

    override suspend fun update(version: Long, key: String, value: Int): Int = synchronized(registered) {
        val entry = registered[key]
        if (entry == null || entry.first != version || value == Int.MAX_VALUE || value <= 0) {
            registered.remove(key)
            0
        } else {
            registered[key] = version to value
            value
        }
    }
}
