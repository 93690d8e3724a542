/*
 * Runs one MainActivity coroutine body, chosen by branch. Most branches collect a flow from the
 * activity or its mainViewModel and pass each value to a collector or action object tagged with an
 * index. Branches 8, 10, 12 and 14 do not collect themselves. They hand a body to
 * OnEvent.repeatOnViewLifecycle with a lifecycle state, and branches 10, 12 and 14 pair with
 * bodies 9, 11 and 13. The remaining branches do one-shot work: a startup task, opening a pending
 * deep link after a matching dialog event, or showing a pending Braze in-app message.
 */
package unnamed

import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import net.cj.cjhv.gs.tving.presentation.root.MainActivity

class MainActivityCoroutine(
    val branch: Int,
    val activity: MainActivity,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope argument is unused, and the result of run is discarded.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { run() }

    suspend fun run(): Any {
        val mainActivity = activity
        // Any branch number outside 0 to 15 falls to the else case.
        when (branch) {
            0 -> {
                kotlinx.coroutines.flow.emptyFlow<androidx.compose.ui.unit.Dp>().collect(MiniControllerMarginCollector(mainActivity))
            }
            1 -> {
                val channel = mainActivity.messageChannel
                channel.collect(MainActivityEventCollector(mainActivity, 0))
            }
            2 -> {
                val alive = MainActivity.isAlive
                val sessionState = mainActivity.mainViewModel.sessionState
                // collectLatest cancels the handler still running for an older value when a newer
                // one arrives, so only the latest value is handled to completion. Branches 3 and
                // 15 rely on the same behavior.
                sessionState.collectLatest(QuietAction(mainActivity, null, 3))
            }
            3 -> {
                val alive = MainActivity.isAlive
                val chromecastEvents = mainActivity.mainViewModel.chromecastEvents
                chromecastEvents.collectLatest(ChromecastAction(mainActivity, null, 0))
            }
            4 -> {
                val alive = MainActivity.isAlive
                val playbackEvents = mainActivity.mainViewModel.playbackEvents
                playbackEvents.collect(MainActivityEventCollector(mainActivity, 3))
            }
            5 -> {
                val alive = MainActivity.isAlive
                val authState = mainActivity.mainViewModel.authState
                FlowFilter(authState, FeatureFlag2(2, 1, null)).collect(MainActivityEventCollector(mainActivity, 1))
            }
            6 -> {
                mainActivity.runStartupTask()
            }
            7 -> {
                val alive = MainActivity.isAlive
                val sessionFlow = SignedInFilter(mainActivity.mainViewModel.sessionState, 18)
                CollectingFlow(sessionFlow, 4).collect(MainActivityEventCollector(mainActivity, 2))
            }
            8 -> OnEvent.repeatOnViewLifecycle(mainActivity, LifecycleState.CREATED, ChromecastAction(mainActivity, null, 1))
            9 -> {
                val alive = MainActivity.isAlive
                // Suspends until the dialog event flow yields a value accepted by
                // DialogEventMatcher(2, null). Only after that is the holder marked ready and the
                // pending link checked.
                mainActivity.mainViewModel.dialogEvents.first(DialogEventMatcher(2, null))

                mainActivity.pendingDeepLinkHolder.ready.value = true

                // Take the pending link atomically so it is opened only once
                val oneLinkManager = mainActivity.oneLinkManager
                val pendingLink = oneLinkManager.pendingLink
                val link = pendingLink.value
                // If another caller changed or cleared the link between the read and
                // compareAndSet, this call opens nothing.
                if (link != null && pendingLink.compareAndSet(link, null)) {
                    oneLinkManager.opener.open(link.context, link.uri)
                }
            }
            10 -> OnEvent.repeatOnViewLifecycle(mainActivity, LifecycleState.CREATED, MainActivityCoroutine(9, mainActivity))
            11 -> {
                val deepLinks = mainActivity.pendingDeepLinkHolder.deepLinks
                deepLinks.collect(MainActivityEventCollector(mainActivity, 4))
            }
            12 -> OnEvent.repeatOnViewLifecycle(mainActivity, LifecycleState.RESUMED, MainActivityCoroutine(11, mainActivity))
            13 -> {
                val alive = MainActivity.isAlive
                val toastEvents = mainActivity.mainViewModel.toastEvents
                toastEvents.collect(MainActivityEventCollector(mainActivity, 5))
            }
            14 -> OnEvent.repeatOnViewLifecycle(mainActivity, LifecycleState.CREATED, MainActivityCoroutine(13, mainActivity))
            15 -> {
                val alive = MainActivity.isAlive
                val navigationEvents = mainActivity.mainViewModel.navigationEvents
                navigationEvents.collectLatest(MainActivityLaunchCoroutine(mainActivity, null, 0) as suspend (Any?) -> Unit)
            }
            else -> {
                val controller = mainActivity.brazeInAppMessageController
                // getAndSet(null) takes the message and empties the slot in one step, so this path
                // hands a given message to the Braze manager at most once.
                val message = (controller as BrazeControllerImpl).pendingMessage.getAndSet(null) as IInAppMessage?
                if (message != null) {
                    BrazeInAppMessageManager.getInstance()
                        .displayInAppMessage(message, false)
                }
            }
        }
        return Unit
    }
}
