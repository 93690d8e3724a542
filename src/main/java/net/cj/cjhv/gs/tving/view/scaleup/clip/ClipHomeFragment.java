/*
 * Builds the clip home page from the clip exposure list in the app's data holder. Entries are
 * first filtered by their login and payment flags; each one left becomes a section view, in list
 * order, chosen by its expose_type. A footer InfoView is appended one second later, and the
 * refresh is finished right away. Resetting reports the clip exposure list to ExposureTracker, and
 * layout-mode changes are passed to the sections.
 */
package net.cj.cjhv.gs.tving.view.scaleup.clip;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.tracking.ExposureTracker;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomeChannelView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomeLatestView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomeLikingView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomePopularClipView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomeProgramView;
import net.cj.cjhv.gs.tving.view.scaleup.clip.view.home.ClipHomeProgramsListView;
import net.cj.cjhv.gs.tving.view.scaleup.common.InfoView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

public class ClipHomeFragment extends BaseSubSectionFragment {

    private Context context;
    private LinearLayout bodyLayout;

    public ClipHomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_clip_home, container, false);
        ViewUtils.applyScale(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();
        // With no view, no body is found and no sections are built.
        if (getView() != null) {
            bodyLayout = (LinearLayout) getView().findViewById(R.id.bodyLayout);
            updateFilterButton();
        }
    }

    @Override
    protected SectionType getSection() {
        return SectionType.CLIP_HOME;
    }

    private void updateFilterButton() {
        // Clears the body first, so the sections are rebuilt from scratch instead of appended.
        bodyLayout.removeAllViews();
        ExposuresVo exposureData = CNApplication.dataHolder.getExposures();
        // Stored payment flag, false when never saved.
        boolean isPay = PrefUtil.getBoolean("PAY_YN", false);
        // Missing exposure data or an empty clip list adds no sections, but the footer and
        // finishRefresh still run.
        if (exposureData != null && exposureData.clip != null && !exposureData.clip.isEmpty()) {
            for (ExposuresVo.Expose expose : exposureData.clip) {
                if (expose == null || expose.expose_type == null) {
                    continue;
                }
                // Entries that need a login are skipped while the user is logged out.
                if ("Y".equals(expose.login_yn) && !LoginManager.isLoggedIn()) {
                    continue;
                }
                // Entries flagged pay_yn Y, and ADB entries, are hidden from paying users.
                if ("Y".equals(expose.pay_yn) && isPay) {
                    continue;
                }
                if (TextUtils.equals(expose.expose_type, "ADB") && isPay) {
                    continue;
                }
                // Types outside these six cases add no view. For example, a list of CHR then NC
                // with login_yn Y, viewed while logged out, yields only the channel view.
                switch (expose.expose_type) {
                    case "CHR":
                        bodyLayout.addView(createChannelView());
                        break;
                    case "PC":
                        bodyLayout.addView(createLikingView(expose));
                        break;
                    case "CVD":
                        bodyLayout.addView(createPopularClipView(expose));
                        break;
                    case "CVP":
                        bodyLayout.addView(createProgramView(expose));
                        break;
                    case "NC":
                        bodyLayout.addView(createLatestView(expose));
                        break;
                    case "HP":
                        bodyLayout.addView(createProgramsListView(expose));
                        break;
                    default:
                        break;
                }
            }
        }
        // Adds the footer one second after the sections. The context check skips it if the
        // fragment has lost its context by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() != null) {
                    bodyLayout.addView(new InfoView(getContext()));
                }
            }
        }, 1000);
        // Called at once, without waiting for the footer or for the sections' loads.
        finishRefresh();
    }

    /**
     * The popular clip view is bound with bindExpose, while the other section views start from
     * loadData with their entry.
     */
    private View createPopularClipView(ExposuresVo.Expose itemData) {
        ClipHomePopularClipView v = new ClipHomePopularClipView(context, null);
        v.bindExpose(itemData);
        return v;
    }

    private View createProgramView(ExposuresVo.Expose itemData) {
        ClipHomeProgramView v = new ClipHomeProgramView(context, null);
        v.loadData(itemData);
        return v;
    }

    private View createLatestView(ExposuresVo.Expose itemData) {
        ClipHomeLatestView v = new ClipHomeLatestView(context, null);
        v.loadData(itemData);
        return v;
    }

    private View createProgramsListView(ExposuresVo.Expose itemData) {
        ClipHomeProgramsListView v = new ClipHomeProgramsListView(getContext(), null);
        v.loadData(itemData);
        return v;
    }

    private View createLikingView(ExposuresVo.Expose itemData) {
        ClipHomeLikingView v = new ClipHomeLikingView(context, null);
        v.loadData(itemData);
        return v;
    }

    /**
     * The channel view is built without any exposure entry.
     */
    private View createChannelView() {
        return new ClipHomeChannelView(getContext(), null);
    }

    /**
     * On reset, the held clip exposure list goes to ExposureTracker; with no exposures held,
     * nothing is tracked.
     */
    @Override
    public void resetState() {
        ExposuresVo exposures = CNApplication.dataHolder.getExposures();
        if (exposures != null) {
            ExposureTracker.track(exposures.clip);
        }
    }

    /**
     * Passes the active state to each body child that implements Activatable, and does nothing
     * before the body is found.
     */
    @Override
    public void onLayoutModeChanged(boolean isActive) {
        if (bodyLayout != null) {
            int childCount = bodyLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = bodyLayout.getChildAt(i);
                if (child instanceof Activatable) {
                    ((Activatable) child).setActive(isActive);
                }
            }
        }
    }
}
