package unnamed

/** The holder's callback: runs the action; [isEnabled] and [isActive] are set by the back effect. */
class HolderCallback(private val onAction: () -> Unit) : () -> Unit {
    var isEnabled: Boolean = false
    var isActive: Boolean = false

    override fun invoke() = onAction()
}
