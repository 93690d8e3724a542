/*
 * A no-argument function whose kind picks which Presenter state check invoke returns.
 */
package unnamed

class StateCheckFunction(
    private val owner: Presenter,
    private val kind: Int,
) : () -> Any? {
    /**
     * Kinds 0 to 2 combine isActive with the visibility, playback and loading state, and any other
     * kind falls back to isReady.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> owner.isActive().let { it && owner.visibilityState.value == VisibilityState.Visible && owner.player.currentPlayback() != VisibilityState.Visible }
        1 -> owner.isActive()
        2 -> owner.visibilityState.value != owner.player.currentPlayback() || owner.isActive() || owner.loadingState.value
        else -> owner.isReady()
    }
}
