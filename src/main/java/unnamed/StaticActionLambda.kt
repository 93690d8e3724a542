package unnamed

/**
 * A compiled lambda that captures nothing, one body per kind. Kind 17 is the shorts verification
 * dialog's cancel: the screen stays as it is.
 */
class StaticActionLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> Unit
        }
    }
}
