package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Case 59: which page is showing: the page store's delegate, the program source and the page menu's holder. */
class CurrentPageTracker(
    @JvmField val delegatingWrapper: DelegatingWrapper,
    @JvmField val programSource: ProgramSource,
    @JvmField val managerHolder: ManagerHolder,
) : ViewModel() {
    @JvmField val currentPage = MutableStateFlow<Any?>(null)
}
