package net.cj.cjhv.gs.tving.view.scaleup.movie;

import androidx.fragment.app.Fragment;

import java.util.List;

import net.cj.cjhv.gs.tving.view.scaleup.BaseTabFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

public class MovieFragment extends BaseTabFragment {

    @Override
    protected SectionType getSection() {
        return SectionType.MOVIE;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Refreshes child filter buttons only when this tab is shown. The super call runs first
        // so the base tab state is updated before the refresh.
        if (isVisibleToUser) {
            refreshCurrent();
        }
    }

    public void refreshCurrent() {
        // All exceptions are caught and ignored, so a child fragment manager that is unavailable
        // leaves the buttons unchanged rather than crashing the tab switch.
        try {
            List<Fragment> fragmentList = getChildFragmentManager().getFragments();
            if (fragmentList != null) {
                for (Fragment fragment : fragmentList) {
                    if (fragment instanceof MovieHomeFragment) {
                        ((MovieHomeFragment) fragment).updateFilterButton();
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
