/*
 * Passes the view model's uiEvents through FlowLifecycleUtils.flowWithLifecycle with
 * LifecycleState.STARTED and hands each event to a PlayerCollector built from all the passed-in
 * dependencies and states.
 */
package unnamed

import android.app.Activity
import android.content.Context

suspend fun runPlayerCollector(viewModel: LiveMenuViewModel, lifecycle: Disposable, contextProvider: CoroutineContextProvider, session: PlaybackSession, eventLogger: PlayerEventLogger, context: Context, navigator: AuthGateNavigator, activity: Activity, player: TvingExoPlayer, viewManager: PlayerViewManager, extras: Map<*, *>, runnerOwner: RunnerOwner, firstState: MutableState, secondState: MutableState) {
    val flowWithLifecycle = FlowLifecycleUtils.flowWithLifecycle(viewModel.uiEvents, lifecycle, LifecycleState.STARTED);
    val collector = PlayerCollector(contextProvider, session, eventLogger, context, navigator, activity, player, viewManager, extras, runnerOwner, firstState, secondState);
    // Suspends for as long as the lifecycle-bound flow keeps emitting, or until the calling
    // coroutine is cancelled.
    flowWithLifecycle.collect(collector)
}
