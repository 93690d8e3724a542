/*
 * Handles a top menu tab selection for the home fragment. A menu whose uri type is WEB opens its
 * uri as an external URL and leaves the tab selection unchanged. Any other menu, or an index with
 * no menu, selects that tab in the tab state. Both paths then call onMenuSelected with the index.
 */
package unnamed;

import android.content.Context;

import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu;
import com.ralromex.core.domain.intro.model.provision.TopMenuUriType;

import kotlin.text.Regex;

public final class TopGnbTabListener implements TabSelectionListener {
    public final HomeFragment tabFragment;

    public TopGnbTabListener(HomeFragment tabFragment) {
        this.tabFragment = tabFragment;
    }

    @Override // unnamed.TabSelectionListener
    public final void onTabSelected(int index) {
        int $changed = HomeFragment.TAB_INDEX;
        HomeFragment homeFragment = this.tabFragment;
        // getOrNull returns null for an index outside the menu list, and that case falls through
        // to normal tab selection.
        ProvisioningMenu.TopGnbMenu orNull = (ProvisioningMenu.TopGnbMenu) ListUtils2.getOrNull(index, homeFragment.getTabState().menus);
        if ((orNull != null ? orNull.uriType : null) == TopMenuUriType.WEB) {
            Regex regex = ExternalIntents.URL_PATTERN;
            Context requireContext = homeFragment.requireContext();
            ExternalIntents.openUrl(requireContext, orNull.uri);
            homeFragment.onMenuSelected(index);
            return;
        }
        homeFragment.getTabState().select(index);
        homeFragment.onMenuSelected(index);
    }
}
