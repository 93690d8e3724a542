package unnamed

/** A view that reloads what it shows (case 5 refreshes it while it is attached to a window). */
interface RefreshableView {
    val isAttachedToWindow: Boolean
    fun refresh()
}
