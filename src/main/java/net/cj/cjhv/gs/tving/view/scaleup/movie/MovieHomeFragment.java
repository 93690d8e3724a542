/*
 * Builds the movie home screen from the movie exposure list held in the application's data holder.
 * Once the activity is created, populateExposures clears the body layout and filters each entry by
 * its login and paid-subscription flags. It then maps each entry's expose_type code to a section
 * view through the create helpers and appends the results in list order, followed by an InfoView
 * one second later. The feed section is tagged "FEED" so that updateFilterButton, startFeed and
 * setFeedActive can find it again, and hiding or pausing the fragment pauses it.
 * onLayoutModeChanged passes the active flag to every child that implements Activatable.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.tracking.ExposureTracker;
import net.cj.cjhv.gs.tving.view.scaleup.common.InfoView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieHomePremiumBannerView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieHomeMainBannerView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.home.MovieHomeBoxofficeView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.home.MovieHomeChannelView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.home.MovieHomeFeedView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.home.MovieHomeHeaderView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.home.MovieHomePaymentView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MovieHomeContinueView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MovieHomeCurationView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MovieHomeLatestView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MovieHomePopularView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MovieHomePpvView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MovieHomeZzimView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.recommend.MovieHomeGenreView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.recommend.MovieHomeLikingView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

/**
 * 영화=>홈
 */
public class MovieHomeFragment extends BaseSubSectionFragment {

    /**
     * 컨텍스트
     */
    private Context context;

    /**
     * 바디 레이아웃
     */
    private LinearLayout bodyLayout;

    /**
     * Only inflates and scales the layout. Sections are added later in onActivityCreated, so
     * bodyLayout stays null until then.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_movie_home, container, false);

        ViewUtils.applyScale(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Cached for the boxoffice, channel, feed, payment and premium banner helpers; the other
        // helpers call getContext() directly.
        context = getContext();

        // getView() returns the view inflated in onCreateView, which has already run by this
        // callback.
        bodyLayout = (LinearLayout) getView().findViewById(R.id.bodyLayout);

        populateExposures();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Only the switch to hidden pauses the feed. Becoming visible again does not restart it
        // here; startFeed does that.
        if(hidden) {
            updateFilterButton();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the feed together with the fragment's own pause.
        updateFilterButton();
    }

    @Override
    protected SectionType getSection() {
        return SectionType.MOVIE_HOME;
    }

    /**
     * 노출 설정에 따라 섹션 뷰들을 구성한다.
     */
    private void populateExposures() {
        // Clearing first keeps a repeated call from stacking a second copy of every section.
        bodyLayout.removeAllViews();

        ExposuresVo exposures = CNApplication.dataHolder.getExposures();

        // Read once before the loop. Entries with pay_yn "Y" are dropped while this stored flag is
        // true.
        boolean isPaySubscriber = PrefUtil.getBoolean("PAY_YN", false);

        // A null or empty list adds no sections, but the delayed InfoView and finishRefresh below
        // still run.
        if(exposures != null && exposures.movie != null && !exposures.movie.isEmpty()) {
            for(ExposuresVo.Expose expose : exposures.movie) {
                // Skipping a null type also keeps the string switch below from throwing
                // NullPointerException.
                if(expose == null || expose.expose_type == null) {
                    continue;
                }

                // 로그인 필요여부에 따라 사용자구분에 의한 노출 설정
                if("Y".equals(expose.login_yn) && LoginManager.isLoggedIn() == false) {
                    // Entries with login_yn "Y" are hidden from logged-out users. Because
                    // "Y".equals is used, a null flag counts as no restriction.
                    continue;
                }

                // 유료가입자여부에 따라 유료가입자구분에 의한 노출 설정
                if("Y".equals(expose.pay_yn) && isPaySubscriber) {
                    // Example: pay_yn "Y" with PAY_YN stored as true skips the entry, while PAY_YN
                    // false or absent keeps it.
                    continue;
                }

                // Stays null for unknown codes and for ADBM or LPM when they are switched off, so
                // nothing is added for them.
                View section = null;

                // The string switch compares with equals, so a code must match exactly, including
                // case.
                switch (expose.expose_type) {
                    // 메인 배너
                    case "MEB":
                        section = createMainBannerView(expose);
                        break;
                    // 프리미엄 배너
                    case "ADBM":
                        // The premium banner is shown unless the movie_premium_ui preference is
                        // stored as false.
                        if(PrefUtil.getBoolean("movie_premium_ui", true)) {
                            section = createPremiumBannerView(expose);
                        }
                        break;
                    // 헤더
                    case "LPM":
                        if(AppConfig.isHeaderEnabled) {
                            // The header depends only on AppConfig.isHeaderEnabled and never reads
                            // the expose entry.
                            section = new MovieHomeHeaderView(getContext());
                        }
                        break;
                    // 이어보기
                    case "LASTS":
                        section = createContinueView(expose);
                        break;
                    // 찜
                    case "FVRT":
                        section = createZzimView(expose);
                        break;
                    // 최신 컨텐츠
                    case "NEWM":
                        section = createLatestView(expose);
                        break;
                    // 인기 컨텐츠
                    case "POPM":
                        section = createPopularView(expose);
                        break;
                    // PPV
                    case "PPVM":
                        section = createPpvView(expose);
                        break;
                    // 장르 추천
                    case "MTC":
                        section = createGenreView(expose);
                        break;
                    // 좋아요 추천
                    case "RMC":
                        section = createLikingView(expose);
                        break;
                    // 기획전
                    case "CURM":
                        section = createCurationView(expose);
                        break;
                    // 채널
                    case "CHNL":
                        section = createChannelView(expose);
                        break;
                    // 박스오피스
                    case "BOX":
                        section = createBoxofficeView(expose);
                        break;
                    // 피드
                    case "FEEDS":
                        section = createFeedView(expose);
                        break;
                    // 결제
                    case "SMA":
                        section = createPaymentView(expose);
                        break;
                    default:
                        break;
                }

                if(section != null) {
                    // Views are appended in the order of the exposure list, which fixes their
                    // on-screen order.
                    bodyLayout.addView(section);
                }
            }
        }

        // 인포뷰는 1초 뒤에 붙인다
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may be detached during the 1000 ms delay. In that case getContext()
                // returns null and no InfoView is added.
                if(getContext() == null) {
                    return;
                }

                InfoView infoView = new InfoView(getContext());
                // Appended after the sections that exist when the delay ends, so it normally sits
                // at the bottom.
                bodyLayout.addView(infoView);
            }
        }, 1000);

        // Runs immediately, without waiting for the sections' load calls or the delayed InfoView.
        finishRefresh();
    }

    /**
     * 메인 배너 생성
     */
    private View createMainBannerView(ExposuresVo.Expose expose) {
        // The main banner is only bound and gets no load() call, unlike most other sections.
        MovieHomeMainBannerView view = new MovieHomeMainBannerView(getContext());
        view.bind(expose);

        return view;
    }

    /**
     * 이어보기 생성
     */
    private View createContinueView(ExposuresVo.Expose expose) {
        MovieHomeContinueView view = new MovieHomeContinueView(getContext());
        view.bind(expose);
        // Like the other list helpers, binds the expose entry first and then calls load().
        view.load();

        return view;
    }

    /**
     * 좋아요 추천 생성
     */
    private View createLikingView(ExposuresVo.Expose expose) {
        MovieHomeLikingView view = new MovieHomeLikingView(getContext());
        view.bind(expose);
        view.load();

        return view;
    }

    /**
     * 찜 생성
     */
    private View createZzimView(ExposuresVo.Expose expose) {
        MovieHomeZzimView view = new MovieHomeZzimView(getContext());
        view.bind(expose);
        view.load();

        return view;
    }

    /**
     * 최신 컨텐츠 생성
     */
    private View createLatestView(ExposuresVo.Expose expose) {
        MovieHomeLatestView view = new MovieHomeLatestView(getContext());
        view.bind(expose);
        view.load();

        return view;
    }

    /**
     * 인기 컨텐츠 생성
     */
    private View createPopularView(ExposuresVo.Expose expose) {
        MovieHomePopularView view = new MovieHomePopularView(getContext());
        view.bind(expose);
        view.load();

        return view;
    }

    /**
     * PPV 생성
     */
    private View createPpvView(ExposuresVo.Expose expose) {
        MovieHomePpvView view = new MovieHomePpvView(getContext());
        view.bind(expose);
        view.load();

        return view;
    }

    /**
     * 장르 추천 생성
     */
    private View createGenreView(ExposuresVo.Expose expose) {
        MovieHomeGenreView view = new MovieHomeGenreView(getContext());
        // The genre view takes its entry through bindExpose and is not loaded here.
        view.bindExpose(expose);

        return view;
    }

    /**
     * 기획전 생성
     */
    private View createCurationView(ExposuresVo.Expose expose) {
        MovieHomeCurationView view = new MovieHomeCurationView(getContext());
        view.bind(expose);
        view.load();

        return view;
    }

    /**
     * 박스오피스 생성
     */
    private View createBoxofficeView(ExposuresVo.Expose expose) {
        MovieHomeBoxofficeView view = new MovieHomeBoxofficeView(context);
        view.bind(expose);
        view.load();

        return view;
    }

    /**
     * 채널 생성
     */
    private View createChannelView(ExposuresVo.Expose expose) {
        MovieHomeChannelView view = new MovieHomeChannelView(context);
        view.bind(expose);
        view.load();

        return view;
    }

    /**
     * 피드 생성
     */
    private View createFeedView(ExposuresVo.Expose expose) {
        MovieHomeFeedView view = new MovieHomeFeedView(context);
        view.bind(expose);
        view.load();
        // updateFilterButton, startFeed and setFeedActive look the feed up by this tag, so
        // changing it breaks all three.
        view.setTag("FEED");

        return view;
    }

    /**
     * 결제 생성
     */
    private View createPaymentView(ExposuresVo.Expose expose) {
        MovieHomePaymentView view = new MovieHomePaymentView(context);
        view.bind(expose);
        view.load();

        return view;
    }

    /**
     * 프리미엄 배너 생성
     */
    private View createPremiumBannerView(ExposuresVo.Expose expose) {
        // Configured entirely through its constructor, with the entry and the values 30 and 0,
        // rather than through bind and load.
        return new MovieHomePremiumBannerView(context, expose, 30, 0);
    }

    /**
     * 피드를 멈춘다.
     */
    public void updateFilterButton() {
        // Requires bodyLayout, which is set in onActivityCreated. findViewWithTag returns the
        // first match only, so with several FEEDS entries only the first feed is paused.
        MovieHomeFeedView feedView = (MovieHomeFeedView) bodyLayout.findViewWithTag("FEED");

        if(feedView != null) {
            feedView.pause();
        }
    }

    /**
     * Same lookup as updateFilterButton, but restarts the feed. It does nothing if no feed section
     * was built.
     */
    public void startFeed() {
        MovieHomeFeedView feedView = (MovieHomeFeedView) bodyLayout.findViewWithTag("FEED");

        if(feedView != null) {
            feedView.start();
        }
    }

    /**
     * Forwards the active flag only to the tagged feed, unlike onLayoutModeChanged, which reaches
     * every Activatable section.
     */
    public void setFeedActive(boolean isActive) {
        MovieHomeFeedView feedView = (MovieHomeFeedView) bodyLayout.findViewWithTag("FEED");

        if(feedView != null) {
            feedView.setActive(isActive);
        }
    }

    @Override
    public void resetState() {
        // Passes the whole movie list to ExposureTracker, including entries that populateExposures
        // skipped.
        ExposuresVo exposures = CNApplication.dataHolder.getExposures();

        if(exposures != null) {
            ExposureTracker.track(exposures.movie);
        }
    }

    @Override
    public void onLayoutModeChanged(boolean isActive) {
        // bodyLayout is null until onActivityCreated has run, and the call is ignored before then.
        if(bodyLayout == null) {
            return;
        }

        for(int i=0; i<bodyLayout.getChildCount(); i++) {
            View child = bodyLayout.getChildAt(i);

            if(child instanceof Activatable) {
                ((Activatable) child).setSectionActive(isActive);
            }
        }
    }
}
