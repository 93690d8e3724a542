package unnamed

import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu

/**
 * The live screen's loaded state (TvingComposables.showContent's success branch): the bookmark row's
 * state above the tabs and the top menus the tab row shows.
 */
open class SuccessState(
    @JvmField val bookmarkState: BookmarkUiState,
    @JvmField val menus: List<ProvisioningMenu.LiveTopGnbMenu>,
) : ContentState
