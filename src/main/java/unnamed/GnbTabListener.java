/*
 * Handles a top tab selection in HomeFragment by reading the menu entry at that position from the
 * view model's top menus. A WEB entry opens its uri outside the app and does not switch tabs. Any
 * other entry, including a missing one, selects the tab in the view model. Both branches then call
 * onMenuSelected with the same position.
 */
package unnamed;

import android.content.Context;

import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu;
import com.ralromex.core.domain.intro.model.provision.TopMenuUriType;

import kotlin.text.Regex;

public final class GnbTabListener implements TabSelectionListener {
    public final HomeFragment fragment;

    public GnbTabListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onTabSelected(int position) {
        HomeFragment homeFragment = this.fragment;
        int i = HomeFragment.$stable;

        // topGnbMenu can be null, and the null-safe test below sends that case to the else branch.
        ProvisioningMenu.TopGnbMenu topGnbMenu = (ProvisioningMenu.TopGnbMenu) CollectionUtils.getOrNull(position, homeFragment.getViewModel().topMenus);
        // web menus open externally instead of switching the tab
        if ((topGnbMenu != null ? topGnbMenu.uriType : null) == TopMenuUriType.WEB) {
            Regex regex = ExternalIntents.URL_REGEX;
            Context requireContext = homeFragment.requireContext();
            // requireContext is null-checked before it is passed on.
            requireContext.getClass();
            ExternalIntents.openExternal(requireContext, topGnbMenu.uri);
            homeFragment.onMenuSelected(position);
        } else {
            homeFragment.getViewModel().selectTab(position);
            homeFragment.onMenuSelected(position);
        }
    }
}
