/*
 * Runs one of several coroutine bodies for the activity, chosen by key. Keys 0, 1, 2, 4, 6 and 8
 * collect a view-model stream into a handler built with param. Keys 3, 5, 7 and any other key call
 * repeatOnLifecycle at STARTED, and 5, 7 and the rest wrap a new instance keyed 4, 6 and 8.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralromex.web.scaleup.TvingWebActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ActivityLaunchCoroutine(private val param: TvingWebActivity, private val key: Int) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (key) {
            // collectLatest cancels a handler that is still running when a newer value arrives.
            0 -> param.viewModel.primaryFlow.collectLatest(ActivityFlowAction(param, null, 0))
            1 -> param.viewModel.primaryState.collectLatest(ActivityFlowAction(param, null, 1))
            2 -> param.viewModel.sharedEvents.collect(ActivityStateCollector(param, 0))
            3 -> param.repeatOnLifecycle(Lifecycle.State.STARTED, ActivityFlowAction(param, null, 2))
            4 -> param.viewModel.secondaryState.collect(ActivityStateCollector(param, 1))
            5 -> param.repeatOnLifecycle(Lifecycle.State.STARTED, ActivityLaunchCoroutine(param, 4))
            6 -> param.viewModel.primaryChannelEvents.collect(ActivityStateCollector(param, 2))
            7 -> param.repeatOnLifecycle(Lifecycle.State.STARTED, ActivityLaunchCoroutine(param, 6))
            8 -> param.viewModel.secondaryChannelEvents.collect(ActivityStateCollector(param, 3))
            else -> param.repeatOnLifecycle(Lifecycle.State.STARTED, ActivityLaunchCoroutine(param, 8))
        }
    }
}
