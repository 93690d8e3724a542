package unnamed

/** A value identified by [key]. */
interface KeyedValue {
    val key: Any?
}
