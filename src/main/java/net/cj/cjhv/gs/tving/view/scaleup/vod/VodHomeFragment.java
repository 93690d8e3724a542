/*
 * Builds the VOD home from the cached exposure configuration and adds an info view at the bottom.
 * Each vod exposure that passes the login and payment filters becomes a VodView, which is
 * attached, loaded and kept in sections. An InfoView is appended after a one second delay, so it
 * ends up after the exposures. sections is used to switch views active on layout mode changes, and
 * resetState reports the vod exposures to ExposureTracker.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.tracking.ExposureTracker;
import net.cj.cjhv.gs.tving.view.scaleup.common.InfoView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.VodView;

/**
 * VOD HOME fragment.
 */
public class VodHomeFragment extends BaseSubSectionFragment {

    /** Exposer를 그려주는 영역 */
    private ViewGroup container;

    /** Section 객체 */
    private ArrayList<Activatable> sections = new ArrayList<>();

    /**
     * 화면생성.
     *
     * @param inflater  inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return View
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_vod_home, container, false);
        this.container = (ViewGroup) view.findViewById(R.id.root_vod_home);
        return view;
    }

    /**
     * 화면생성 완료.
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateFilterButton();
    }

    /**
     * Exposer 섹션 구성.
     */
    private void updateFilterButton() {
        // Clears both the views and the section list so that a rebuild does not duplicate them.
        container.removeAllViews();
        sections.clear();

        ExposuresVo exposuresVo = CNApplication.dataHolder.getExposures();
        // Paying status is read from the "PAY_YN" preference and defaults to false.
        boolean isPay = PrefUtil.getBoolean("PAY_YN", false);

        if (exposuresVo != null && exposuresVo.vod != null && !exposuresVo.vod.isEmpty()) {
            for (ExposuresVo.Expose expose : exposuresVo.vod) {
                if (expose != null && expose.expose_type != null) {
                    // Skip rules: exposures with login_yn "Y" are hidden when logged out. For
                    // paying users, exposures with pay_yn "Y" and exposures of type "ADB" are
                    // hidden.
                    if ("Y".equals(expose.login_yn) && !LoginManager.isLoggedIn()) {
                        continue; /* 로그인이 필요한 Exposer 중 로그인 하지 않은 경우 display 하지 않음 */
                    } else if ("Y".equals(expose.pay_yn) && isPay) {
                        continue; /* pay_yn 이 Y 인 Exposer 중 결제 회원인 경우 display 하지 않음 */
                    } else if (TextUtils.equals(expose.expose_type, "ADB") && isPay) {
                        continue; /* 광고 Exposer 중 맴버십 회원인 경우 display 하지 않음 */
                    }

                    // A null VodView means the exposure gets no section.
                    VodView vodView = VodView.create(expose);
                    if (vodView != null) {
                        vodView.attachTo(container);
                        vodView.load();
                        sections.add(vodView);
                    }
                }
            }
        }

        // Info
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getContext() == null) {
                    return;
                }

                InfoView infoView = new InfoView( getContext());
                container.addView(infoView);
                sections.add(infoView);
            }
        }, 1000);

        // Called right away, before the delayed InfoView is added.
        finishRefresh();
    }

    @Override
    public void refreshContent() {
        //nothing
    }

    @Override
    protected SectionType getSection() {
        return SectionType.VOD_HOME;
    }

    @Override
    public void resetState() {
        // Reports the whole vod exposure list, including exposures that the display filters
        // skipped.
        ExposuresVo exposuresVo = CNApplication.dataHolder.getExposures();
        if (exposuresVo != null) {
            ExposureTracker.track(exposuresVo.vod);
        }
    }

    @Override
    public void onLayoutModeChanged(boolean toLandScape){
        if(sections != null) {
            for(Activatable a:sections) {
                if(a != null) a.setActive(toLandScape);
            }
        }
    }

}
