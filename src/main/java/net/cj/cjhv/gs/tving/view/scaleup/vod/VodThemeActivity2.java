/*
 * Shows one theme's detail screen with a title, a header image and a bottom notice text. onCreate
 * binds the views, reads the themeSeq extra and requests that theme through CmsContentPresenter. A
 * successful JSON reply, received while the activity is not finishing, is parsed into a ThemeVo
 * for listener. listener fills the title, notice and image and adds section views to
 * contentsLayout. Orientation changes are forwarded to the stored sections, and the close button
 * finishes the activity.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import devmode.DeveloperModeOrderUseCase;
import net.cj.cjhv.gs.tving.BuildConfig;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;
import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import net.cj.cjhv.gs.tving.view.hidden.DeveloperModeActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.ThemeVo;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.theme.ThemeGridSection;
import net.cj.cjhv.gs.tving.view.scaleup.vod.view.theme.ThemeListSection;
import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import util.StringHelper;

/**
 * 타이틀 및 하단 노티 지원하는 VodTheme
 * */
public class VodThemeActivity2 extends VodBaseActivity implements View.OnClickListener{

    private TextView titleText;
    private TextView bottomText;

    private ImageView themeImage;
    private LinearLayout contentsLayout;

    /**
     * Stays null until a ThemeVo with a non-empty section list arrives. It then holds the built
     * sections in response order, and onOrientationChanged reads them back as AdBannerListener.
     */
    private ArrayList sections = null;

    /**
     * Ignores any result that is not a ThemeVo. Text fields are set only when non-empty, so blank
     * values keep the layout defaults.
     */
    private CNJsonParser.ResultHandler listener = new CNJsonParser.ResultHandler() {

        @Override
        public void onResult(Object data) {    // 응답되면
            if(data instanceof ThemeVo) {
                final ThemeVo vo = (ThemeVo) data;

                if (!TextUtils.isEmpty(vo.title))
                    titleText.setText(vo.title);
                // The notice view shows theme_bottom_text, and there is no subtitle view in this
                // screen.
                if (!TextUtils.isEmpty(vo.theme_bottom_text))
                    bottomText.setText(vo.theme_bottom_text);

                // Tablets use loadResized with fixed extra size arguments and other devices use
                // plain load. Both fall back to the default poster.
                if (DeviceUtils.isTablet(VodThemeActivity2.this))	//태블릿이면 태블릿 사이즈의 이미지를 받음.
                    ImageLoader.loadResized(VodThemeActivity2.this, vo.body_image, "720", themeImage, R.drawable.scaleup_b_default_poster, 160, 229);
                else
                    ImageLoader.load(VodThemeActivity2.this, vo.body_image, "720", themeImage, R.drawable.scaleup_b_default_poster);

                // A new list replaces any earlier one whenever a response carries at least one
                // section.
                if (vo.sections != null && vo.sections.size() > 0) {
                    sections = new ArrayList();
                    for (ThemeVo.Sections sectionVo : vo.sections) {
                        // Sections with an empty or null type are skipped. Unmatched types fall
                        // through the switch, so only ThemeGridSection and ThemeListSection
                        // objects are stored.
                        if (StringHelper.isNullOrEmpty(sectionVo.contents_type)) {
                            continue;
                        }
                        switch (sectionVo.contents_type) {
                            case "AMTP0300": {  // vod 캐로셀
                                ThemeGridSection section = new ThemeGridSection(sectionVo);
                                section.attachTo(contentsLayout);
                                sections.add(section);
                                break;
                            }
                            case "AMTP0500": {  // 띠 베너
                                ThemeListSection section = new ThemeListSection(sectionVo);
                                section.attachTo(contentsLayout);
                                sections.add(section);
                                break;
                            }
                        }
                    }
                }
            }
        }
    };

    DeveloperModeOrderUseCase keyChecker;

    @Override
    public void onClick(View v) {
        // Only the close view is wired to this listener.
        if (v.getId() == R.id.vodThemeClose) {
            finish();
        }
    }

    @Override
    protected void onOrientationChanged(boolean isLandscape) {
        // Does nothing until sections exist. Null entries are skipped and every other entry gets
        // the landscape flag.
        if(sections != null){
            for(AdBannerListener sectionObj : (ArrayList<AdBannerListener>)sections) {
                if(sectionObj != null)
                    sectionObj.onOrientationChanged(isLandscape);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must contain txt_notice as well as the ids looked up below, or the later
        // setText calls would fail.
        setContentView(R.layout.scaleup_activity_home_theme2);

        titleText = (TextView) findViewById(R.id.vodThemeTitleText);
        bottomText = (TextView) findViewById(R.id.txt_notice);

        themeImage = (ImageView) findViewById(R.id.vodThemeImage);
        contentsLayout = (LinearLayout) findViewById(R.id.contents);
        View close = findViewById(R.id.vodThemeClose);
        close.setOnClickListener(this);

        // A missing extra yields 0, which is passed to requestThemeDetail without a check.
        int seq = getIntent().getIntExtra("themeSeq", 0);
        loadTheme(seq);

        ViewUtils.setStatusBarColor(this, R.color.black);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Outside debug builds, with no keyChecker, or for a key that does not complete the
        // sequence, only super handles the key. Otherwise DeveloperModeActivity is started first
        // and super still receives the key.
        if (!BuildConfig.DEBUG || keyChecker == null || !keyChecker.checkKey(keyCode)) {
            return super.onKeyDown(keyCode, event);
        }
        startActivity(new Intent(this, DeveloperModeActivity.class));
        return super.onKeyDown(keyCode, event);
    }

    private void loadTheme(int seq) {
        // The presenter is not kept. Replies that arrive while the activity is finishing, or that
        // isSuccess rejects, are dropped without any message.
        new CmsContentPresenter(this, new ResultCallback<String>() {
            public void onResult(final int requestID, String jsonData) {
                final CNJsonParser tvingJsonParser = new CNJsonParser();

                if(!isFinishing()) {

                    if (tvingJsonParser.isSuccess(jsonData)) {
                        tvingJsonParser.parseTheme(jsonData, listener);
                    }

                }
            }
        }).requestThemeDetail(seq);
    }

}
