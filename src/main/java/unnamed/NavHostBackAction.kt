package unnamed

import androidx.compose.runtime.MutableState

/**
 * The navigation host's back press: pops the current route's back stack, so an overlay on top is
 * closed first and a stack at its root returns to the root route.
 */
class NavHostBackAction(
    private val isOverlay: Boolean,
    private val navigator: EventNavigator,
    private val started: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
