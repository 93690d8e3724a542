package unnamed

/** A list entry that a diff callback tells apart by its key. */
interface DiffItem {
    val diffKey: Any?
}
