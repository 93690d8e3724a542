package unnamed

/** The navigator's back (kinds 0 and 1): pops the current back stack. */
class NavigatorAction(private val navigator: EventNavigator, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navigator.popBackStack()
    }
}
