package unnamed

/** The host's navigate (kind 25): the navigator takes the event, then the caller's onNavigate hears of it. */
class NavigateAction(private val kind: Int, private val onNavigate: Function1<*, *>, private val navigator: EventNavigator) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        navigator.navigate(event as PendingEvent)
        (onNavigate as (Any?) -> Any?).invoke(event)
    }
}
