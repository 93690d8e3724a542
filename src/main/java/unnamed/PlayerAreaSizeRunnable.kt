package unnamed

/**
 * Posted by the player detail screen after a layout pass gave its player area [width] x [height]:
 * the player (when added) takes its new bounds.
 */
class PlayerAreaSizeRunnable(
    private val fragment: PlayerDetailFragment,
    val width: Int,
    val height: Int,
) : Runnable {
    override fun run() {
        if (fragment.isPlayerFragmentAdded()) fragment.playerFragment.onLayoutUpdated()
    }
}
