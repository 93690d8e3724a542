package unnamed

/** A key that list entries are found by (ActivityUtils.containsEntry/findEntry). */
interface EntryKey
