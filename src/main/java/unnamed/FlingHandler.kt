package unnamed

/** Settles a fling of the given velocity within a scroll scope; returns the velocity left over. */
interface FlingHandler {
    suspend fun fling(scope: FlingScope, velocity: Float): Float
}
