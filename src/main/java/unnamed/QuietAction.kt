package unnamed

import net.cj.cjhv.gs.tving.presentation.root.MainActivity

// The small lambdas and flow steps that MainActivityCoroutine's branches run.

/** Branch 2's action on each signed-in state: nothing is done with it (kind 3). */
class QuietAction(val activity: MainActivity, completion: Any?, val kind: Int) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {}
}
