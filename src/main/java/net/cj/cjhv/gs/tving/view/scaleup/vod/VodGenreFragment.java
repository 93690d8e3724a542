/*
 * Shows genre categories as radio buttons and, under the selected one, a section per genre with
 * its VODs. updateFilterButton fetches the categories, and setupRadioButtons adds one button per
 * category, with the button id equal to its index in programCats and the category code as its tag.
 * It then checks the button that matches the "CODE" argument, or the first button. selectCategory
 * maps the checked id back to programCats and calls loadGenreList. loadGenreList records
 * requestedCode so that responses for an earlier selection are dropped, and genreListener rebuilds
 * the sections from the parsed list. finishRefresh is called after the category response and after
 * each genre list that reaches genreListener.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.os.Bundle;
import androidx.core.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;
import java.util.List;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.view.scaleup.Activatable;
import net.cj.cjhv.gs.tving.view.scaleup.BaseSubSectionFragment;
import net.cj.cjhv.gs.tving.view.scaleup.pick.SectionType;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ProgramCatVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.VodGenreVo;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.genre.GenreView;

/**
 * VOD GENRE fragment.
 */
public class VodGenreFragment extends BaseSubSectionFragment implements RadioGroup.OnCheckedChangeListener {

    /** 카테고리 RadioGroup */
    private RadioGroup radioGroup;
    /** VOD 장르 리스트 */
    private LinearLayout contentsLayout;
    /** 장르맵 code 초기 설정 */
    private String code;
    /** 스크롤뷰 */
    private NestedScrollView scrollView;
    /** 프로그램 카테고리 */
    private List<ProgramCatVo> programCats;
    /** Section list */
    private ArrayList<Activatable> sections = null;
    /** 마지막으로 요청한 장르 카테고리 code */
    private String requestedCode;

    /**
     * view 생성.
     *
     * @param inflater  inflater
     * @param container container
     * @param savedInstanceState savedInstanceState
     * @return view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.scaleup_fragment_vod_genre, container, false);
        radioGroup = (RadioGroup) rootView.findViewById(R.id.vodGenreRadioGroup);
        contentsLayout = (LinearLayout) rootView.findViewById(R.id.contentsGenre);
        scrollView = (NestedScrollView) rootView.findViewById(R.id.vodGenreScrollView);
        return rootView;
    }

    /**
     * 화면생성.
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The CODE argument is optional. Without it, code stays null and setupRadioButtons
            // checks the first button.
            if (bundle.containsKey("CODE")) {
                code = bundle.getString("CODE");
            }
        }

        // Categories load asynchronously; the buttons are built in the response callback.
        updateFilterButton();
    }

    @Override
    public void refreshContent() {
        Bundle bundle = getArguments();

        if (bundle != null) {
            // Only acts when CODE is present. If the buttons do not exist yet the loop does
            // nothing, and once the listener is set, checking a button calls onCheckedChanged,
            // which loads that category.
            if (bundle.containsKey("CODE")) {
                code = bundle.getString("CODE");

                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    RadioButton button = (RadioButton) radioGroup.getChildAt(i);
                    if (TextUtils.equals(code, (CharSequence) button.getTag())) {
                        button.setChecked(true);
                    } else {
                        button.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * 카테고리 버튼 update.
     */
    private void updateFilterButton() {
        CmsContentPresenter requester = new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int resultCode, String result) {
                CNJsonParser req = new CNJsonParser();

                // A null context means the fragment is detached, so no buttons are built.
                // finishRefresh still runs, whether or not the request succeeded.
                if (getContext() != null && req.isSuccess(result)) {
                    programCats = req.parseProgramCats(result);
                    if (programCats != null && programCats.size() > 0) {
                        //카테고리 버튼 생성
                        setupRadioButtons();
                    }
                }
                finishRefresh();
            }
        });
        requester.requestGenreCategories();
    }

    /**
     * setup Categories Button.
     */
    private void setupRadioButtons() {
        if (programCats == null) {
            Logger.error("invalid programCatVos=" + programCats);
        } else {
            for (int i = 0; i < programCats.size(); i++) {
                ProgramCatVo item = programCats.get(i);
                // Inflated with the base class's hContext and no parent, so the group supplies
                // layout params on addView unless they are set below.
                RadioButton radioButton = (RadioButton) LayoutInflater.from(hContext).inflate(R.layout.scaleup_item_vod_genre_radio_button, null);
                // The id is the index into programCats, which selectCategory relies on, so ids
                // must stay 0 to n-1 in list order.
                radioButton.setId(i); /* SetId*/
                radioButton.setText(item.cate_nm);
                radioButton.setTag(item.cate_cd);
                // Only the buttons after the first get a 5dp start margin, which spaces them apart
                // without a leading gap.
                if (i != 0) {
                    RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMarginStart((int) ViewUtils.dpToPx(getContext(), 5));
                    radioButton.setLayoutParams(layoutParams);
                }
                ViewUtils.applyScale(radioButton);
                radioGroup.addView(radioButton);
            }
        }

        // The check states are set before the listener is registered, so no load fires here; the
        // single selectCategory call at the end does the first load.
        if (TextUtils.isEmpty(code)) {  /* code 초기세팅 값이 없는 경우 첫번째 버튼 click */
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton button = (RadioButton) radioGroup.getChildAt(i);
                if (i == 0) {
                    button.setChecked(true);
                } else {
                    button.setChecked(false);
                }
            }
        } else {    /* Vod 장르 code값에 따른 라디오 버튼 click */
            // If code matches no tag, no button is checked, getCheckedRadioButtonId returns -1,
            // and selectCategory logs the index and loads nothing.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton button = (RadioButton) radioGroup.getChildAt(i);
                if (TextUtils.equals(code, (CharSequence) button.getTag())) {
                    button.setChecked(true);
                } else {
                    button.setChecked(false);
                }
            }
        }

        radioGroup.setOnCheckedChangeListener(this);

        selectCategory(radioGroup.getCheckedRadioButtonId());
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Reads the group's checked id rather than using checkedId, and that id is the programCats
        // index.
        selectCategory(radioGroup.getCheckedRadioButtonId());
    }

    /**
     * The index must lie in 0 to programCats.size() - 1. Out-of-range values, including -1 for no
     * selection, are only logged.
     */
    private void selectCategory(int index) {
        if (programCats == null) {
            Logger.error("invalid programCatVos=" + programCats);
        } else if (index < 0 || index >= programCats.size()) {
            Logger.error("invalid index=" + index);
        } else {
            ProgramCatVo programCatVo = programCats.get(index);
            if (programCatVo == null) {
                Logger.error("invalid programCatVo=" + programCatVo);
            } else {
                //장르 목록 다시 요청
                loadGenreList(programCatVo.cate_cd);
                sendScreenView(getSection(), programCatVo);
            }
        }
    }

    /**
     * 장르맵 리스트 로딩.
     *
     * @param categoryCode categoryCode
     */
    private void loadGenreList(final String categoryCode) {
        // Marks this category as the latest request. The result is dropped unless categoryCode
        // still equals requestedCode, and this is checked both before and after the asynchronous
        // parse. For example, if A is selected and then B, A's late response is discarded. A
        // failed or dropped response never reaches genreListener, so finishRefresh is not called
        // on that path.
        requestedCode = categoryCode;
        CmsContentPresenter requester = new CmsContentPresenter(getContext(), new ResultCallback<String>() {
            @Override
            public void onResult(int resultCode, String result) {
                CNJsonParser req = new CNJsonParser();
                if (req.isSuccess(result) && TextUtils.equals(categoryCode, requestedCode)) {
                    req.parseResultListAsync(result, VodGenreVo.class, new CNJsonParser.ResultHandler() {
                        @Override
                        public void onResult(Object parsed) {
                            if (TextUtils.equals(categoryCode, requestedCode)) {
                                genreListener.onResult(parsed);
                            }
                        }
                    });
                }
            }
        });
        requester.requestGenreList(categoryCode);
    }

    /**
     * genre맵 리스너.
     */
    @SuppressLint("HandlerLeak")
    private CNJsonParser.ResultHandler genreListener = new CNJsonParser.ResultHandler() {
        @Override
        public void onResult(Object result) {
            try {
                // A detached fragment or a non-list result skips the rebuild, but finishRefresh
                // below still runs.
                if (getContext() != null && result instanceof ArrayList) {
                    ArrayList<VodGenreVo> dataList = (ArrayList<VodGenreVo>) result;
                    // Old sections are removed for any list result, including an empty one.
                    contentsLayout.removeAllViews();    /* 기존 Section 삭제 처리 */

                    if (dataList.size() > 0) {
                        sections = new ArrayList<>();
                        for (VodGenreVo vodGenreVo : dataList) {
                            // Genres with no VODs get no section.
                            if (vodGenreVo == null || vodGenreVo.vod_list == null || vodGenreVo.vod_list.size() <= 0) {
                                continue;
                            }
                            // requestedCode is the same as the category of this result, because of
                            // the check before genreListener is called.
                            GenreView genreView = new GenreView(vodGenreVo, requestedCode);
                            genreView.attachTo(contentsLayout);
                            sections.add(genreView);
                        }
                        scrollView.scrollTo(0, 0);
                    }
                }
            } catch (Exception e) {
                Logger.error("failed to build genre sections: " + e);
            }
            finishRefresh();
        }
    };

    @Override
    public void onLayoutModeChanged(boolean toLandScape){
        // sections stays null until the first genre list that is not empty.
        if(sections != null) {
            for(Activatable a:sections) {
                if(a != null) a.setActive(toLandScape);
            }
        }
    }

    @Override
    protected SectionType getSection() {
        return SectionType.VOD_GENRE;
    }

    /**
     * Builds "parent > section별 > genre", with missing names replaced by "". For example, no
     * parent, section "S" and genre "G" give " > S별 > G".
     */
    private void sendScreenView(SectionType sectionType, ProgramCatVo programCatVo) {
        Logger.info("GA screenView : category=" + sectionType + " programCatVo=" + programCatVo);
        if (sectionType == null || programCatVo == null) {
            return;
        }

        StringBuilder path = new StringBuilder();

        SectionType parent = SectionType.getParentSection(sectionType);
        String parentTitle = "";
        if (parent != null) {
            parentTitle = parent.getSectionName(getContext());
            if (TextUtils.isEmpty(parentTitle)) {
                parentTitle = "";
            }
        }
        String sectionName = sectionType.getSectionName(getContext());
        if (TextUtils.isEmpty(sectionName)) {
            sectionName = "";
        }
        String genreName = programCatVo.cate_nm;
        if (TextUtils.isEmpty(genreName)) {
            genreName = "";
        }
        //카테고리 형식에 맞게 전달
        path.append(parentTitle).append(" > ").append(sectionName).append("별").append(" > ").append(genreName);
        Logger.info("ga log : " + path.toString());
        GaTracker.sendScreen(path.toString());
        // The path is added to screen history only when the application instance exists; GaTracker
        // has already been sent it either way.
        if (CNApplication.getInstance() != null) {
            CNApplication.getScreenHistory().add(path.toString());
        }
    }

}
