// What WebActionHandler kind 22 launches for an overlay screen: the overlay view model's collectors
// (OverlayStateCollector) and the overlay view that follows its state (OverlayViewCollector).
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.ralromex.logger.TvingLog
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the overlay view model's [OverlayViewModel.state] for the screen's collector of index
 * [kind] (0 to 5, launched side by side by WebActionHandler kind 22): each one reports the overlay
 * state it sees.
 */
class OverlayStateCollector(
    private val viewModel: OverlayViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.collect { state ->
            TvingLog.d("overlay collector $kind: state = $state")
        }
    }
}

/**
 * Shows or hides the overlay [view] as the view model's state says: a shown overlay is fully
 * visible; a hidden one fades out over 300 ms when its state asks for the fade, else it is gone at
 * once.
 */
class OverlayViewCollector(
    private val viewModel: OverlayViewModel,
    private val view: View,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.state.collect { state ->
            when (state) {
                is ShownOverlay -> {
                    view.animate().cancel()
                    view.alpha = 1.0f
                    view.visibility = View.VISIBLE
                }
                is HideOverlay -> if (state.shouldFadeOut) {
                    view.animate().alpha(0.0f).setDuration(300L).setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            view.visibility = View.GONE
                        }
                    })
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }
}

/**
 * A detail screen's loads that WebActionHandler kind 10 starts for [id]: kind 10 loads the detail
 * from the view model's repository into its events (as SuspendTaskLambda3 case 13 does), kind 11
 * has its refresher reload it.
 */
class DetailLoadTask(
    private val viewModel: DetailViewModel,
    private val id: String,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 10) {
            val body = RepositoryRequest(viewModel.repository, id, null, 3) as suspend kotlinx.coroutines.flow.FlowCollector<Any?>.() -> Unit
            kotlinx.coroutines.flow.flow(body).collect(DetailCollector(viewModel, 4))
        } else {
            kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> {
                viewModel.refresher.refresh(it)
            }
        }
    }
}

/** Kind 1: each load request of the detail screen ([DetailViewModel.loadRequests]) loads [id]'s detail again. */
class DetailObserveTask(
    private val viewModel: DetailViewModel,
    private val id: String,
    completion: kotlin.coroutines.Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadRequests.collect { request ->
            if (request is LoadDetail) {
                DetailLoadTask(viewModel, id, null, 10).invoke(scope)
            }
        }
    }
}

/** A content load that answered; its [data] carries the loaded content. */
data class LoadSuccess(val data: LoadedContent) : LoadResult

/** What a successful content load carries: the content itself. */
data class LoadedContent(val content: Any?)

/** A player screen whose [session] says whether its playback runs. */
interface PlayerScreenModel {
    val session: PlayerDetailFragment.PlaybackActivity
}

/** Told whether the player plays while the loaded content (its title) is shown. */
fun interface ResultListener {
    fun invoke(active: Boolean, title: Any)
}
