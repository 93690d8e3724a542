/*
 * Builds the movie latest screen from a fixed sequence of four sections: marketing banners,
 * latest, popular and curation. Each section is created, added and told to load as soon as the
 * layout is inflated. Each time the scroll view reaches its exact bottom, the curation view gets
 * loadIfPending. onLayoutModeChanged passes the active flag to every Activatable child.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie;

import android.content.Context;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.latest.MovieLatestCurationView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.latest.MovieLatestLatestView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.latest.MovieLatestMarketingView;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.latest.MovieLatestPopularView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/**
 * 영화=>최신
 */
public class MovieLatestFragment extends BaseSubSectionFragment {

    /**
     * 컨텍스트
     */
    private Context context;

    /**
     * 바디레이아웃
     */
    private LinearLayout bodyLayout;

    /**
     * 스크롤 뷰
     */
    private NestedScrollView scrollView;

    /**
     * 마케팅 뷰
     */
    private MovieLatestMarketingView marketingView;

    /**
     * 최신 컨텐츠 뷰
     */
    private MovieLatestLatestView latestView;

    /**
     * 인기 컨텐츠 뷰
     */
    private MovieLatestPopularView popularView;

    /**
     * 기획된 컨텐츠 뷰
     */
    private MovieLatestCurationView curationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_movie_latest, container, false);

        ViewUtils.applyScale(view);

        // Sections are built during onCreateView itself, so they exist before the activity
        // callbacks run.
        setupViews(view);

        return view;
    }

    @Override
    protected SectionType getSection() {
        return SectionType.MOVIE_LATEST;
    }

    private void setupViews(View parent) {
        // 바디레이아웃 설정
        bodyLayout = (LinearLayout) parent.findViewById(R.id.bodyLayout);

        // 스크롤 뷰 설정
        scrollView = (NestedScrollView) parent.findViewById(R.id.scrollView);

        // Must be read before the four section views below are constructed with it.
        context = getContext();

        // 마케팅 뷰
        marketingView = new MovieLatestMarketingView(context);
        // Each view is added before its load call. The layout order is fixed as marketing, latest,
        // popular, curation.
        bodyLayout.addView(marketingView);
        marketingView.loadBanners();

        // 최신 컨텐츠 뷰
        latestView = new MovieLatestLatestView(context);
        bodyLayout.addView(latestView);
        latestView.loadLatest();

        // 인기 컨텐츠 뷰
        popularView = new MovieLatestPopularView(context);
        bodyLayout.addView(popularView);
        popularView.loadMovies();

        // 기획된 컨텐츠 뷰
        curationView = new MovieLatestCurationView(context);
        bodyLayout.addView(curationView);
        curationView.loadCuration();

        // 스크롤이벤트처리
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (curationView != null && v != null && v.getChildCount() > 0) {
                    // Exact equality. Example: content 3000 px tall in a 1000 px viewport is at
                    // the bottom only when scrollY is 2000.
                    boolean isAtBottom = scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight();

                    if (isAtBottom) {
                        // 다음 컨텐츠를 로드
                        curationView.loadIfPending();
                    }
                }
            }
        });

        // Called right away, without waiting for any section to finish loading.
        finishRefresh();
    }

    @Override
    public void onLayoutModeChanged(boolean isActive) {
        // Guards a mode change that arrives before setupViews has found the body layout.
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
