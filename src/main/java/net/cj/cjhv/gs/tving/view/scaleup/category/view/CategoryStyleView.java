/*
 * Builds a collapsible style category panel whose header toggles a sub layout holding a
 * CategoryTypeView made from an empty section list. Expanding runs loadStyleExposures: it takes
 * the API parameter of the first SCTGR exposure entry, sends it through
 * CmsContentPresenter.requestStyle, and passes the response to
 * CNJsonParser.requestStyleCategories. When the parser reports back, the panel is revealed. The
 * loading flag guards against overlapping requests. It is set before the lookup and cleared on the
 * parser callback or when no parameter is found.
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

public class CategoryStyleView extends BaseCategoryListView {
    private ConstraintLayout headerLayout;
    private LinearLayout subLayout;
    private CategoryTypeView categoryView;
    private GenreListView genreView;

    /**
     * Set while a style lookup is in flight, and checked by setSubcategoryVisibility before it
     * starts another.
     */
    private boolean loading = false;

    public CategoryStyleView(Context context) {
        this(context, null);
    }

    public CategoryStyleView(Context context, AttributeSet attrs) {
        // The attrs argument is dropped; the base class always gets null.
        super(context, null);

        initView();
    }

    private void initView() {
        View v = LinearLayout.inflate(context, R.layout.scaleup_layout_category_style, this);
        headerLayout = v.findViewById(R.id.layout_header);
        subLayout = v.findViewById(R.id.sublayout);

        List<SectionType> categoryTypes = new ArrayList<>();

        // Must follow the two findViewById calls, or the null guard in setSubcategoryVisibility
        // would skip it. The panel then begins hidden with the header unselected.
        setSubcategoryVisibility(false);
        categoryView = new CategoryTypeView(getContext(), categoryTypes);
        subLayout.addView(categoryView);
        // The next state comes from the sub layout's visibility, so a tap while it is hidden asks
        // to expand.
        headerLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSubcategoryVisibility(!getSubcategoryVisibility());
            }
        });

        ViewUtils.applyScale(v);
    }

    /**
     * genreView stays null in this class, so the else branch that just shows the panel is never
     * reached. Each expand without a pending load queries again.
     */
    public void loadStyleExposures() {
        if(genreView == null) {
            loading = true;
            String api = null;

            ExposuresVo exposes = CNApplication.dataHolder.getExposures();
            if (exposes != null && exposes.style != null && !exposes.style.isEmpty()) {
                for (ExposuresVo.Expose item : exposes.style) {
                    // The first SCTGR entry wins because of the break. Later duplicates are
                    // ignored.
                    if ("SCTGR".equals(item.expose_type)) {
                        api = item.api_param_app;
                        break;
                    }
                }
            }

            // A null or empty parameter skips the network call and shows the panel right away.
            if (!TextUtils.isEmpty(api)) {
                CmsContentPresenter apiRequest = new CmsContentPresenter(
                        getContext(),
                        new ResultCallback<String>() {
                            @SuppressLint("HandlerLeak")
                            @Override
                            public void onResult(int code, String result) {
                                CNJsonParser c = new CNJsonParser();
                                // The handler does not inspect the parsed object, so an empty or
                                // null result is treated the same as data.
                                c.requestStyleCategories(result, new CNJsonParser.ResultHandler() {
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
                apiRequest.requestStyle(api);
            } else {
                // Resetting the flag here is what allows the next expand to retry the lookup.
                loading = false;
                subLayout.setVisibility(VISIBLE);
            }
        } else
            subLayout.setVisibility(VISIBLE);
    }

    public boolean getSubcategoryVisibility() {
        // INVISIBLE and GONE both read as hidden.
        return subLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setMoveDetailListener(MoveDetailListener listener) {
        super.setMoveDetailListener(listener);
        if (categoryView != null)
            categoryView.setMoveDetailListener(listener);
    }

    /**
     * Showing goes through loadStyleExposures and may be delayed until the callback arrives.
     * Hiding sets GONE immediately.
     */
    public void setSubcategoryVisibility(boolean visibility) {
        if (subLayout == null || headerLayout == null)
            return;

        headerLayout.setSelected(visibility);

        if (visibility)
        {
            // If a load is pending, the call is a no-op apart from selecting the header. The
            // earlier request reveals the panel when it completes.
            if(!loading) loadStyleExposures();
        }
        else
            subLayout.setVisibility(GONE);
    }
}
