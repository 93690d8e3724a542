package unnamed

import com.ralromex.download.root.DownloadActivity
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

/**
 * Runs one action on activity chosen by kind. The result is Unit except for kinds 3, 4 and 5,
 * which return a value.
 */
class MainActivityTask(
    val activity: MainActivity,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Dispatches the head of the event router.
        0 -> {
            val engine = activity.eventRouter
            engine?.dispatchHead()
            kotlin.Unit
        }
        // Dispatches again while more than one state is queued; otherwise the current tab is reselected.
        1 -> {
            val engine = activity.eventRouter
            val head = engine?.store?.currentHead()
            val queue = head?.let { engine?.store?.cache?.get(it) }
            // The reselect branch runs when the router has no head, the head has no cached queue,
            // or the queue holds a single state.
            if (queue != null && queue.stateList.size > 1) {
                engine?.dispatchHead()
            } else {
                val tabs = activity.tabFragments
                // tabs.first is indexed by tabs.second.
                val frag = tabs.first[tabs.second]
                val adapter = frag as? ComponentOwner
                adapter?.onReselected()
                val playable = head as? ConfigContract
                if (playable != null) {
                    val helper = activity.tabReselectHolder
                    // tryEmit does not suspend, so this works outside a coroutine.
                    helper.events.tryEmit(playable)
                }
            }
            kotlin.Unit
        }
        // Restarts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and FLAG_ACTIVITY_CLEAR_TASK.
        2 -> {
            activity.launchActivity(MainActivity::class.java, listOf(67108864, 32768))
            kotlin.Unit
        }
        3 -> {
            // Returns a new listener bound to the activity instead of Unit.
            CastSessionListener2(activity)
        }
        // Whether Hackle is off; true when it cannot be read.
        4 -> {
            kotlin.runCatching {
                activity.hackleManager.isHackleFeatureOn().not()
            }.getOrDefault(true)
        }
        // Whether the top route is a search request.
        5 -> {
            val flow = activity.currentTopRouteHolder
            flow.state.value is SearchRequest
        }
        // Opens the download screen.
        else -> {
            val extras = mapOf("KEY_IS_UNAVAILABLE_REGION" to true, "KEY_IS_SHOW_ENDING_DIALOG" to true)
            activity.launchActivity(DownloadActivity::class.java, extras = extras)
            kotlin.Unit
        }
    }
}
