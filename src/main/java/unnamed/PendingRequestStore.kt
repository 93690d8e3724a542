package unnamed

/** The keys of the requests that still wait for their answer. */
class PendingRequestStore {
    val pendingKeys: MutableSet<String> = java.util.concurrent.ConcurrentHashMap.newKeySet()

    fun register(key: String) {
        pendingKeys.add(key)
    }
}
