package unnamed

/**
 * Holds one action to run: DispatchingAction's last branch runs [onAction], a back-press handler
 * its [callback], an ActionHandler its [action]; all three are the same function.
 */
open class ActionHolder(@JvmField val onAction: () -> Unit) {
    @JvmField
    val action: () -> Unit = onAction

    @JvmField
    val callback: () -> Unit = onAction
}
