package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow

/** A session's states, passed on to whoever collects [flow] (UiEventHandler kind 27). */
class SessionForwarder {
    val flow = MutableSharedFlow<SessionState>()
}
