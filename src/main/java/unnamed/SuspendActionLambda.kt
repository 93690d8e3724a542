package unnamed

class SuspendActionLambda(
    val action: StateResetter,
    val kind: Int
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /** The compiled lambda's form (DeferredLaunch): action, completion (unused), kind. */
    constructor(action: StateResetter, completion: Any?, kind: Int) : this(action, kind)

    /** As a launched block (CoroutineLauncher.launch), the scope is not used. */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    /**
     * The kind value is ignored; every invocation simply resets the action.
     */
    suspend operator fun invoke() {
        action.reset()
    }
}
