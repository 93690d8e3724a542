package unnamed

// ComposeLambdaDispatcher 22: the home top bar's login button.

/** The home screen's login tap (kind 4): opens the login screen, which returns to the main activity. */
class ActionButtonHandler(private val fragment: HomeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireActivity() as net.cj.cjhv.gs.tving.presentation.root.MainActivity
        activity.openLogin(activity.javaClass.name)
    }
}
