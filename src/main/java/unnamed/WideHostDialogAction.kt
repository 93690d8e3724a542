package unnamed

/** The wide host's load-error dialog: kind 2 retries the screen's code, kind 3 closes the screen. */
class WideHostDialogAction(private val host: WideComposeHostFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) {
            val arguments = host.requireArguments()
            host.viewModel.onEvent(OnEnter(arguments, arguments.getString("CODE") ?: ""))
        } else {
            host.parentFragmentManager.popBackStack()
        }
    }
}
