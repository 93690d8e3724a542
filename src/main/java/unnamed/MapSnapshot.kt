package unnamed

/** A map as case 19 snapshots it. */
data class MapSnapshot(val map: Map<*, *>)
