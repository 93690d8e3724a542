package unnamed

import androidx.lifecycle.ViewModel

/**
 * The label list's view model (Hilt key 50). No screen reads a member of it yet; it holds what the
 * DI hands it: the list's repository, the label loader, the debouncer and the cast state.
 */
class LabelListViewModel(
    private val repository: LabelListRepository,
    private val loader: CompositeLoader,
    private val debouncer: Debouncer,
    private val castStateHolder: CastStateHolder,
) : ViewModel()
