package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs [block] in [scope] as one job at a time; [stateHolder] says whether the runner has become
 * inactive.
 */
class CoroutineRunner(
    @JvmField val stateHolder: RunnerStateHolder,
    private val scope: CoroutineScope,
    private val block: suspend CoroutineScope.() -> Unit,
) {
    @JvmField var job: Job? = null

    companion object {
        /**
         * Starts the runner's job. A job still running is kept, unless [restart] is set, which
         * cancels it and starts a new one. Returns whether a new job was started.
         */
        @JvmStatic
        fun tryEnterJob(runner: CoroutineRunner, restart: Boolean): Boolean {
            val current = runner.job
            if (current != null && current.isActive) {
                if (!restart) return false
                current.cancel()
            }
            runner.job = runner.scope.launch(block = runner.block)
            return true
        }
    }
}
