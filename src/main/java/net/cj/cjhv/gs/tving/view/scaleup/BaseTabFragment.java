/*
 * A tab screen that hosts one child BaseSubSectionFragment per sub-section of its own section;
 * each is created on first display and afterwards shown or hidden. onActivityCreated lists the
 * sub-sections and shows the first. showSection highlights the tab, creates or reuses the
 * fragment, and records selectedIndex. A pull-to-refresh resets every sub-section and, except for
 * MALL_HOME, rebuilds the current one through reloadSection. The spinner stops when a sub-section
 * calls finishRefresh.
 */
package net.cj.cjhv.gs.tving.view.scaleup;

import androidx.lifecycle.ViewModelProvider;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

public abstract class BaseTabFragment extends BaseSectionFragment {

    /**
     * Holds at most one fragment per class, because showSection creates one only when none of that
     * class exists yet.
     */
    private List<BaseSubSectionFragment> subFragments = new ArrayList<>();
    private FragmentManager childFragmentManager;

    private LinearLayout tabLayout;
    private SwipeRefreshLayout swipeLayout;

    private HomeViewModel tabViewModel;

    private List<SectionType> sections;
    private int selectedIndex;

    /**
     * Handed to every sub-section that is created, so any of them calling finishRefresh stops the
     * shared spinner.
     */
    private BaseSubSectionFragment.RefreshCallback refreshCallback = new BaseSubSectionFragment.RefreshCallback() {
        @Override
        public void onRefreshDone() {
            swipeLayout.setRefreshing(false);
        }
    };

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.scaleup_fragment_base_tab, container, false);
        ViewUtils.applyScale(rootView);

        tabLayout = rootView.findViewById(R.id.tab_layout);
        swipeLayout = rootView.findViewById(R.id.swipe_layout);
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshCurrent();
            }
        });

        return rootView;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        childFragmentManager = getChildFragmentManager();
        tabViewModel = new ViewModelProvider(getActivity()).get(HomeViewModel.class);

        sections = SectionType.getSubSections(getSection());
        if (sections != null && sections.size() > 0) {
            // The first sub-section receives this fragment's own arguments.
            showSection(sections.get(0), getArguments());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Tab highlighting only happens when there are two or more sub-sections.
     */
    public void showSection(SectionType section, Bundle args) {
        try {
            if (sections == null || sections.size() == 0) {
                return;
            }

            List<SectionType> sub = SectionType.getSubSections(getSection());
            if (sub != null && sub.size() > 1) {
                for (int n = 0; n < tabLayout.getChildCount(); n++) {
                    int id = tabLayout.getChildAt(n).getId();
                    tabLayout.getChildAt(n).setSelected(id == section.getTabId());
                    ((TextView) tabLayout.getChildAt(n)).setTypeface(null, id == section.getTabId() ? Typeface.BOLD : Typeface.NORMAL);
                }
            }

            boolean normal = true;
            for (BaseSubSectionFragment fragment : subFragments) {
                if (fragment.getClass().equals(section.getFragmentClass())) {
                    normal = false;
                    break;
                }
            }

            if (normal) {
                // Created by reflection, so each sub-section class needs a public no-argument
                // constructor. A failure lands in the catch below, and nothing is shown.
                BaseSubSectionFragment subSection = (BaseSubSectionFragment)section.getFragmentClass().newInstance();
                subSection.setRefreshCallback(refreshCallback);
                subSection.setArguments(args);
                subFragments.add(subSection);

                // commitAllowingStateLoss lets the switch happen even after state is saved, at the
                // cost of the change not being restored.
                childFragmentManager.beginTransaction()
                        .add(R.id.contents, subSection)
                        .commitAllowingStateLoss();
            }

            // Every other sub-section is hidden, so only one is visible at a time. A reused
            // fragment gets the new arguments and refreshes; a new one reads them itself when it
            // starts.
            for (BaseSubSectionFragment fragment : subFragments) {
                if (fragment.getClass().equals(section.getFragmentClass())) {
                    childFragmentManager.beginTransaction()
                            .show(fragment)
                            .commitAllowingStateLoss();

                    if (normal == false) {
                        fragment.setArguments(args);
                        fragment.refreshContent();
                    }
                } else {
                    childFragmentManager.beginTransaction()
                            .hide(fragment)
                            .commitAllowingStateLoss();
                }
            }

            // With a single sub-section, selectedIndex is never updated and stays 0, which still
            // points to the only entry.
            if (sub != null && sub.size() > 1) {
                for (int n = 0; n < sections.size(); n++) {
                    if (sections.get(n) == section) {
                        selectedIndex = n;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Removes the sub-section of that class and shows it again with null arguments, so a fresh
     * instance is built without the earlier arguments. Example: reloading the second tab drops its
     * fragment, then showSection creates and shows a new one.
     */
    public void reloadSection(SectionType section) {
        if (sections == null || sections.size() == 0) {
            return;
        }

        Iterator iterator = subFragments.iterator();
        while (iterator.hasNext()) {
            BaseSubSectionFragment fragment = (BaseSubSectionFragment)iterator.next();
            if (fragment.getClass().equals(section.getFragmentClass())) {
                childFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss();
                iterator.remove();
                break;
            }
        }

        showSection(section, null);
    }

    @Override
    protected void hideHomeHeader() {
        super.hideHomeHeader();

        if (sections != null && sections.size() > selectedIndex) {
            tabViewModel.selectSection(sections.get(selectedIndex));
        }
    }

    /**
     * Does nothing when selectedIndex is out of range. Every sub-section is reset, not only the
     * visible one. MALL_HOME is reset but not rebuilt.
     */
    private void refreshCurrent() {
        if (sections == null || sections.size() <= selectedIndex) {
            return;
        }

        SectionType section = sections.get(selectedIndex);

        for (BaseSubSectionFragment fragment : subFragments) {
            fragment.resetState();
        }

        if (section == SectionType.MALL_HOME) {
            return;
        }

        reloadSection(section);
    }    
}
