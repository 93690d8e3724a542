/*
 * Exposes the main view model's tooltip state flow under the name contentSource.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

val MainViewModel.contentSource: StateFlow<MainTooltipState> get() = tooltipState
