/*
 * Shows one theme's detail page: a title, an optional body image, an optional bottom notice and a
 * stack of content sections. onCreateView reads the theme sequence and history path from the
 * arguments and calls loadTheme. Its callback passes a successful reply to
 * CNJsonParser.parseThemeDetail. ThemeDataCallback then fills the header views and adds a grid or
 * list section to contentsLayout for each section with a supported contents_type. It keeps those
 * sections in sectionViews for layout-mode changes and records one screen view per result.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import util.StringHelper;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupFragment;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ThemeVo;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.theme.ThemeGridSection;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.theme.ThemeListSection;

public class VodThemeDetailFragment extends BaseScaleupFragment implements ResultCallback<String> {
    private TextView titleText;
    private ImageView bodyImage;
    private LinearLayout contentsLayout;
    private TextView noticeText;
    private TextView noticeLabel;
    private LinearLayout noticeLayout;

    /**
     * Stays null until a theme with at least one section arrives, so onLayoutModeChanged does
     * nothing before then.
     */
    private ArrayList<Activatable> sectionViews = null;

    /**
     * Stays 0, and history stays empty, when the fragment has no arguments or the keys are absent.
     */
    private int themeSeq = 0;
    private String history = "";
    /**
     * Filled from the loaded theme's title; the screen-view path uses it only when history is
     * empty.
     */
    private String themeTitle = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle argument = getArguments();
        if (argument != null) {
            themeSeq = argument.getInt("VOD_THEME_SEQ", 0);
            history = argument.getString("VOD_HISTORY", "");
        }
        View v = inflater.inflate(R.layout.scaleup_activity_home_theme2, container, false);
        titleText = v.findViewById(R.id.vodThemeTitleText);
        noticeText = v.findViewById(R.id.txt_notice);
        bodyImage = v.findViewById(R.id.vodThemeImage);
        contentsLayout = v.findViewById(R.id.contents);
        noticeLabel = v.findViewById(R.id.txt_noti);
        noticeLayout = v.findViewById(R.id.layout_notice);
        View closeButton = v.findViewById(R.id.vodThemeClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fragment may no longer be attached when the click arrives, so the activity
                // is checked before going back.
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
        ViewUtils.applyScale(v);
        // The request starts while the view is being created. The callback touches only the views
        // looked up above, which are already assigned at this point.
        loadTheme(themeSeq);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResult(int apiId, String response) {
        CNJsonParser request = new CNJsonParser();
        request.parseTheme(response, new ThemeDataCallback());
    }

    private void loadTheme(int code) {
        CmsContentPresenter request = new CmsContentPresenter(getActivity(), new ResultCallback<String>() {
            @Override
            public void onResult(int apiId, String response) {
                CNJsonParser request = new CNJsonParser();
                // A reply that fails the success check is dropped without feedback: the page keeps
                // its empty layout and no screen view is sent.
                if (request.isSuccess(response)) {
                    request.parseThemeDetail(response, new ThemeDataCallback());
                }
            }
        });
        request.requestThemeDetail(code);
    }

    @Override
    public void onLayoutModeChanged(boolean isPhone) {
        if (sectionViews == null) return;
        for (Activatable acView : sectionViews) {
            if (acView != null)
                acView.onLayoutModeChanged(isPhone);
        }
    }

    /**
     * Appends the fixed suffix to the history passed to each section; for example, "Home > Theme"
     * becomes "Home > Theme > " followed by the suffix.
     */
    private String withAllLabel(String path) {
        return path + " > 전체보기";
    }

    /**
     * Uses the history path when one was passed in, otherwise the theme title. It adds the same
     * fixed suffix as withAllLabel, then sends the result to GaTracker and appends it to the
     * screen history.
     */
    private void trackScreen() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(history)) {
            builder.append(history);
            builder.append(" > 전체보기");
        } else {
            builder.append(themeTitle);
            builder.append(" > 전체보기");
        }
        String log = builder.toString();
        GaTracker.sendScreenView(log);
        CNApplication.getScreenHistory().add(log);
        Logger.debug("ga log : " + log);
    }

    @SuppressLint("HandlerLeak")
    private class ThemeDataCallback extends CNJsonParser.ResultHandler {
        @Override
        public void onResult(Object result) {
            if (result instanceof ThemeVo) {
                ThemeVo theme = (ThemeVo) result;
                // An empty title leaves both the previous text and themeTitle untouched.
                if (!TextUtils.isEmpty(theme.title)) {
                    titleText.setText(theme.title);
                    themeTitle = theme.title;
                }
                if (!TextUtils.isEmpty(theme.theme_bottom_text)) {
                    noticeText.setText(theme.theme_bottom_text);
                    noticeLayout.setVisibility(View.VISIBLE);
                } else
                    noticeLayout.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(theme.body_image)) {
                    bodyImage.setVisibility(View.VISIBLE);
                    // The body image is loaded at the 720 size, with empty_thumnail as the
                    // placeholder.
                    ImageLoader.load(getContext(), theme.body_image, "720", bodyImage, R.drawable.empty_thumnail);
                } else
                    bodyImage.setVisibility(View.GONE);
                List<ThemeVo.Sections> sectionList = theme.sections;
                if (sectionList != null && sectionList.size() > 0) {
                    // The list is replaced, not extended, on each result, so layout-mode changes
                    // reach only the sections built from the latest reply.
                    sectionViews = new ArrayList<>();
                    // Counts every section, including those skipped below for an empty or
                    // unrecognised type; the count decides whether section titles show.
                    int size = sectionList.size();
                    for (ThemeVo.Sections item : theme.sections) {
                        if (StringHelper.isEmpty(item.contents_type))
                            continue;
                        // Only AMTP0300 builds a grid section and only AMTP0500 builds a list
                        // section; any other type adds nothing.
                        switch (item.contents_type) {
                            case "AMTP0300":
                                ThemeGridSection gridSection = new ThemeGridSection(item);
                                gridSection.setHistory(withAllLabel(history));
                                gridSection.attachTo(contentsLayout);
                                // When there is a single section its title is hidden; with two or
                                // more, every title shows.
                                if (size == 1)
                                    gridSection.setTitleVisibility(View.GONE);
                                else
                                    gridSection.setTitleVisibility(View.VISIBLE);
                                sectionViews.add(gridSection);
                                break;
                            case "AMTP0500":
                                ThemeListSection listSection = new ThemeListSection(item);
                                listSection.setHistory(withAllLabel(history));
                                listSection.attachTo(contentsLayout);
                                if (size == 1)
                                    listSection.setTitleVisibility(View.GONE);
                                else
                                    listSection.setTitleVisibility(View.VISIBLE);
                                sectionViews.add(listSection);
                                break;
                        }

                    }
                }
                // Sent for every ThemeVo result, even one without sections.
                trackScreen();
            }
        }
    }
}
