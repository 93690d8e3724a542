// Stand-ins for the unserved Sendbird chat SDK's internals, whose decompiled copies stay out of the build
// (excluded-sources.txt): only the members that the app's code and the R8-merged lambdas call. The SDK and
// its server can't be had, so the SDK is never initialized: no ChatMain is ever made, and getChatMain
// raises the SDK's own "not initialized" error, which its callers report through their callbacks.

package unnamed

/**
 * The SDK's connection state machine (R8 merged into it material's SearchView animation helper, whose views
 * are the untyped fields that InsetsPaddingState reads). Nothing implements it here.
 */
abstract class ConnectionStateManager {
    abstract val searchView: Any?
    abstract val userId: Any?
    abstract val client: Any?
    abstract val config: Any?
    abstract val toolbar: Any?
    abstract val stateTimer: Any?
    abstract val closeAnimation: Any?
    abstract val eventSink: Any?
    abstract val searchInput: Any?
    abstract val rightToolbar: Any?
    abstract val stateRef: Any?
    abstract val executor: Any?
    abstract var currentWebSocketId: Any?

    abstract fun changeState(destination: BaseState)
}
