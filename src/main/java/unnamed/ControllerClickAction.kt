@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package unnamed

/** The chip's click (kind 1): the controller's chip action. */
class ControllerClickAction(val controller: LocalController, val kind: Int) : () -> Unit {
    override fun invoke() = controller.onChipClick()
}
