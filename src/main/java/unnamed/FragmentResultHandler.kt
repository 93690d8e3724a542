/*
 * Handles fragment results and preload requests for a ShortDramaPlayerFragment. With kind 0 every
 * result bundle goes to TICacheLocalDataSource.updateLocalMessageParams. With any other kind, only
 * the "result_action_change_url" action is handled: it logs a change-URL event from the current
 * state and then reloads the playlist for the bundle's media code. handleRequest launches a
 * coroutine in the view model's scope.
 */
package unnamed

import android.os.Bundle

class FragmentResultHandler(
    val host: ShortDramaPlayerFragment,
    val kind: Int,
) : StateListenerCallback, StateMutationCallback {

    override fun onFragmentResult(bundle: Bundle, s: String) {
        if (kind == 0) {
            TICacheLocalDataSource.updateLocalMessageParams(bundle, host)
        } else {
            val action = bundle.getString("arg_result_action")
            if (action == "result_action_change_url") {
                // A missing media code becomes empty, so the request path ends in "code=".
                val mediaCode = bundle.getString("ARG_MEDIA_CODE") ?: ""
                val viewModel = host.viewModel
                val tracker = viewModel.tracker
                val state = viewModel.currentState()
                // report the change before loading the new playlist
                tracker.dispatcher.dispatch(ShortDramaEvent(ShortDramaTracker.toLogState(state), PlaybackTrigger.CHANGE_URL))
                host.showLoadingAndPlay(0L, "/shorts/v4/shortdrama/playlist?code=$mediaCode")
            }
        }
    }

    override fun handleRequest(s: String, state: PreloadState) {
        val viewModel = host.viewModel
        CoroutineLaunch.launchDefault(ViewModelScopes.scopeOf(viewModel), null, null, SharedSuspendLambda(viewModel, s, state, null, 29), 3)
    }
}
