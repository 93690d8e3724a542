/*
 * Immutable snapshot of the live tab: items, optional selection, categories, layout mode and auth
 * gate.
 */
package unnamed

import com.ralromex.core.domain.authgate.model.AuthGate

data class LiveTabContainerState(
    val items: List<PlayerDetailTodayItemTv>,
    val selectedItem: PlayerDetailTodayItemTv?,
    val categories: List<CategoryUi>,
    val layoutMode: LiveLayoutType,
    val authGate: AuthGate
)
