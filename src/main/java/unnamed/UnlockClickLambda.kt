package unnamed

/** The unlock button's tap. */
class UnlockClickLambda(private val controller: PlayerLockControl, private val kind: Int) : () -> Unit {
    override fun invoke() = controller.unlock()
}
