/*
 * Shows the movie recommendation list as a single curation section in a scroll view and loads its
 * next page when scrolling reaches the bottom. onCreateView inflates the layout, and bindViews
 * creates the section, starts its first load, installs the paging listener and then calls
 * finishRefresh. onLayoutModeChanged passes the portrait flag to the Activatable children of both
 * containers.
 */
package net.cj.cjhv.gs.tving.view.scaleup.movie;

import android.content.Context;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.movie.view.recommend.MovieRecommendCurationView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

/**
 * <p>추천 프로그램</p>
 */
public class MovieRecommendFragment extends BaseSubSectionFragment {
    private Context context;

    private FrameLayout sectionLayout;
    private LinearLayout bodyLayout;
    private NestedScrollView scrollView;
    private MovieRecommendCurationView curationView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.scaleup_fragment_movie_recommend, container, false);
        ViewUtils.applyScale(view);
        bindViews(view);
        return view;
    }

    @Override
    protected SectionType getSection() {
        return SectionType.MOVIE_RECOMMEND;
    }

    private void bindViews(View view) {
        sectionLayout = view.findViewById(R.id.sectionLayout);
        bodyLayout = view.findViewById(R.id.bodyLayout);
        scrollView = view.findViewById(R.id.scrollView);

        // Fetched here because bindViews runs from onCreateView, before the section view below is
        // created with it.
        context = getContext();

        // 추천 프로그램 섹션
        curationView = new MovieRecommendCurationView(context);
        bodyLayout.addView(curationView);
        curationView.load();

        // 페이징
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (curationView != null && v != null) {
                    // Fires only when the offset exactly equals the content height minus the
                    // viewport height. Example: content 3000 and viewport 1000 call loadMore at
                    // scrollY 2000 only.
                    if (v.getChildCount() > 0 && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                        curationView.loadMore();
                    }
                }
            }
        });

        finishRefresh();
    }

    private void updateChildrenState(ViewGroup parent, boolean activate) {
        // Only direct Activatable children are toggled; a null parent is skipped.
        if (parent != null) {
            int order = parent.getChildCount();
            for (int i = 0; i < order; i++) {
                View v = parent.getChildAt(i);
                if (v instanceof Activatable) {
                    ((Activatable) v).setActive(activate);
                }
            }
        }
    }

    @Override
    public void onLayoutModeChanged(boolean portrait) {
        updateChildrenState(sectionLayout, portrait);
        updateChildrenState(bodyLayout, portrait);
    }
}
