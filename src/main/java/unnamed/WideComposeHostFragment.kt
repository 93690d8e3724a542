package unnamed

import androidx.fragment.app.viewModels

/** The code detail screen's host on wide screens: its view model, the activity's screen state and its container id. */
class WideComposeHostFragment : androidx.fragment.app.Fragment() {
    val viewModel: CodeDetailViewModel by viewModels()
    lateinit var screenStateProvider: ScreenStateProvider
    val cachedValue = lazy(CachedValueFactory(2))
}
