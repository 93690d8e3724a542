package unnamed

/** The shorts chain's page state: the page last selected in it. */
val ChannelListViewModel.pageState: kotlinx.coroutines.flow.StateFlow<Int> get() = lastPage
