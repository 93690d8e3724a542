/*
 * Shows one theme's detail screen. start() launches it only for a positive theme sequence.
 * onCreate binds the header views and asks CmsContentPresenter for that theme. A successful JSON
 * reply is parsed into a ThemeVo for listener, which fills the title, subtitle and header image
 * and adds one section view per recognised content type to contentsLayout, keeping the sections in
 * a list. Later configuration and orientation changes are forwarded to each stored section, and
 * the close button finishes the activity.
 */
package net.cj.cjhv.gs.tving.view.scaleup.vod;

import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;

import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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

public class VodThemeActivity extends VodBaseActivity implements View.OnClickListener{

    private TextView titleText;
    private TextView descText;
    private ImageView themeImage;
    private LinearLayout contentsLayout;

    /**
     * Holds the AdBannerListener sections that were built, in response order; stays null until a
     * response with at least one section arrives, so the rotation handlers do nothing before then.
     */
    private ArrayList sections = null;

    /**
     * Receives what parseTheme produces and ignores anything that is not a ThemeVo. Title and
     * subtitle are overwritten only when non-empty, so a blank field leaves the layout's own text
     * in place.
     */
    private CNJsonParser.ResultHandler listener = new CNJsonParser.ResultHandler() {

        @Override
        public void onResult(Object data) {    // 응답되면
            if(data instanceof ThemeVo) {
                final ThemeVo vo = (ThemeVo) data;

                if (!TextUtils.isEmpty(vo.title))
                    titleText.setText(vo.title);
                if (!TextUtils.isEmpty(vo.sub_title))
                    descText.setText(vo.sub_title);

                // Tablets get loadResized with fixed extra size arguments and other devices get
                // plain load. Both fall back to the default poster drawable.
                if (DeviceUtils.isTablet(VodThemeActivity.this))	//태블릿이면 태블릿 사이즈의 이미지를 받음.
                    ImageLoader.loadResized(VodThemeActivity.this, vo.body_image, "720", themeImage, R.drawable.scaleup_b_default_poster, 160, 229);
                else
                    ImageLoader.load(VodThemeActivity.this, vo.body_image, "720", themeImage, R.drawable.scaleup_b_default_poster);

                // A null or empty section list leaves sections untouched. Otherwise a new list
                // replaces any earlier one, so a second response would drop the references to
                // sections built before it.
                if (vo.sections != null && vo.sections.size() > 0) {
                    sections = new ArrayList();
                    for (ThemeVo.Sections sectionVo : vo.sections) {
                        // A section with no content type is skipped. A type that matches neither
                        // case below is skipped too, so the list only ever holds ThemeGridSection
                        // and ThemeListSection objects, in response order.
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

    /**
     * A sequence of 0 or below returns without launching anything. The "themeSeq" key must match
     * the one onCreate reads, which defaults to 0 when absent.
     */
    public static void start(Context context, int themeSeq) {
        if (themeSeq <= 0) {
            return;
        }
        Intent intent = new Intent(context, VodThemeActivity.class);
        intent.putExtra("themeSeq", themeSeq);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the close view is registered with this listener in onCreate, and clicks on any
        // other id do nothing.
        if (v.getId() == R.id.vodThemeClose) {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        // super runs first, then each stored section is asked to refresh, skipping null entries.
        // Before the theme response arrives, sections is null and nothing is refreshed.
        super.onConfigurationChanged(newConfig);
        if(sections != null){
            for(AdBannerListener sectionObj : (ArrayList<AdBannerListener>)sections) {
                if(sectionObj != null)
                    sectionObj.refresh();
            }
        }
    }

    @Override
    protected void onOrientationChanged(boolean isLandscape) {
        // Passes the landscape flag to every stored section, each read as an AdBannerListener
        // through the cast.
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
        setContentView(R.layout.scaleup_activity_home_theme);

        // These views must be bound before loadTheme runs, because listener writes into them when
        // the response comes back.
        titleText = (TextView) findViewById(R.id.vodThemeTitleText);
        descText = (TextView) findViewById(R.id.vodThemeDescText);
        themeImage = (ImageView) findViewById(R.id.vodThemeImage);
        contentsLayout = (LinearLayout) findViewById(R.id.contents);
        View close = findViewById(R.id.vodThemeClose);
        close.setOnClickListener(this);

        // If the extra is missing this is 0, and it is still passed to requestThemeDetail,
        // although start never sends such a value.
        int seq = getIntent().getIntExtra("themeSeq", 0);
        loadTheme(seq);

        ViewUtils.setStatusBarColor(this, R.color.black);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Release builds never check keys. In other builds, when a key checker is set, a matching
        // key sequence also opens the developer screen; the key is still passed to super in both cases.
        if (!BuildConfig.DEBUG || keyChecker == null || !keyChecker.checkKey(keyCode)) {
            return super.onKeyDown(keyCode, event);
        }
        startActivity(new Intent(this, DeveloperModeActivity.class));
        return super.onKeyDown(keyCode, event);
    }

    private void loadTheme(int seq) {
        // A presenter is created for this one request and not kept. Its callback drops a reply
        // that arrives while the activity is finishing, and drops without any message a reply that
        // isSuccess rejects, so the screen keeps its layout defaults.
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
