package unnamed

/** A snapshot of a listing entry, identified by [key]. */
interface ListingSnapshot {
    val key: Any?
}
