/*
 * Shows the My screen for a user who is not logged in: it inflates the layout, scales it and
 * routes every button to one click handler. The handler opens settings through the parent
 * MyFragment, the ticket purchase web page, the login screen, notices, events, customer center, or
 * the first banner returned by a CMS request. Screen views are recorded through trackScreenView,
 * which sends them to GaTracker and to the app's screen history. The banner path runs in two
 * asynchronous steps: the CMS request, then JSON parsing, and only the first banner is opened.
 */
package net.cj.cjhv.gs.tving.view.scaleup.my;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.common.data.CNBannerInfo;
import net.cj.cjhv.gs.tving.view.banner.link.BannerLinkHandler;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import com.ralromex.account.customercenter.main.CustomerCenterActivity;
import com.ralromex.account.my.event.MyEventActivity;
import com.ralromex.onboarding.host.OnBoardingLoginActivity;
import com.ralromex.account.my.notice.MyNoticeActivity;

/**
 * 로그인하지 않은 경우 보이는 마이 Fragment.
 */
public class MyLoggedOutFragment extends BaseScaleupFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it; the fragment framework attaches it to the
        // container later.
        View rootView = inflater.inflate(R.layout.scaleup_fragment_my_logged_out, container, false);
        if (rootView != null) {
            // The same scaling is applied again in onLayoutModeChanged when the orientation
            // changes.
            ViewUtils.applyScale(rootView);
            rootView.findViewById(R.id.my_image_back).setOnClickListener(this);
            rootView.findViewById(R.id.my_image_setting).setOnClickListener(this);
            rootView.findViewById(R.id.my_button_goto_ticket).setOnClickListener(this);
            rootView.findViewById(R.id.my_button_login).setOnClickListener(this);
            rootView.findViewById(R.id.my_text_notice).setOnClickListener(this);
            rootView.findViewById(R.id.my_text_event).setOnClickListener(this);
            rootView.findViewById(R.id.my_text_customer_center).setOnClickListener(this);
            rootView.findViewById(R.id.my_text_look_over).setOnClickListener(this);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Skipped when the fragment is not attached to an activity.
        if (getActivity() != null) {
            PriceFormatter.initActivity(getActivity());
        }

        trackScreenView("마이 > 비로그인");
    }

    private void openTicketPurchase() {

        // ScaleupWebActivity reads the page from these extras; the request code 10010 result
        // reaches onActivityResult here, which only passes it to super.
        Intent intent2 = new Intent(getActivity(), ScaleupWebActivity.class);
        intent2.putExtra("setURL", UrlBuilder.getPurchaseUrl());
        intent2.putExtra("setTitle", getString(R.string.my_buy_ticket_cash));
        intent2.putExtra("setPage", "purchase");
        startActivityForResult(intent2, 10010);

        trackScreenView("마이 > 비로그인 > 이용권");
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; ids not listed here are ignored.
        int id = v.getId();
        if(id == R.id.my_image_back) {
            // 이전 페이지로 돌아감.
            if (getActivity() != null)
                getActivity().onBackPressed();
        } else if(id == R.id.my_image_setting) {
            // 설정 페이지 연결
            Fragment fragment = getParentFragment();
            // instanceof is false for a null parent, so settings opens only when this fragment is
            // hosted inside MyFragment.
            if (fragment instanceof MyFragment) {
                ((MyFragment) fragment).openSettings();
            }
        } else if(id == R.id.my_button_goto_ticket) {
            // 이용권 구매 페이지 열기
            openTicketPurchase();
        } else if(id == R.id.my_button_login) {
            // 로그인하러 가기
            Intent intent = new Intent(getActivity(), OnBoardingLoginActivity.class);

            // With CLEAR_TOP, if OnBoardingLoginActivity is already in the task, the activities above it
            // are finished and that instance is brought forward rather than stacking a second one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);

        } else if(id == R.id.my_text_notice) {
            // 공지사항 열기
            startActivity(new Intent(getContext(), MyNoticeActivity.class));
        } else if(id == R.id.my_text_event) {
            // 이벤트 열기
            startActivity(new Intent(getContext(), MyEventActivity.class));
        } else if(id == R.id.my_text_customer_center) {
            // 고객센터 열기
            startActivity(new Intent(getActivity(), CustomerCenterActivity.class));
        } else if(id == R.id.my_text_look_over) {
            // 바로 보러가기, 배너의 첫 번째 항목을 연결
            openBannerAd();
        }
    }

    /**
     * Only delegates to super, so results such as the ticket purchase request are not acted on in
     * this class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLayoutModeChanged(boolean landscape) {
        // Re-scales the current view tree for the new orientation.
        ViewUtils.applyScale(getView());
    }

    /**
     * GA 트래킹.
     */
    private void trackScreenView(String screenName) {
        // Every call is logged, but only non-null names reach GaTracker and the screen history.
        Logger.log("GA screenView : screenName=" + screenName);
        if (screenName != null) {
            Logger.log("ga log : " + screenName);
            GaTracker.trackScreen(screenName);
            CNApplication.getScreenHistory().add(screenName);
        }
    }

    /**
     * 지면 배너의 첫 번째 항목을 연결하기(바로보기 연결)
     */
    private void openBannerAd() {
        // Requests banners with these arguments; the callback continues only if CNJsonParser
        // reports success, then parses a CNBannerInfo list off the calling path and opens its
        // first entry. A failed request or an empty list leaves the screen unchanged.
        new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            @SuppressLint("HandlerLeak")
            public void onResult(int resultCode, String result) {
                CNJsonParser req = new CNJsonParser();
                if (req.isSuccess(result)) {

                    req.parseResultListAsync(result, CNBannerInfo.class, new CNJsonParser.ResultHandler() {
                        @Override
                        public void onResult(Object object) {
                            if (object != null) {
                                // Relies on the parser delivering an ArrayList of CNBannerInfo for
                                // the class passed to parseResultListAsync.
                                ArrayList<CNBannerInfo> banners = (ArrayList<CNBannerInfo>) object;
                                if (banners != null && banners.size() > 0) {
                                    // The context is read when the parse result arrives, not when
                                    // the button was tapped.
                                    BannerLinkHandler.open(MyLoggedOutFragment.this.getContext(), banners.get(0));
                                }
                            }
                        }
                    });
                }
            }
        }).requestBanners("COM_RE_CATEGORY_BNR", 5);
    }

}
