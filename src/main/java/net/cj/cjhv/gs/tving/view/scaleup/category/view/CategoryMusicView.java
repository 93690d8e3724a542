/*
 * Builds a collapsible music category panel: tapping the header toggles a sub layout that holds a
 * CategoryTypeView built from an empty section list. Expanding calls loadMusicExposures, which
 * looks up the MCTGR entry in the app-wide exposure data. If that entry has an API parameter, it
 * is requested through CmsContentPresenter and the response goes to CNJsonParser before the panel
 * is shown. The loading flag is set before the lookup and cleared when the parser reports back or
 * when no API parameter is found.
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

public class CategoryMusicView extends BaseCategoryListView {
    private ConstraintLayout headerLayout;
    private LinearLayout subLayout;
    private CategoryTypeView categoryView;
    private GenreListView genreView;

    /**
     * True from the start of a lookup until it finishes, so that expanding again meanwhile starts
     * no second request.
     */
    private boolean loading = false;

    public CategoryMusicView(Context context) {
        this(context, null);
    }

    public CategoryMusicView(Context context, AttributeSet attrs) {
        // The attrs argument is not passed on; the base view always receives null.
        super(context, null);

        this.context = context;
        initView();
    }

    private void initView() {
        View v = LinearLayout.inflate(context, R.layout.scaleup_layout_category_music, this);
        headerLayout = v.findViewById(R.id.layout_header);
        subLayout = v.findViewById(R.id.sublayout);

        List<SectionType> categoryTypes = new ArrayList<>();

        // Runs after both layouts are found, otherwise its null guard would return early. It
        // unselects the header and hides the sub layout, so the panel starts collapsed.
        setSubcategoryVisibility(false);
        categoryView = new CategoryTypeView(getContext(), categoryTypes);
        subLayout.addView(categoryView);
        // Toggles from the sub layout's current visibility, so each tap flips between collapse and
        // expand.
        headerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubcategoryVisibility(!getSubcategoryVisibility());
            }
        });

        ViewUtils.applyScale(v);
    }

    /**
     * genreView is never assigned in this class, so every expand that is not already loading runs
     * the lookup again.
     */
    public void loadMusicExposures() {
        if (genreView == null) {
            loading = true;
            String api = null;

            ExposuresVo exposes = CNApplication.dataHolder.getExposures();
            if (exposes != null && exposes.music != null && !exposes.music.isEmpty()) {
                for (ExposuresVo.Expose item : exposes.music) {
                    // Only the first MCTGR entry is used, because the loop breaks on the first
                    // match. If there is none, api stays null.
                    if ("MCTGR".equals(item.expose_type)) {
                        api = item.api_param_app;
                        break;
                    }
                }
            }

            // TextUtils.isEmpty treats both null and "" as missing, so either case falls through
            // to showing the panel with no request.
            if (!TextUtils.isEmpty(api)) {
                CmsContentPresenter apiRequest = new CmsContentPresenter(
                        getContext(),
                        new ResultCallback<String>() {
                            @SuppressLint("HandlerLeak")
                            @Override
                            public void onResult(int code, String result) {
                                CNJsonParser c = new CNJsonParser();
                                // The parsed object is ignored. The panel is shown whatever the
                                // parser returns.
                                c.requestMusicCategories(result, new CNJsonParser.ResultHandler() {
                                    @Override
                                    public void onResult(Object object) {
                                        // Any result reveals the sub layout and ends loading
                                        subLayout.setVisibility(VISIBLE);
                                        loading = false;
                                    }
                                });
                            }
                        }
                );
                apiRequest.requestMusic(api);
            } else {
                // Clearing the flag here lets a later expand try the lookup again, for example
                // once exposure data exists.
                loading = false;
                subLayout.setVisibility(VISIBLE);
            }
        } else
            subLayout.setVisibility(VISIBLE);
    }

    public boolean getSubcategoryVisibility() {
        // INVISIBLE and GONE both count as hidden here.
        return subLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setMoveDetailListener(MoveDetailListener listener) {
        super.setMoveDetailListener(listener);
        if (categoryView != null)
            categoryView.setMoveDetailListener(listener);
    }

    /**
     * A true value shows the panel only through loadMusicExposures. A false value hides it at once
     * with GONE.
     */
    public void setSubcategoryVisibility(boolean visibility) {
        if (subLayout == null || headerLayout == null)
            return;

        // The header's selected state tracks the requested state, even when the load is skipped.
        headerLayout.setSelected(visibility);

        if (visibility)
        {
             // While a request is pending, the header still turns selected but nothing more
             // happens. The panel appears when the callback completes.
             if(!loading) loadMusicExposures();
        }
        else
            subLayout.setVisibility(GONE);
    }
}
