package unnamed

/** A cursor over entries: its current [index] and the [anchor] that its keys are counted from. */
interface EntryCursor {
    val index: Int
    val anchor: Any?
    fun keyAt(anchor: Any?, index: Int): Any?
}
