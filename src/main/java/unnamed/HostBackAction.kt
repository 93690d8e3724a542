package unnamed

/** The compose host's back: the activity's back press. */
class HostBackAction(private val host: ComposeHostFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        host.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
