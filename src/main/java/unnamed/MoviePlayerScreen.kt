package unnamed

/** The movie player screen; its view model is created on first use. */
class MoviePlayerScreen(val viewModel: Lazy<NewMoviePlayerViewModel>)
