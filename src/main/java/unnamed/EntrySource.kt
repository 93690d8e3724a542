package unnamed

// The values that JsonStore's kinds keep, with the members that JsonStore uses.

/** Entries by key, and whether they are ready (JsonStore kinds that wrap another source). */
interface EntrySource {
    fun getEntries(key: Int?): List<Any?>
    fun isReady(): Boolean
}
