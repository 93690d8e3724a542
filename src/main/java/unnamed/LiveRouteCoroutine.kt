package unnamed

import kotlinx.coroutines.CoroutineScope
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/** A live route with only a channel: the live content code is the channel code. */
class LiveRouteCoroutine(val activity: MainActivity, val event: PlayerRoute, val channelCode: String, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = MainActivity.handleEvent(activity, event.copy(contentCode = channelCode))
}
