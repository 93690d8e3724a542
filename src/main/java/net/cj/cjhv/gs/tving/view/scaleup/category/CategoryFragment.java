/*
 * Builds the category home screen: a banner followed by one list view for each home section type,
 * in the order SectionType.getHomeSections returns. Each list view is given a listener that opens
 * its detail fragment on top of the list, inside a separate container, through a back-stack
 * transaction. A screen name for analytics is sent on creation and again on each refresh.
 */
package net.cj.cjhv.gs.tving.view.scaleup.category;

import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.category.view.BaseCategoryListView;
import net.cj.cjhv.gs.tving.view.scaleup.category.view.CategoryBannerView;
import net.cj.cjhv.gs.tving.view.scaleup.category.view.CategoryClipView;
import net.cj.cjhv.gs.tving.view.scaleup.category.view.CategoryKidsView;
import net.cj.cjhv.gs.tving.view.scaleup.category.view.CategoryLiveView;
import net.cj.cjhv.gs.tving.view.scaleup.category.view.CategoryMallView;
import net.cj.cjhv.gs.tving.view.scaleup.category.view.CategoryMovieView;
import net.cj.cjhv.gs.tving.view.scaleup.category.view.CategoryMusicView;
import net.cj.cjhv.gs.tving.view.scaleup.category.view.CategoryStyleView;
import net.cj.cjhv.gs.tving.view.scaleup.category.view.CategoryVodView;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;

public class CategoryFragment extends BaseScaleupFragment {

    private NestedScrollView scrollView;
    private LinearLayout contentsLayout;
    private FrameLayout categoryDetailView;

    private String screenTitle;
    private List<SectionType> sections;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.scaleup_fragment_category, container, false);

        // sendGaLog falls back to this same literal when screenTitle is empty, so both paths
        // report the same screen name.
        screenTitle = "카테고리 > 홈";

        // The three view fields are assigned only when inflation returned a view;
        // onActivityCreated uses contentsLayout without checking it.
        if (rootView != null) {
            ViewUtils.applyScale(rootView);

            scrollView = rootView.findViewById(R.id.myScrollView);
            contentsLayout = rootView.findViewById(R.id.contentsLayout);
            categoryDetailView = rootView.findViewById(R.id.categoryDetailView);
        }

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Added before the loop, so the banner always sits above every category section.
        contentsLayout.addView(new CategoryBannerView(getContext()));

        // The order of SectionType.getHomeSections() sets the on-screen order. Types without a matching
        // branch get no view and no listener.
        sections = SectionType.getHomeSections();
        if (sections != null && sections.size() > 0) {
            for (int i = 0; i < sections.size(); i++) {
                SectionType type = sections.get(i);

                // Stays null for a section type with no matching branch; the null check below then
                // skips wiring a listener.
                BaseCategoryListView categoryView = null;
                if (SectionType.LIVE == type) {
                    categoryView = new CategoryLiveView(getContext());
                    contentsLayout.addView(categoryView);
                } else if (SectionType.VOD == type) {
                    categoryView = new CategoryVodView(getContext());
                    contentsLayout.addView(categoryView);
                } else if (SectionType.MOVIE == type) {
                    categoryView = new CategoryMovieView(getContext());
                    contentsLayout.addView(categoryView);
                } else if (SectionType.CLIP == type) {
                    categoryView = new CategoryClipView(getContext());
                    contentsLayout.addView(categoryView);
                } else if (SectionType.KIDS == type) {
                    categoryView = new CategoryKidsView(getContext());
                    contentsLayout.addView(categoryView);
                } else if (SectionType.STYLE == type) {
                    categoryView = new CategoryStyleView(getContext());
                    contentsLayout.addView(categoryView);
                } else if (SectionType.MUSIC == type) {
                    categoryView = new CategoryMusicView(getContext());
                    contentsLayout.addView(categoryView);
                } else if (SectionType.MALL == type) {
                    categoryView = new CategoryMallView(getContext());
                    contentsLayout.addView(categoryView);
                }

                if (categoryView != null) {
                    // Every created list view forwards its detail request to showDetailFragment,
                    // so all detail screens share the one categoryDetailView container.
                    categoryView.setMoveDetailListener(new BaseCategoryListView.MoveDetailListener() {
                        @Override
                        public void onMoveDetail(BaseScaleupFragment detailFragment, String tag) {
                            showDetailFragment(detailFragment, tag);
                        }
                    });
                }
            }
        }

        // Sent once, after all sections are added.
        sendGaLog();
    }

    @Override
    public void refreshContent() {
        // A refresh only re-sends the screen log; the section views are not rebuilt.
        sendGaLog();
    }

    @Override
    public void onLayoutModeChanged(boolean useScaleup) {
        // Reapplies scaling to the whole fragment root after the layout mode changes.
        ViewUtils.applyScale(getView());
    }

    /**
     * Sends the screen name to GaTracker, appends it to the app's screen history and writes it to
     * the log. The history gains one entry for each call, so each refresh adds another.
     */
    private void sendGaLog() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(screenTitle)) {
            builder.append(screenTitle);
        } else {
            builder.append("카테고리 > 홈");
        }

        String currentLog = builder.toString();

        GaTracker.sendScreen(currentLog);
        CNApplication.getScreenHistory().add(currentLog);

        Logger.log("ga log : " + currentLog);
    }

    @Override
    public void onDataLoaded() {
        try {
            // Exceptions thrown while scrolling back to the top are printed and swallowed, so they
            // do not propagate out of onDataLoaded.
            scrollView.smoothScrollTo(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The transaction uses add rather than replace, so the category list stays underneath.
     * addToBackStack(tag) lets Back pop the transaction and remove the detail fragment. commit()
     * is asynchronous, so the fragment is attached on a later pass of the main thread.
     */
    public void showDetailFragment(BaseScaleupFragment f, String tag) {
        getFragmentManager().beginTransaction()
                .add(categoryDetailView.getId(), f)
                .addToBackStack(tag)
                .commit();
    }

}
