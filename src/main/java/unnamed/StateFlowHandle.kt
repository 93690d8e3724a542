package unnamed

import kotlinx.coroutines.flow.StateFlow

/** A view model's state flow, as its callers read it (LiveMenuViewModel.getScreenState().flow). */
class StateFlowHandle(val flow: StateFlow<Any?>)
