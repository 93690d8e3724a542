/*
 * Builds the movie payment screen with a liking recommendations view and a curation view in the
 * body. A pay banner sits in a separate frame and is shown or hidden according to the user's valid
 * tickets. updateFilterButton requests the valid ticket list, parses it asynchronously and adds a
 * new MovieCommonPayBannerView unless an entry with package id 1513561 is found. Reaching the
 * exact bottom of the scroll view calls resumeAnimation on the curation view, and
 * onLayoutModeChanged passes the active flag to every Activatable child.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.MovieCommonPayBannerView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MoviePaymentCurationView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.payment.MoviePaymentLikingView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MyValidTicketListVo;

/**
 * 영화=>결제
 */
public class MoviePaymentFragment extends BaseSubSectionFragment {

    /**
     * 컨텍스트
     */
    private Context context;

    /**
     * 결제하기 레이아웃
     */
    private FrameLayout payBannerLayout;

    /**
     * 바디레이아웃
     */
    private LinearLayout bodyLayout;

    /**
     * 스크롤 뷰
     */
    private NestedScrollView scrollView;

    /**
     * 결제하기 뷰
     */
    private MovieCommonPayBannerView payBannerView;

    /**
     * 좋아요 뷰
     */
    private MoviePaymentLikingView likingView;

    /**
     * 기획된 컨텐츠 뷰
     */
    private MoviePaymentCurationView curationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_movie_payment, container, false);

        ViewUtils.applyScale(view);

        setupViews(view);

        return view;
    }

    @Override
    protected SectionType getSection() {
        return SectionType.MOVIE_PAYMENT;
    }

    private void setupViews(View parent) {
        // Looked up before updateFilterButton runs, because its callback shows, hides and fills
        // this frame.
        payBannerLayout = (FrameLayout) parent.findViewById(R.id.payBannerLayout);

        // 바디 레이아웃 설정
        bodyLayout = (LinearLayout) parent.findViewById(R.id.bodyLayout);

        // 스크롤 뷰 설정
        scrollView = (NestedScrollView) parent.findViewById(R.id.scrollView);

        // Set before updateFilterButton, whose callback builds the banner with this field.
        context = getContext();

        // The ticket check runs only when movie_premium_ui is not stored as false. Otherwise the
        // banner frame keeps whatever visibility the layout gives it.
        if(PrefUtil.getBoolean("movie_premium_ui", true)) {
            updateFilterButton();
        }

        // 좋아요 뷰
        likingView = new MoviePaymentLikingView(context);
        bodyLayout.addView(likingView);
        likingView.loadRecommendations();

        // 기획된 컨텐츠 뷰
        curationView = new MoviePaymentCurationView(context);
        bodyLayout.addView(curationView);
        curationView.startCuration();

        // 컨텐츠가 끝까지 스크롤시 추가적으로 더 컨텐츠를 요청한다.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(curationView != null) {
                    if(v != null && v.getChildCount() > 0) {
                        // Example: content 3000 px tall in a 1000 px viewport counts as the bottom
                        // only at scrollY 2000, since the test is exact equality.
                        boolean isAtBottom = scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();

                        if (isAtBottom) {
                            // 다음 컨텐츠를 로드
                            curationView.resumeAnimation();
                        }
                    }
                }
            }
        });

        // Runs immediately, without waiting for the ticket request or the section loads.
        finishRefresh();
    }

    /**
     * 결제하기 레이아웃을 보이거나 숨긴다.
     */
    @SuppressLint("HandlerLeak")
    public void updateFilterButton() {
        // 유효 이용권 정보를 읽는다.
        CmsContentPresenter presenter = new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int code, String json) {
                // The result code is not checked; every response string goes to the parser.
                new CNJsonParser().parseResultAsync(json, MyValidTicketListVo.class, new CNJsonParser.ResultHandler() {
                    @Override
                    public void onResult(Object obj) {
                        // A null result leaves isDuringValidDate false, so the banner is shown.
                        MyValidTicketListVo vo = (MyValidTicketListVo) obj;

                        boolean isDuringValidDate = false;

                        // 해당 패키지 이용권이 있으면 결제 배너를 숨긴다.
                        if(vo != null && vo.VALIDTICKETLIST != null) {
                            // Stops at the first ticket with package id 1513561; any other ticket
                            // leaves the banner visible.
                            for(MyValidTicketListVo.VALIDTICKETLIST validticketlist : vo.VALIDTICKETLIST) {
                                if(validticketlist.PACKAGEID == 1513561) {
                                    isDuringValidDate = true;
                                    break;
                                }
                            }
                        }

                        // Every call that reaches this branch adds another banner to
                        // payBannerLayout; existing ones are not removed here.
                        if(isDuringValidDate == false) {
                            payBannerLayout.setVisibility(View.VISIBLE);

                            payBannerView = new MovieCommonPayBannerView(context);
                            payBannerLayout.addView(payBannerView);
                        }
                        else {
                            payBannerLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
        // The request is sent only after the callback chain is built, and the banner updates once
        // the parsed result arrives.
        presenter.requestValidTickets();
    }

    @Override
    public void onLayoutModeChanged(boolean isActive) {
        // bodyLayout is null until setupViews has run, so earlier mode changes are ignored.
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
