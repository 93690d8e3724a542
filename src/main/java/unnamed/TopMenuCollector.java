/*
 * Collects lists of top menus for a HomeFragment. When the fragment's binding is set, it replaces
 * the tab state's menus with the new list and starts a view-model coroutine for the first menu
 * whose uriType is WEBVIEW. It then records the fragment container's id and connects each visible
 * section or top-menu recycler to the tab state before selecting index 0 in it. onMenuSelected(0)
 * runs after each list whatever the binding state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import androidx.fragment.app.FragmentContainerView;

import com.ralromex.core.domain.intro.model.provision.ProvisioningMenu;
import com.ralromex.core.domain.intro.model.provision.TopMenuUriType;
import com.ralromex.home.common.SectionRecyclerView;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class TopMenuCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final HomeFragment $tmp0;

    public TopMenuCollector(HomeFragment homeFragment) {
        this.$tmp0 = homeFragment;
    }

    @Override // unnamed.FlowCollector2
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        HomeFragment homeFragment = this.$tmp0;
        // A null binding skips all view and tab-state work, but onMenuSelected(0) below still
        // runs.
        if (homeFragment.binding != null) {
            GnbFragmentNavigator tabState = homeFragment.getTabState();
            tabState.menus.clear();
            Iterator it = list.iterator();
            Object next;
            // Linear search for the first WEBVIEW menu; each element is cast to TopGnbMenu, and an
            // empty list or no match leaves next null.
            do {
                if (!it.hasNext()) {
                    next = null;
                    break;
                }
                next = it.next();
            } while (((ProvisioningMenu.TopGnbMenu) next).uriType != TopMenuUriType.WEBVIEW);
            ProvisioningMenu.TopGnbMenu topGnbMenu = (ProvisioningMenu.TopGnbMenu) next;
            if (topGnbMenu != null) {
                IntroViewModel homeViewModel = homeFragment.getHomeViewModel();
                String uri = topGnbMenu.uri;
                // getClass on a null uri throws NullPointerException before anything is launched.
                uri.getClass();
                CoroutineLauncher.launch(ColorUtils.viewModelScope(homeViewModel), null, null, new EffectSuspendLambda(homeViewModel, uri, null, 0), 3);
            }
            GnbFragmentNavigator tabState2 = homeFragment.getTabState();
            tabState2.getClass();
            // Because menus were cleared first, they now equal the emitted list, in order.
            tabState2.menus.addAll(list);
            GnbFragmentNavigator tabState3 = homeFragment.getTabState();
            AudioFocusManager audioFocusManager = homeFragment.binding;
            tabState3.containerId = ((FragmentContainerView) audioFocusManager.fragmentContainer).getId();
            AudioFocusManager audioFocusManager2 = homeFragment.binding;
            if (audioFocusManager2 != null) {
                SectionRecyclerView sectionRecyclerView = (SectionRecyclerView) audioFocusManager2.topMenuRecycler;
                SectionRecyclerView sectionRecyclerView2 = (SectionRecyclerView) audioFocusManager2.sectionRecycler;
                // A visibility of 0 is View.VISIBLE, so hidden recyclers are not connected.
                if (sectionRecyclerView2.getVisibility() == 0) {
                    sectionRecyclerView2.setupWithTopMenuContainerController(homeFragment.getTabState());
                }
                if (sectionRecyclerView.getVisibility() == 0) {
                    sectionRecyclerView.setupWithTopMenuContainerController(homeFragment.getTabState());
                }
            }
            // Runs after both recyclers are connected, so index 0 is selected against the new menu
            // list.
            AudioFocusManager audioFocusManager3 = homeFragment.binding;
            if (audioFocusManager3 != null) {
                SectionRecyclerView sectionRecyclerView3 = (SectionRecyclerView) audioFocusManager3.topMenuRecycler;
                SectionRecyclerView sectionRecyclerView4 = (SectionRecyclerView) audioFocusManager3.sectionRecycler;
                if (sectionRecyclerView4.getVisibility() == 0) {
                    sectionRecyclerView4.selectTopMenu(0);
                }
                if (sectionRecyclerView3.getVisibility() == 0) {
                    sectionRecyclerView3.selectTopMenu(0);
                }
            }
        }
        // Also reached when binding is null or the list is empty.
        homeFragment.onMenuSelected(0);
        return Unit.INSTANCE;
    }
}
