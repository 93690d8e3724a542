/*
 * A top-level section screen that listens to the activity-scoped HomeViewModel's selected section.
 * When the selected section is its own, it hides the home filter button. The observer is added in
 * onActivityCreated, only while homeViewModel is still null, and removed in onDetach.
 */
package net.cj.cjhv.gs.tving.view.scaleup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.view.View;

import net.cj.cjhv.gs.tving.presentation.root.MainActivity;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

public abstract class BaseSectionFragment extends BaseScaleupFragment {

    protected HomeViewModel homeViewModel = null;
    protected Observer<SectionType> sectionObserver = null;

    @Override
    public void onDetach() {
        super.onDetach();

        if (homeViewModel != null && sectionObserver != null) {
            homeViewModel.getSelectedSection().removeObserver(sectionObserver);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The null check stops a second onActivityCreated on the same instance from adding another
        // observer.
        if (homeViewModel == null) {
            try {
                if (getActivity() != null) {
                    sectionObserver = new Observer<SectionType>() {
                        @Override
                        public void onChanged(SectionType content) {
                            onSectionChanged(content);
                        }

                        public void onSectionChanged(SectionType section) {
                            // 선택된 섹션이 이 화면이면 필터 버튼을 숨김
                            if (section == getSection()) {
                                hideHomeHeader();
                            }
                        }
                    };

                    homeViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);
                    // Using this fragment as the lifecycle owner also stops delivery once the
                    // fragment is destroyed.
                    homeViewModel.getSelectedSection().observe(this, sectionObserver);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Reaches the button through MainActivity's HomeFragment. It does nothing under any other
     * activity, or when the home fragment or the button is missing.
     */
    protected void hideHomeHeader() {
        if (getActivity() instanceof MainActivity) {
            HomeFragment homeFragment = ((MainActivity) getActivity()).getHomeFragment();
            if (homeFragment != null) {
                View filterFab = homeFragment.getFilterFab();
                if (filterFab != null) {
                    filterFab.setVisibility(View.GONE);
                }
            }
        }
    }

    protected abstract SectionType getSection();
}
