package unnamed

/** A source whose current value is read by mappers, snapshots and waiting writers. */
interface ValueSource {
    val value: Any?
}
