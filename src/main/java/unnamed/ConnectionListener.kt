/*
 * Gives each connected-state event a default body that passes the event name and its own arguments
 * to logEvent. An implementer overrides only the events it handles.
 */
package unnamed

/** The connected state's events as SessionConnectionListener receives them; each default only logs the event. */
interface ConnectionListener : BaseState {
    /**
     * None of the defaults pass the controller to logEvent; only the name and the event's own
     * arguments are logged.
     */
    fun onConnect(controller: ControllerBinding, command: BusyCommand) = logEvent("onConnect", command)
    fun onError(controller: ControllerBinding, error: SessionError) = logEvent("onError", error)
    fun onClosed(controller: ControllerBinding) = logEvent("onClosed")
    fun onReady(controller: ControllerBinding) = logEvent("onReady")
    fun onHeartbeat(controller: ControllerBinding) = logEvent("onHeartbeat")
    fun onReset(controller: ControllerBinding) = logEvent("onReset")
    fun onClosing(controller: ControllerBinding, code: Int) = logEvent("onClosing", code)
    fun onLoggedIn(controller: ControllerBinding) = logEvent("onLoggedIn")
    fun onFailure(controller: ControllerBinding, dnsStatus: DnsStatus, error: SessionError) = logEvent("onFailure", dnsStatus, error)
    fun onListen(controller: ControllerBinding, function: Function2<Any, Any, Any?>) = logEvent("onListen", function)
    /**
     * This overrides BaseState's onBackground, so connected states log the event through this
     * body.
     */
    override fun onBackground(controller: ControllerBinding) = logEvent("onBackground")
}
