/*
 * Holds the state of one player session: a state flow that starts at IdleSessionState, the job
 * feeding it, the last code, title, message and URL, and a loading flag. reset puts every one of
 * them back to its starting value.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

class PlayerSessionState(val repository: DelegatingWrapper, val navigator: WebUrlBuilder, val tracker: EventTracker, val scope: AnalyticsTracker) : BaseViewModel() {
    val stateFlow: MutableStateFlow<Any> = MutableStateFlow(IdleSessionState);
    var collectJob: Job? = null;
    var mediaCode: String? = null;
    var lastTitle: String? = null;
    var lastMessage: String? = null;
    var lastUrl: String? = null;
    var isLoading: Boolean = false;

    fun reset() {
        var job = collectJob;
        if (job != null) {
            // Cancel the job before clearing the field, because once the reference is gone the job
            // can no longer be cancelled.
            job.cancel(null);
        }
        collectJob = null;
        val state = stateFlow;
        state.value = IdleSessionState;
        mediaCode = null;
        lastMessage = null;
        lastTitle = null;
        lastUrl = null;
        isLoading = false;
    }
}
