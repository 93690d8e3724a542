/*
 * Builds and swaps the fragment for each top navigation menu. createFragment turns a menu entry
 * into either a web fragment or an OutStreamAdFragment. selectTab places that fragment in the
 * container under the menu title as its tag. Callers must fill menus and set containerId first.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralromex.core.domain.intro.model.provision.MenuType;
import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu;
import com.ralromex.core.domain.intro.model.provision.TopMenuUriType;

import java.util.ArrayList;

public final class GnbFragmentNavigator {
    public final FragmentManager fragmentManager;
    public final ArrayList<ProvisioningMenu.TopGnbMenu> menus;
    public final HomeNavigator menuRepository;
    /**
     * -1 means no container has been set, and selectTab returns at once while it holds this value.
     */
    public int containerId = -1;
    public int selectedIndex = 0;

    public GnbFragmentNavigator(FragmentManager fragmentManager, HomeNavigator homeNavigator) {
        this.fragmentManager = fragmentManager;
        this.menuRepository = homeNavigator;
        this.menus = new ArrayList<>();
    }

    public final Fragment createFragment(int i) {
        ArrayList arrayList = this.menus;
        ProvisioningMenu.TopGnbMenu menu = (ProvisioningMenu.TopGnbMenu) ListUtils2.getOrNull(i, arrayList);
        if (menu == null) {
            return null;
        }
        TopMenuUriType topMenuUriType = menu.getUriType();
        // WEBVIEW menus get a web fragment with the back button hidden and the menu URI as its
        // URL. They return before the title check below, so here a WEBVIEW menu without a title
        // still gets a fragment.
        if (topMenuUriType == TopMenuUriType.WEBVIEW) {
            KboWebFragment kboWebFragment = new KboWebFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("KEY_HIDE_BACK_BUTTON", true);
            bundle.putString("KEY_SPORTS_URL", menu.getUri());
            kboWebFragment.setArguments(bundle);
            return kboWebFragment;
        }
        OutStreamAdFragment outStreamAdFragment = new OutStreamAdFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable("KEY_MENU", menu);
        bundle2.putInt("KEY_POSITION", i);
        outStreamAdFragment.setArguments(bundle2);
        // WEB menus and menus without a title get no fragment.
        if (topMenuUriType != TopMenuUriType.WEB) {
            ProvisioningMenu.TopGnbMenu current = (ProvisioningMenu.TopGnbMenu) ListUtils2.getOrNull(i, arrayList);
            if ((current != null ? current.getTitle() : null) != null) {
                return outStreamAdFragment;
            }
        }
        return null;
    }

    /**
     * Returns the position of the first menu whose type matches, or -1 when none does. With
     * duplicate types, only the first counts.
     */
    public final int indexOf(MenuType menuType) {
        int i = 0;
        for (ProvisioningMenu.TopGnbMenu menu : this.menus) {
            if (menu.getType() == menuType) {
                return i;
            }
            i++;
        }
        return -1;
    }

    public final void selectTab(int index) {
        OutStreamAdFragment outStreamAdFragment;
        String title = null;
        if (this.containerId == -1) {
            return;
        }
        ProvisioningMenu.TopGnbMenu menu = (ProvisioningMenu.TopGnbMenu) ListUtils2.getOrNull(index, this.menus);
        if (menu != null) {
            title = menu.getTitle();
        }
        if (title == null) {
            return;
        }
        Fragment fragment = createFragment(index);
        if (fragment == null) {
            return;
        }
        FragmentManager manager = this.fragmentManager;
        // Up to two fragments are removed: whatever occupies the container, and any other added
        // fragment already carrying this title. This way the new fragment does not share its tag
        // with a leftover.
        Fragment tagged = manager.findFragmentByTag(title);
        Fragment current = manager.findFragmentById(this.containerId);
        androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
        if (current != null && current.isAdded()) {
            transaction.remove(current);
        }
        if (tagged != null && tagged.isAdded() && tagged != current) {
            transaction.remove(tagged);
        }
        transaction.add(this.containerId, fragment, title);
        // Allowing state loss keeps the commit from throwing after state is saved. Executing
        // pending transactions right away attaches the new fragment before the tab event is sent
        // to its view model.
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
        if (fragment instanceof OutStreamAdFragment) {
            outStreamAdFragment = (OutStreamAdFragment) fragment;
        } else {
            outStreamAdFragment = null;
        }
        if (outStreamAdFragment != null) {
            outStreamAdFragment.getViewModel().onEvent(TabSelectedEvent.INSTANCE);
        }
        // selectedIndex changes only once a fragment has actually been added. Every early return
        // leaves it as it was.
        this.selectedIndex = index;
    }
}
