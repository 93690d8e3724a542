package unnamed

/** A value whose current [value] a ResourceHolder captures, to tell later whether it changed. */
interface TrackedValue {
    val value: Any?
}
