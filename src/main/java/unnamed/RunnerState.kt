package unnamed

/** Whether a [CoroutineRunner] may still start its job. */
sealed interface RunnerState

/** The runner may start its job. */
object ActiveRunnerState : RunnerState

/** The runner has been stopped; no job is started any more (UiEventHandler kind 6 checks it). */
object InactiveState : RunnerState

/** Holds a runner's current [RunnerState]. */
class RunnerStateHolder(@Volatile private var state: RunnerState = ActiveRunnerState) {
    fun current(): RunnerState = state

    fun set(newState: RunnerState) {
        state = newState
    }
}
