package unnamed

/**
 * An action a compose host hands to its screen; [kind] picks what it does. Kind 14: the talk
 * screen's close, which runs the host fragment's onCloseListener.
 */
class DispatchingAction2(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            14 -> (target as ComposeHostFragment2).onCloseListener()
            else -> throw IllegalArgumentException("DispatchingAction2: unknown kind $kind")
        }
    }
}
