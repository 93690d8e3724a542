/*
 * View model that exposes a mutable state flow starting at InitialState. State is assigned before
 * the launched MultiStepSuspendLambda starts, so that coroutine can read it.
 */
package unnamed

class ScopedController(
    @JvmField val app: AppEnvironment,
    @JvmField val service: DataSource
) : BaseViewModel() {
    @JvmField
    val state: MutableValueFlow

    init {
        state = StateFlows.mutable(InitialState)
        CoroutineLauncher.launch(
            PlayerEventRouter.scopeOf(this),
            null,
            null,
            MultiStepSuspendLambda(
                this,
                null,
                11
            ),
            3
        )
    }
}
