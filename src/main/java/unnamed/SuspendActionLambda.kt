package unnamed

class SuspendActionLambda(
    val action: StateResetter,
    val kind: Int
) {
    /**
     * The kind value is ignored; every invocation simply resets the action.
     */
    suspend operator fun invoke() {
        action.reset()
    }
}
