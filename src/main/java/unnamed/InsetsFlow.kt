package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The window insets as a flow, under the name the live host reads them by. */
val WindowInsetsStateProvider.insetsFlow: StateFlow<PortraitWindowInsetsState> get() = windowInsetsState
