package unnamed

/**
 * The two buttons of [ComposeFragment]'s confirm sheet (DispatchingFunction2 kind 27): kind 0 runs the
 * sheet's pending action, then closes it; kind 1 only closes it.
 */
class ConfirmDialogLambdas(private val dialog: ComposeFragment, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0) dialog.composeState.invoke()
        dialog.dismissAllowingStateLoss()
    }
}
