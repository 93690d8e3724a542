package unnamed

/** The code detail host's view: the container (with the host's container id) its detail fragments go into. */
class HostViewFactory(private val host: androidx.fragment.app.Fragment, private val kind: Int) : (android.content.Context) -> android.view.View {
    override fun invoke(context: android.content.Context): android.view.View =
        androidx.fragment.app.FragmentContainerView(context).apply {
            id = (if (kind == 7) (host as WideComposeHostFragment).cachedValue.value else (host as HiltComposeFragment).cachedValue.value) as Int
        }
}
