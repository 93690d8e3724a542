package unnamed

/** The main view model's message scope: the view model it runs for. */
class ViewModelCallback(val viewModel: MainViewModel)
