package unnamed

/** An entry of a VersioningCache, stamped with the version (timestamp) it was written at. */
sealed class VersionedEntry(@JvmField val timestamp: Long)

/** A slot reserved for a newer version whose value has not arrived yet. */
class PendingVersion(version: Long) : VersionedEntry(version)

/** A (metadata) value written at a version. */
class VersionedValue(version: Long, @JvmField val value: String?) : VersionedEntry(version)
