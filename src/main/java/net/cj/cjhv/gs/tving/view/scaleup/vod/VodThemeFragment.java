/*
 * Shows the theme list section of the VOD area. When the activity is created it requests the theme
 * list, then adds one ThemeItemView per theme into rootLayout. If the arguments carry a CODE that
 * parses as an integer, it also opens VodThemeActivity for that theme, both on creation and on
 * each refreshContent. The built views are kept in sectionViews so layout-mode changes reach them.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ThemeVo;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.theme.ThemeItemView;

public class VodThemeFragment extends BaseSubSectionFragment {
    ViewGroup rootLayout;

    /**
     * Stays null until the first non-empty theme list arrives.
     */
    private ArrayList<Activatable> sectionViews = null;
    String code;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.scaleup_fragment_vod_theme, container, false);
        rootLayout = v.findViewById(R.id.root_vod_theme);
        return v;
    }

    @Override
    protected SectionType getSection() {
        return SectionType.VOD_THEME;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle extra = getArguments();
        if (extra != null && extra.containsKey("CODE"))
            code = getArguments().getString("CODE");
        else
            code = null;
        // The list is requested before any CODE is handled, so it is fetched even when
        // VodThemeActivity is opened on top.
        updateFilterButton();
        if (!TextUtils.isEmpty(code)) {
            // A CODE that is not a valid integer, such as "abc", throws NumberFormatException. It
            // is caught and printed, and the fragment still shows the list.
            try {
                VodThemeActivity.start(getContext(), Integer.parseInt(code));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void refreshContent() {
        Bundle extra = getArguments();
        if (extra != null && extra.containsKey("CODE"))
            code = getArguments().getString("CODE");
        else
            code = null;
        if (!TextUtils.isEmpty(code)) {
            try {
                VodThemeActivity.start(getContext(), Integer.parseInt(code));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void updateFilterButton() {
        CmsContentPresenter request = new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int apiId, String response) {
                // A null reply stops here, so neither themeListener nor finishRefresh runs for it.
                if (response == null)
                    return;
                CNJsonParser request = new CNJsonParser();
                request.parseResultListAsync(response, ThemeVo.class, themeListener);
            }
        });
        request.requestThemeList();
    }

    @Override
    public void onLayoutModeChanged(boolean isPhone) {
        if (sectionViews == null) return;
        for (Activatable acView : sectionViews) {
            if (acView != null)
                acView.onLayoutModeChanged(isPhone);
        }
    }

    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler themeListener = new CNJsonParser.ResultHandler() {
        @Override
        public void onResult(Object result) {
            // Skips building views once the fragment has lost its context; finishRefresh still
            // runs either way.
            if (getContext() != null && result instanceof ArrayList) {
                List<ThemeVo> items = (ArrayList) result;
                if (items.size() > 0) {
                    // Each non-empty result appends new ThemeItemViews to rootLayout, while
                    // sectionViews then holds only the views from this result.
                    sectionViews = new ArrayList<>();
                    for (ThemeVo theme : items) {
                        ThemeItemView itemView = new ThemeItemView(theme);
                        itemView.attachTo(rootLayout);
                        sectionViews.add(itemView);
                    }
                }
            }
            finishRefresh();
        }
    };
}
