package unnamed

import kotlinx.coroutines.CoroutineScope
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** After a player route, holds Braze messages back until the player has had a moment to open. */
class RouteCoroutine(val activity: MainActivity, val event: PlayerRoute, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        kotlinx.coroutines.delay(1000)
        (activity.brazeInAppMessageController as BrazeControllerImpl).canDisplay.set(true)
    }
}
