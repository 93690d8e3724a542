/*
 * Builds the live home screen by turning the live list of the shared exposures data into a
 * vertical stack of row views. onActivityCreated fetches the activity-scoped LoginViewModel and
 * then calls populateExposures, which clears the container, drops entries by login and payment
 * state, creates one view per known expose type and appends it in list order. T2N rows are also
 * kept in t2nViews and given this fragment, so updateFilterButton can later reach them. resetState
 * and onLayoutModeChanged act on the same exposures data and container after the build.
 */
package net.cj.cjhv.gs.tving.view.scaleup.live;

import androidx.lifecycle.ViewModelProvider;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.LoginViewModel;
import net.cj.cjhv.gs.tving.view.scaleup.tracking.ExposureTracker;
import net.cj.cjhv.gs.tving.view.scaleup.common.InfoView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.home.LiveHomeAdBannerView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.home.LiveHomeCrView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.home.LiveHomeFlView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.home.LiveHomeMainBannerView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.home.LiveHomeT2eBannerView;
import net.cj.cjhv.gs.tving.view.scaleup.live.view.home.LiveHomeT2nView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

public class LiveHomeFragment extends BaseSubSectionFragment {
    private LoginViewModel loginViewModel;
    /**
     * Parent of every row; it is set in onCreateView, so populateExposures needs the view to exist
     * first.
     */
    private ViewGroup layoutContainer;

    /**
     * Holds the T2N rows added by the latest populateExposures call so updateFilterButton can reach
     * them; populateExposures clears it together with the container.
     */
    private ArrayList<View> t2nViews = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(R.layout.scaleup_fragment_live_home, container, false);

        layoutContainer = (ViewGroup) view.findViewById(R.id.layout_live_home);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the activity, so fragments of the same activity get the same LoginViewModel
        // instance.
        loginViewModel = new ViewModelProvider(getActivity()).get(LoginViewModel.class);
        // Runs after onCreateView, so layoutContainer is already set when the rows are built.
        populateExposures();
    }

    private void populateExposures() {

        // Clearing first makes a repeated call rebuild the rows instead of appending; it happens
        // before the context check, so a detached fragment ends with an empty container.
        layoutContainer.removeAllViews();
        if (t2nViews != null) {
            t2nViews.clear();
        }

        if (getContext() == null) {
            return;
        }

        ExposuresVo exposuresVo = CNApplication.dataHolder.getExposures();

        // A missing preference counts as a non-paying user.
        boolean hasPaymentProducts = PrefUtil.getBoolean("PAY_YN", false);

        if (exposuresVo != null && exposuresVo.live != null && !exposuresVo.live.isEmpty()) {
            for (ExposuresVo.Expose contents : exposuresVo.live) {

                if (contents == null || contents.expose_type == null) {
                    continue;
                }

                // Login-only entries need a logged-in user; paid and ad entries are hidden for paying users
                if ("Y".equals(contents.login_yn) && !LoginManager.isLoggedIn()) {
                    continue;
                }

                // Example: for a paying user, an entry with pay_yn "Y" or of type "ADB" is
                // skipped; for a non-paying user both are shown.
                if ("Y".equals(contents.pay_yn) && hasPaymentProducts) {
                    continue;
                }

                if (TextUtils.equals(contents.expose_type, "ADB") && hasPaymentProducts) {
                    continue;
                }

                // An expose_type matching no case adds no view and is silently skipped.
                switch (contents.expose_type) {
                    case "LEB": {
                        LiveHomeMainBannerView liveHomeMainBannerView = new LiveHomeMainBannerView(getActivity());
                        // LEB rows are bound after construction, while the other data-driven rows
                        // take the entry in their constructor.
                        liveHomeMainBannerView.bind(contents);
                        layoutContainer.addView(liveHomeMainBannerView);
                        break;
                    }
                    case "T2E": {
                        LiveHomeT2eBannerView liveHomeT2eBannerView = new LiveHomeT2eBannerView(getActivity(), contents);

                        liveHomeT2eBannerView.loadData();
                        layoutContainer.addView(liveHomeT2eBannerView);

                        break;
                    }
                    case "T2N": {
                        LiveHomeT2nView liveHomeT2nView = new LiveHomeT2nView(getActivity(), contents);
                        // Gives the row a back-reference to this fragment.
                        liveHomeT2nView.setLiveHomeFragment(this);
                        liveHomeT2nView.loadData();

                        if (t2nViews != null) {
                            t2nViews.add(liveHomeT2nView);
                        }
                        layoutContainer.addView(liveHomeT2nView);
                        break;
                    }
                    case "ADB": {
                        // The ADB view is created without the entry's data.
                        LiveHomeAdBannerView liveHomeAdBannerView = new LiveHomeAdBannerView(getActivity());
                        layoutContainer.addView(liveHomeAdBannerView);
                        break;
                    }
                    case "FL": {
                        LiveHomeFlView liveHomeT2nView = new LiveHomeFlView(getActivity(), contents);
                        liveHomeT2nView.loadData();
                        layoutContainer.addView(liveHomeT2nView);
                        break;
                    }
                    case "CR": {
                        LiveHomeCrView liveHomeT2nView = new LiveHomeCrView(getActivity(), contents);
                        liveHomeT2nView.loadData();
                        layoutContainer.addView(liveHomeT2nView);
                        break;
                    }
                    case "CRT": {
                        // CRT entries use the same view class as CR entries.
                        LiveHomeCrView liveHomeT2nView = new LiveHomeCrView(getActivity(), contents);
                        liveHomeT2nView.loadData();
                        layoutContainer.addView(liveHomeT2nView);
                        break;
                    }
                }
            }
        }

        // The Handler uses the calling thread's looper; the InfoView is added about one second
        // later, after the rows added in this pass, so it ends up below them.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have lost its context during the delay, in which case no
                // InfoView is added.
                if (getContext() == null) {
                    return;
                }

                InfoView infoView = new InfoView(getContext());
                layoutContainer.addView(infoView);
            }
        }, 1000);

        // Called right away, before the delayed InfoView is added.
        finishRefresh();
    }

    @Override
    protected SectionType getSection() {
        return SectionType.LIVE_HOME;
    }

    @Override
    public void resetState() {
        // Clears the image cache and then passes the live list to ExposureTracker; the tracking is
        // skipped when no exposures are held.
        ImageLoader.clearCache();

        ExposuresVo exposuresVo = CNApplication.dataHolder.getExposures();

        if (exposuresVo != null) {
            ExposureTracker.track(exposuresVo.live);
        }
    }

    @Override
    public void onLayoutModeChanged(boolean isList) {
        // Does nothing before onCreateView has set the container.
        if (layoutContainer != null) {
            int childRows = layoutContainer.getChildCount();
            for (int i = 0; i < childRows; i++) {
                View childRow = layoutContainer.getChildAt(i);

                // Only children that implement Activatable are switched; every other child is left
                // unchanged.
                if (childRow instanceof Activatable) {
                    Activatable activatable = (Activatable) childRow;
                    activatable.setActive(isList);
                }
            }
        }
    }

    /**
     * Forwards the filter-button refresh to every registered T2N row from the latest populate
     * call.
     */
    public void updateFilterButton() {
        if (t2nViews != null && t2nViews.size() > 0) {
            for (int i = 0; i < t2nViews.size(); i++) {
                // The list is typed as View, so the instanceof check guards the cast.
                if (t2nViews.get(i) instanceof LiveHomeT2nView) {
                    ((LiveHomeT2nView) t2nViews.get(i)).updateFilterButton();
                }
            }
        }
    }


}
