package unnamed

/** The code detail's load-error dialog: kind 2 retries the screen's code, kind 3 closes the screen. */
class HostDialogAction(private val host: HiltComposeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) {
            val arguments = host.argumentsLazy.value
            host.viewModel.onEvent(OnEnter(arguments, arguments.getString("CODE") ?: ""))
        } else {
            host.parentFragmentManager.popBackStack()
        }
    }
}
