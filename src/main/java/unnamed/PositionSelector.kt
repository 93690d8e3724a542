package unnamed

/** Selects a position (DispatchRunnable2 kind 3 posts the selection). */
fun interface PositionSelector {
    fun select(position: Int)
}
