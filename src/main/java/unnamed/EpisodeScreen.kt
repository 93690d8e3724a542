package unnamed

// The episode and clip screens whose event callbacks LambdaDispatcher2 (cases 8 and 10) runs: each hands its
// events to its content view model.

class EpisodeScreen(private val contentViewModel: ContentViewModel) {
    fun viewModel(): ContentViewModel = contentViewModel
}
