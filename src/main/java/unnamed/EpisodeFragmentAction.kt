package unnamed

// EpisodeDetailContentLambda kind 0: the large-screen episode detail of EpisodeDetailFragment.

/** The detail's event sink (EpisodeDetailContentLambda kind 0's fragmentAction): a player action goes to the fragment's view model. */
class EpisodeFragmentAction(private val fragment: EpisodeDetailFragment, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(event: Any?): Any? {
        if (event is VodPlayerAction) fragment.viewModel.handleEvent(event)
        return Unit
    }
}
