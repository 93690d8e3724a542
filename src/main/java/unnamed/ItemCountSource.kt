package unnamed

/** Something that holds a number of items (a list's state); SuspendTaskLambda5 kind 1 flags when it has any. */
fun interface ItemCountSource {
    fun count(): Int
}
