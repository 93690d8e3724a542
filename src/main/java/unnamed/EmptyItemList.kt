package unnamed

/** The shared empty list the compiled callers fall back to. */
object EmptyItemList {
    @JvmField val INSTANCE: List<Nothing> = emptyList()
}
