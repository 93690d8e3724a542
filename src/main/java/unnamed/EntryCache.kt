package unnamed

/** The entries cached by key that removeCachedEntry (ComposeViewUtils) drops; locked on itself. */
object EntryCache {
    @JvmField
    val cache: MutableMap<String, Any?> = LinkedHashMap()
}
