package unnamed

/** The list failed to load. */
object FailedListState {
    val INSTANCE get() = this
}
