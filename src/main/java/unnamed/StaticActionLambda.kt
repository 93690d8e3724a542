package unnamed

/**
 * A compiled lambda that captures nothing, one body per kind. Kind 16 is the shorts screen's
 * verification result other than confirmed, kind 17 the shorts verification dialog's cancel: in both
 * the screen stays as it is.
 */
class StaticActionLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            else -> Unit
        }
    }
}
