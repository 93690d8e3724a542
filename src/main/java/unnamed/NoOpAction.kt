package unnamed

/** An action that does nothing: the default click and dismiss of a composable (kinds 2 and 3). */
class NoOpAction(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
