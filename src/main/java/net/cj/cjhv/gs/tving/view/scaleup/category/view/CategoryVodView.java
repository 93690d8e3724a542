/*
 * Builds a collapsible VOD category panel. Its header toggles a sub layout that holds a
 * CategoryTypeView for the home, popular and latest sections, plus a genre list added after the
 * first successful load. Expanding runs loadVodExposures, which takes the API parameter of the
 * first VTEM exposure entry, requests it, and passes the response to
 * CNJsonParser.requestVodCategories. A non-empty category list becomes a GenreListView appended
 * below the type view. Once genreView exists, later expands just show the panel without a request,
 * and the loading flag blocks a second request while one is pending.
 */
package net.cj.cjhv.gs.tving.view.scaleup.category.view;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ExposuresVo;

public class CategoryVodView extends BaseCategoryListView {
    private ConstraintLayout headerLayout;
    private LinearLayout subLayout;
    private CategoryTypeView categoryView;
    private GenreListView genreView;

    /**
     * Set before a lookup and cleared on every completion path shown. While true, expands do not
     * start another request.
     */
    private boolean loading = false;

    public CategoryVodView(Context context) {
        this(context, null);
    }

    public CategoryVodView(Context context, AttributeSet attrs) {
        // The attrs argument is not forwarded; null goes to the base class.
        super(context, null);

        initView();
    }

    private void initView() {
        View v = LinearLayout.inflate(context, R.layout.scaleup_layout_category_vod, this);
        headerLayout = v.findViewById(R.id.layout_header);
        subLayout = v.findViewById(R.id.sublayout);

        // The order of these three entries is the order handed to CategoryTypeView.
        List<SectionType> categoryTypes = new ArrayList<>();
        categoryTypes.add(SectionType.VOD_HOME);
        categoryTypes.add(SectionType.VOD_POPULAR);
        categoryTypes.add(SectionType.VOD_LATEST);

        // Placed after the layouts are found so its null guard passes. The panel starts collapsed
        // with the header unselected.
        setSubcategoryVisibility(false);
        categoryView = new CategoryTypeView(getContext(), categoryTypes);
        // Added before any genre list, so the genre list always appears after the type selector in
        // the sub layout.
        subLayout.addView(categoryView);

        // Flips between expand and collapse based on whether the sub layout is currently VISIBLE.
        headerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubcategoryVisibility(!getSubcategoryVisibility());
            }
        });
        ViewUtils.applyScale(v);
    }

    public void loadVodExposures() {
        // genreView acts as a cache. After one successful load, the else branch only reveals the
        // panel, so the genre list is fetched at most once per view.
        if(genreView == null) {
            loading = true;
            String api = null;

            ExposuresVo exposes = CNApplication.dataHolder.getExposures();
            if (exposes != null && exposes.vod != null && !exposes.vod.isEmpty()) {
                for (ExposuresVo.Expose item : exposes.vod) {
                    // Only the first VTEM entry is used. If none matches, or its parameter is
                    // empty, no request is made.
                    if ("VTEM".equals(item.expose_type)) {
                        api = item.api_param_app;
                        break;
                    }
                }
            }

            if (!TextUtils.isEmpty(api)) {
                CmsContentPresenter apiRequest = new CmsContentPresenter(
                        getContext(),
                        new ResultCallback<String>() {
                            @SuppressLint("HandlerLeak")
                            @Override
                            public void onResult(int code, String result) {
                                CNJsonParser c = new CNJsonParser();
                                c.requestVodCategories(result, new CNJsonParser.ResultHandler() {
                                    @Override
                                    public void onResult(Object object) {
                                        // A raw cast: the parser is expected to hand back a List,
                                        // and a null list is handled just below.
                                        List categories = (List) object;
                                        // An empty or null list leaves genreView null, so the next
                                        // expand will request again.
                                        if (categories == null || categories.size() == 0) {
                                            subLayout.setVisibility(VISIBLE);
                                            loading = false;
                                            return;
                                        }

                                        // The genre view receives the moveDetailListener value
                                        // held at this moment. setMoveDetailListener below
                                        // forwards only to categoryView.
                                        genreView = new GenreListView(getContext(), SectionType.VOD, categories, getResources().getString(R.string.scaleup_category_genre));
                                        genreView.setMoveDetailListener(moveDetailListener);
                                        subLayout.addView(genreView);

                                        // The panel is revealed only after the genre view is in
                                        // place, so the list never pops in after the panel is
                                        // already visible.
                                        subLayout.setVisibility(VISIBLE);
                                        loading = false;
                                    }
                                });
                            }
                        }
                );
                apiRequest.requestVod(api);
            } else {
                // With no API parameter, the flag is cleared so a later expand can retry once
                // exposure data includes a VTEM entry.
                loading = false;
                subLayout.setVisibility(VISIBLE);
            }
        } else
            subLayout.setVisibility(VISIBLE);
    }

    public boolean getSubcategoryVisibility() {
        // Any state but VISIBLE counts as collapsed.
        return subLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setMoveDetailListener(MoveDetailListener listener) {
        super.setMoveDetailListener(listener);
        if (categoryView != null)
            categoryView.setMoveDetailListener(listener);
    }

    /**
     * true routes through loadVodExposures, which may show the panel later. false hides it
     * immediately with GONE.
     */
    public void setSubcategoryVisibility(boolean visibility) {
        if (subLayout == null || headerLayout == null)
            return;

        headerLayout.setSelected(visibility);

        if (visibility)
        {
            // While loading, a tap only selects the header. The pending request shows the panel
            // when its callback finishes.
            if(!loading) loadVodExposures();
        }
        else
            subLayout.setVisibility(GONE);
    }
}
