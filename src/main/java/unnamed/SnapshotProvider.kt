package unnamed

/** Gives a snapshot of the state it wraps (TaggedWrapper over [SnapshotParts]). */
interface SnapshotProvider {
    fun toSnapshot(): Any
}
