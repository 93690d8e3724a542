/*
 * Runs the kids-mode home screen: a row of five tabs whose content view is rebuilt in one shared
 * container on each selection, behind a ticket check. onCreate skips the server check when a
 * broadcast ticket is cached in preferences; otherwise it requests valid tickets. Once a ticket
 * passes, both paths read the intent, select the tab, and may open a detail activity or start
 * playback. Playback is held back while a kids timer is on with zero time left, and onResume
 * retries it. The settings, purchase and confirm screens report back through onActivityResult,
 * which can reload tickets, refresh views or close the activity.
 */
package net.cj.cjhv.gs.tving.view.scaleup.kids;

import net.cj.cjhv.gs.tving.common.components.CNDialog;

import net.cj.cjhv.gs.tving.view.scaleup.common.DialogFactory;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.view.scaleup.AdBannerListener;
import net.cj.cjhv.gs.tving.view.scaleup.BaseScaleupActivity;
import com.ralromex.web.legacy.ScaleupWebActivity;
import net.cj.cjhv.gs.tving.view.scaleup.vo.KidsMovieRecommendVo;
import net.cj.cjhv.gs.tving.view.scaleup.vo.MyValidTicketListVo;

import helper.KidsContentTypes;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;

import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.analytics.GaTracker;
import sd.PlaybackManager;
import net.cj.cjhv.gs.tving.view.scaleup.common.Navigator;
import net.cj.cjhv.gs.tving.view.scaleup.pick.ContentType;

import kidsview.KidsMovieView;
import kidsview.KidsRecommendView;
import kidsview.KidsThemeView;
import kidsview.KidsCharacterView;
import kidsview.KidsCreatorView;

import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;

import net.cj.cjhv.gs.tving.common.util.DeviceUtils;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import util.LogUtils;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;

import net.cj.cjhv.gs.tving.presenter.CmsContentPresenter;

import net.cj.cjhv.gs.tving.network.account.LoginManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
public class KidsModeActivity extends BaseScaleupActivity {

    /**
     * Action broadcast locally by this activity and by KidsModeDetailActivity each time one is
     * created, so receivers learn that kids mode was entered.
     */
    public static String ENTRY_ACTION = "net.cj.cjhv.gs.tving.view.scaleup.kidsmode.entry";

    private View buttonsLayout;

    private View exitLayout;
    private View settingLayout;

    private View recommendLayout;
    private View characterLayout;
    private View creatorLayout;
    private View movieLayout;
    private View themeLayout;

    private LinearLayout kidsContentLayout;

    private TextView recommendText;
    private TextView characterText;
    private TextView creatorText;
    private TextView movieText;
    private TextView themeText;

    /**
     * Index of the shown tab, from 0 (recommend) to 4 (theme), as mapped in handleIncomingIntent
     * and onClick; onActivityResult reads it to decide whether to refresh the recommend view.
     */
    private int selectedTab = 0;

    /**
     * Holds the last dialog built by showTicketRequiredDialog.
     */
    private CNDialog ticketDialog = null;

    /**
     * Screen-history prefix taken from the intent or set by setHistoryPath; it is passed to the
     * tab views and detail activities and is prepended to tracked page names.
     */
    private String historyPath;

    /**
     * Kept so onActivityResult can refresh them after a settings change; each is replaced whenever
     * its tab is selected again and stays set while another tab is shown.
     */
    private KidsRecommendView recommendView = null;
    private KidsMovieView movieView = null;

    /**
     * Cleared by the first onResume; from then on, a resume recreates ticketManager if it is still
     * null.
     */
    private boolean firstResume = true;
    /**
     * Becomes true once a ticket is confirmed, either from preferences or from the server
     * response; until then onNewIntent stores new intents without acting on them.
     */
    private boolean ticketChecked = false;

    /**
     * Obtained and registered only after a valid ticket is found; released in onDestroy.
     */
    private PlaybackManager ticketManager;

    /**
     * Made visible while the valid-ticket request runs and hidden when its response arrives.
     */
    private FrameLayout progressArea;
    /**
     * Set when startPlayer refuses to play because the kids timer has run out; onResume clears it
     * and replays the intent if the timer now allows playback.
     */
    private boolean timerBlocked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.scaleup_activity_kids_mode);

        bindViews();

        // A non-empty cached broadcast ticket counts as already valid, so the intent is handled at
        // once. An empty value starts the server check instead, and that check calls
        // handleIncomingIntent itself when the tickets pass.
        String ticket = PrefUtil.getString("BROADCAST_TICKET", "");
        if (ticket.equals("")) {
            loadValidTickets();
        } else {
            ticketChecked = true;
            handleIncomingIntent();
            ticketManager = PlaybackManager.getInstance();
            ticketManager.register(this);
        }

        // Sent in both branches, so it goes out before an asynchronous ticket check has finished.
        Intent intent = new Intent(ENTRY_ACTION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // handleIncomingIntent reads getIntent(), so without setIntent the old launch extras would
        // be replayed.
        setIntent(intent);

        if (ticketChecked) {
            String ticket = PrefUtil.getString("BROADCAST_TICKET", "");
            if (!ticket.equals("")) {
                handleIncomingIntent();
            } else {
                showTicketRequiredDialog();
            }
        }
    }

    /**
     * Reads the launch intent, selects the requested tab, and may then open a detail screen and/or
     * start playback. It uses getIntent(), which onNewIntent updates with setIntent, so a new
     * intent's extras are used.
     */
    private void handleIncomingIntent() {
        Intent intent = getIntent();

        String viewType = intent.getStringExtra("KIDS_SELECT_VIEW");
        String contentCode = intent.getStringExtra("KIDS_CONTENT_CODE");
        String playCode = intent.getStringExtra("KIDS_PLAY_CODE");
        String playCategory = intent.getStringExtra("KIDS_CATEGORY_CODE");
        KidsMovieRecommendVo recommend = (KidsMovieRecommendVo) intent.getSerializableExtra("KIDS_RECOMMEND_MOVIE");
        CNMovieInfo movie = (CNMovieInfo) intent.getSerializableExtra("KIDS_MOVIE");
        String sortType = intent.getStringExtra("KIDS_SORT_TYPE");
        historyPath = intent.getStringExtra("KIDS_HISTORY");

        // Maps the requested view to a tab index, and any missing or unknown value falls back to
        // tab 0. A missing value is also rewritten to RECOMMEND so the equals checks below never
        // meet null. Example: KIDS_SELECT_VIEW equal to THEME gives tab 4.
        if (viewType == null) {
            viewType = KidsContentTypes.RECOMMEND;
            selectedTab = 0;
        } else if (viewType.equals(KidsContentTypes.CHARACTER)) {
            selectedTab = 1;
        } else if (viewType.equals(KidsContentTypes.CREATOR)) {
            selectedTab = 2;
        } else if (viewType.equals(KidsContentTypes.MOVIE)) {
            selectedTab = 3;
        } else if (viewType.equals(KidsContentTypes.THEME)) {
            selectedTab = 4;
        } else {
            selectedTab = 0;
        }

        selectTab(selectedTab);

        // A non-empty content code opens a detail screen. Every view type except movie opens
        // KidsModeDetailActivity. For movie, KidsMovieDetailActivity is opened, with the recommend
        // object preferred over the movie object; if neither object is present, a movie code opens
        // nothing.
        if (contentCode != null && !contentCode.equals("")) {
            if (!viewType.equals(KidsContentTypes.MOVIE)) {
                Intent detailIntent = new Intent(this, KidsModeDetailActivity.class);
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                detailIntent.putExtra("KIDS_CONTENT_TYPE", viewType);
                detailIntent.putExtra("KIDS_CONTENT_CODE", contentCode);
                detailIntent.putExtra("KIDS_HISTORY", historyPath);
                startActivity(detailIntent);
            } else if (recommend != null) {
                Intent detailIntent = new Intent(this, KidsMovieDetailActivity.class);
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                detailIntent.putExtra("KIDS_RECOMMEND_MOVIE", recommend);
                detailIntent.putExtra("KIDS_SORT_TYPE", "new");
                detailIntent.putExtra("KIDS_HISTORY", historyPath);
                startActivity(detailIntent);
            } else if (movie != null) {
                Intent detailIntent = new Intent(this, KidsMovieDetailActivity.class);
                detailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                detailIntent.putExtra("KIDS_MOVIE", movie);
                detailIntent.putExtra("KIDS_SORT_TYPE", "new");
                detailIntent.putExtra("KIDS_HISTORY", historyPath);
                startActivity(detailIntent);
            }
        }

        // For non-movie views, playback is requested when either a play code or a category is
        // given, after any detail activity has been started. The sort type defaults to "viewWeek".
        if (!viewType.equals(KidsContentTypes.MOVIE)) {
            if (playCode != null || playCategory != null) {
                if (sortType == null) {
                    sortType = "viewWeek";
                }
                startPlayer(viewType, playCode, playCategory, sortType);
            }
        }
    }

    /**
     * Looks up the views of scaleup_activity_kids_mode and routes clicks on both each tab
     * container and its label to onClick, so tapping either one selects the same tab. It must run
     * before selectTab or loadValidTickets, which use these fields.
     */
    private void bindViews() {
        progressArea = (FrameLayout) findViewById(R.id.progressArea);

        exitLayout = findViewById(R.id.layout_exit);
        settingLayout = findViewById(R.id.layout_setting);
        recommendLayout = findViewById(R.id.layout_recommend);
        characterLayout = findViewById(R.id.layout_character);
        creatorLayout = findViewById(R.id.layout_creator);
        movieLayout = findViewById(R.id.layout_movie);
        themeLayout = findViewById(R.id.layout_theme);

        exitLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        recommendLayout.setOnClickListener(this);
        characterLayout.setOnClickListener(this);
        creatorLayout.setOnClickListener(this);
        movieLayout.setOnClickListener(this);
        themeLayout.setOnClickListener(this);

        kidsContentLayout = (LinearLayout) findViewById(R.id.layout_kids_content);

        recommendText = (TextView) findViewById(R.id.txt_recommend);
        characterText = (TextView) findViewById(R.id.txt_character);
        creatorText = (TextView) findViewById(R.id.txt_creator);
        movieText = (TextView) findViewById(R.id.txt_movie);
        themeText = (TextView) findViewById(R.id.txt_theme);

        recommendText.setOnClickListener(this);
        characterText.setOnClickListener(this);
        creatorText.setOnClickListener(this);
        movieText.setOnClickListener(this);
        themeText.setOnClickListener(this);

        buttonsLayout = findViewById(R.id.layout_buttons);

        ViewUtils.applyScale(buttonsLayout);
    }

    /**
     * Shows the progress area, asks the server for the user's valid tickets and parses the JSON
     * with parseResultAsync. A failed response, or a parse result of the wrong type, finishes the
     * activity; a parsed list goes to handleValidTickets. ticketChecked is set only after the list
     * has been handled. onActivityResult calls this again when the purchase page returns OK.
     */
    @SuppressLint("HandlerLeak")
    private void loadValidTickets() {
        progressArea.setVisibility(View.VISIBLE);

        CmsContentPresenter request = new CmsContentPresenter(this, new ResultCallback<String>() {
            @Override
            public void onResult(int requestCode, String jsonData) {
                progressArea.setVisibility(View.GONE);
                CNJsonParser apiClient = new CNJsonParser();
                if (apiClient.isSuccess(jsonData)) {
                    apiClient.parseResultAsync(jsonData, MyValidTicketListVo.class, new CNJsonParser.ResultHandler() {
                        @Override
                        public void onResult(Object object) {
                            if (object instanceof  MyValidTicketListVo) {
                                MyValidTicketListVo ticketListVo = (MyValidTicketListVo) object;
                                handleValidTickets(ticketListVo);
                                ticketChecked = true;
                            } else {
                                finish();
                            }
                        }
                    });
                } else {
                    finish();
                }
            }
        });
        request.requestValidTickets();
    }

    /**
     * Resets all five tabs to unselected with the small text style and clears the content
     * container. It then builds a fresh view for the chosen tab, marks that tab selected with the
     * large style and sends a page-tracking event. An index outside 0 to 4 leaves every tab
     * unselected and the container empty.
     */
    private void selectTab(int type) {
        selectedTab = type;
        recommendLayout.setSelected(false);
        characterLayout.setSelected(false);
        creatorLayout.setSelected(false);
        movieLayout.setSelected(false);
        themeLayout.setSelected(false);

        if (DeviceUtils.isTablet(CNApplication.getAppContext())) {
            recommendText.setTextAppearance(R.style.scaleup_font_kids_11_B2923F_tablet);
            characterText.setTextAppearance(R.style.scaleup_font_kids_11_B2923F_tablet);
            creatorText.setTextAppearance(R.style.scaleup_font_kids_11_B2923F_tablet);
            movieText.setTextAppearance(R.style.scaleup_font_kids_11_B2923F_tablet);
            themeText.setTextAppearance(R.style.scaleup_font_kids_11_B2923F_tablet);
        } else {
            recommendText.setTextAppearance(R.style.scaleup_font_kids_11_B2923F);
            characterText.setTextAppearance(R.style.scaleup_font_kids_11_B2923F);
            creatorText.setTextAppearance(R.style.scaleup_font_kids_11_B2923F);
            movieText.setTextAppearance(R.style.scaleup_font_kids_11_B2923F);
            themeText.setTextAppearance(R.style.scaleup_font_kids_11_B2923F);
        }
        // Because the old children are removed, each tab switch recreates its view from scratch,
        // even when the same tab is chosen again.
        kidsContentLayout.removeAllViews();

        if (type == 0) {
            recommendLayout.setSelected(true);
            if (DeviceUtils.isTablet(CNApplication.getAppContext())) {
                recommendText.setTextAppearance(R.style.scaleup_font_kids_14_2b1f00_tablet);
            } else {
                recommendText.setTextAppearance(R.style.scaleup_font_kids_14_2b1f00);
            }
            recommendView = new KidsRecommendView(this, historyPath);
            // Only the recommend view is given a reference to this activity.
            recommendView.setKidsModeActivity(this);
            kidsContentLayout.addView(recommendView);

            trackPage("추천");
        } else if (type == 1) {
            characterLayout.setSelected(true);
            if (DeviceUtils.isTablet(CNApplication.getAppContext())) {
                characterText.setTextAppearance(R.style.scaleup_font_kids_14_2b1f00_tablet);
            } else {
                characterText.setTextAppearance(R.style.scaleup_font_kids_14_2b1f00);
            }
            KidsCharacterView characterView = new KidsCharacterView(this, historyPath);
            kidsContentLayout.addView(characterView);

            trackPage("캐릭터");
        } else if (type == 2) {
            creatorLayout.setSelected(true);
            if (DeviceUtils.isTablet(CNApplication.getAppContext())) {
                creatorText.setTextAppearance(R.style.scaleup_font_kids_14_2b1f00_tablet);
            } else {
                creatorText.setTextAppearance(R.style.scaleup_font_kids_14_2b1f00);
            }
            KidsCreatorView creatorView = new KidsCreatorView(this, historyPath);
            kidsContentLayout.addView(creatorView);

            trackPage("크리에이터");
        } else if (type == 3) {
            movieLayout.setSelected(true);
            if (DeviceUtils.isTablet(CNApplication.getAppContext())) {
                movieText.setTextAppearance(R.style.scaleup_font_kids_14_2b1f00_tablet);
            } else {
                movieText.setTextAppearance(R.style.scaleup_font_kids_14_2b1f00);
            }
            // Unlike the other tabs, the movie view receives the full breadcrumb title instead of
            // the raw history path. For example, history "Home" gives "Home > 키즈모드 > 키즈영화".
            String title = buildTitle("키즈영화");
            movieView = new KidsMovieView(this, title);
            kidsContentLayout.addView(movieView);

            trackPage("키즈영화");
        } else if (type == 4) {
            themeLayout.setSelected(true);
            if (DeviceUtils.isTablet(CNApplication.getAppContext())) {
                themeText.setTextAppearance(R.style.scaleup_font_kids_14_2b1f00_tablet);
            } else {
                themeText.setTextAppearance(R.style.scaleup_font_kids_14_2b1f00);
            }
            KidsThemeView themeView = new KidsThemeView(this, historyPath);
            kidsContentLayout.addView(themeView);

            trackPage("테마관");
        }

        // Must run after the selection flags are set, because it reads each tab's selected state.
        updateTabStyles();
    }

    /**
     * Sizes each tab label from the selected flag of its container: 23 when selected and 18
     * otherwise on tablets, 14 and 11 on phones, with 107 or 73 and -1 as the other arguments.
     * refreshChildren also calls it, so the sizes are reapplied after a screen-mode change.
     */
    private void updateTabStyles() {
        if (DeviceUtils.isTablet(CNApplication.getAppContext())) {
            ViewUtils.applyTextSize(recommendText, 107, -1, (recommendLayout.isSelected() ? 23 : 18));
            ViewUtils.applyTextSize(characterText, 107, -1, (characterLayout.isSelected() ? 23 : 18));
            ViewUtils.applyTextSize(creatorText, 107, -1, (creatorLayout.isSelected() ? 23 : 18));
            ViewUtils.applyTextSize(movieText, 107, -1, (movieLayout.isSelected() ? 23 : 18));
            ViewUtils.applyTextSize(themeText, 107, -1, (!themeLayout.isSelected() ? 18 : 23));
        } else {
            ViewUtils.applyTextSize(recommendText, 73, -1, (recommendLayout.isSelected() ? 14 : 11));
            ViewUtils.applyTextSize(characterText, 73, -1, (characterLayout.isSelected() ? 14 : 11));
            ViewUtils.applyTextSize(creatorText, 73, -1, (creatorLayout.isSelected() ? 14 : 11));
            ViewUtils.applyTextSize(movieText, 73, -1, (movieLayout.isSelected() ? 14 : 11));
            ViewUtils.applyTextSize(themeText, 73, -1, (!themeLayout.isSelected() ? 11 : 14));
        }
    }

    /**
     * Joins historyPath, the kids-mode label and the given text with " > ", then sends the result
     * as a screen view and appends it to the app's screen history. Example: an empty history and
     * the text "캐릭터" give "키즈모드 > 캐릭터"; empty text drops the last segment.
     */
    private void trackPage(String text) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(historyPath)) {
            sb.append(historyPath);
            sb.append(" > 키즈모드");
        } else {
            sb.append("키즈모드");
        }

        if (!TextUtils.isEmpty(text)) {
            sb.append(" > ");
            sb.append(text);
        }

        String trackPageName = sb.toString();

        GaTracker.sendScreen(trackPageName);

        CNApplication.getScreenHistory().add(trackPageName);

        LogUtils.debug("ga log : " + trackPageName);
    }

    /**
     * Builds the same breadcrumb string as trackPage but only returns it, without sending a
     * tracking event.
     */
    private String buildTitle(String text) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(historyPath)) {
            sb.append(historyPath);
            sb.append(" > 키즈모드");
        } else {
            sb.append("키즈모드");
        }

        if (!TextUtils.isEmpty(text)) {
            sb.append(" > ");
            sb.append(text);
        }

        return sb.toString();
    }

    /**
     * Goes ahead only when the list is non-empty and PriceFormatter.isValid accepts it. It then
     * handles the intent and registers with PlaybackManager, as the cached-ticket branch of
     * onCreate does. A null, empty or rejected list shows the ticket dialog. Exceptions are
     * printed and swallowed, which leaves the screen as it was.
     */
    private void handleValidTickets(MyValidTicketListVo vo) {
        try {
            if (vo != null && vo.VALIDTICKETLIST != null && !vo.VALIDTICKETLIST.isEmpty()) {
                if (PriceFormatter.isValid(vo)) {
                    handleIncomingIntent();
                    ticketManager = PlaybackManager.getInstance();
                    ticketManager.register(this);
                } else {
                    showTicketRequiredDialog();
                }
            } else {
                showTicketRequiredDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the confirm screen. onActivityResult opens settings only when this screen returns
     * RESULT_OK under request 10005.
     */
    private void openConfirmActivity() {
        Intent intent = new Intent(this, KidsConfirmActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 10005);
    }

    /**
     * When settings return RESULT_OK under request 1110, onActivityResult refreshes the recommend
     * and movie views.
     */
    private void openSettings() {
        Intent intent = new Intent(this, KidsSettingActivity.class);
        startActivityForResult(intent, 1110);
    }

    /**
     * Changes the prefix used by tab views and tracking built afterwards; views that already exist
     * keep the value they were given.
     */
    public void setHistoryPath(String path) {
        historyPath = path;
    }

    /**
     * Builds a dialog asking for a kids ticket and shows nothing if the factory returns null. For
     * dialog type 55, button 52 opens the purchase page in a web activity under request 1200,
     * whose OK result reloads tickets, and any other button finishes the activity. Touching
     * outside the dialog does not dismiss it.
     */
    public void showTicketRequiredDialog() {
        CNDialog ticketDialog = DialogFactory.create(
            KidsModeActivity.this,
            55,
            1,
            getResources().getString(R.string.scaleup_common_need_kids_use_ticket),
            getResources().getString(R.string.scaleup_common_cancel),
            getResources().getString(R.string.scaleup_common_ok),
            false,
            0,
            true
        );
        if (ticketDialog == null) {
            return;
        }
        this.ticketDialog = ticketDialog;
        ticketDialog.setOnDialogResultListener(new DialogResultListener() {
            @Override
            public void onDialogResult(int dialogType, int button) {
                if (dialogType == 55) {
                    if (button == 52) {
                        Intent intent = new Intent(KidsModeActivity.this, ScaleupWebActivity.class);
                        intent.putExtra("setURL", UrlBuilder.getPurchaseUrl());
                        intent.putExtra("setTitle", getResources().getString(R.string.product_title));
                        intent.putExtra("setPage", "purchase");
                        startActivityForResult(intent, 1200);
                    } else {
                        finish();
                    }
                }
            }
        });
        ticketDialog.uiDrawMsgBox();
        ticketDialog.show();
        ticketDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Called from handleIncomingIntent and public for other callers. Once the timer and watch
     * checks pass, it hands the code and history path to Navigator.openContent with a content type
     * chosen from the kids type.
     */
    public void startPlayer(String type, String code, String category, String sortType) {
        // A running kids timer with no time left blocks playback; onResume retries it.
        if (PrefUtil.getBoolean("KIDS_TIMER_YN", false) && PrefUtil.getInt("KIDS_TIMER_DURATION", 0) == 0) {
            timerBlocked = true;
            return;
        }

        // Playback needs ensureWatchAllowed() from the base class; when it fails, the request is dropped
        // without setting timerBlocked.
        if (!ensureWatchAllowed()) {
            return;
        }

        if (type.equals(KidsContentTypes.CLIP)) {
            Navigator.openContent(this, ContentType.CLIP, code, historyPath);
        } else if (type.equals(KidsContentTypes.MOVIE)) {
            Navigator.openContent(this, ContentType.MOVIE, code, historyPath);
        } else {
            // Types other than clip and movie play as an episode in the player the kids home opens.
            Navigator.openContent(this, ContentType.VOD, code, historyPath);
        }
    }

    /**
     * Rescales the tab row, reapplies the label sizes, then passes the new full-screen flag to
     * each content child that implements AdBannerListener; other children are skipped.
     */
    @Override
    protected void refreshChildren(boolean fullScreen) {
        ViewUtils.applyScale(buttonsLayout);

        updateTabStyles();

        if (kidsContentLayout != null) {
            int childCount = kidsContentLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View childView = kidsContentLayout.getChildAt(i);
                if (childView instanceof AdBannerListener) {
                    ((AdBannerListener) childView).onScreenModeChanged(fullScreen);
                }
            }
        }
    }

    @Override
    public void onScreenTitle(String title) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Tablets are asked for user-landscape orientation on every resume.
        if (DeviceUtils.isTablet(CNApplication.getAppContext())) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        }

        refreshScreenState();

        // A logged-out user closes the screen, but the rest of this method still runs in this
        // call.
        if (!LoginManager.isLoggedIn()) {
            finish();
        }

        // From the second resume on, a missing manager is fetched from
        // PlaybackManager.getInstance().
        if (!firstResume && ticketManager == null) {
            ticketManager = PlaybackManager.getInstance();
        }

        if (firstResume) {
            firstResume = false;
        }

        // Retries an intent whose playback the timer blocked. If the timer is off, or on with time
        // left, the whole intent is replayed, including tab selection. If the timer is still at
        // zero, the flag stays cleared and nothing is replayed until startPlayer blocks again.
        if (timerBlocked) {
            timerBlocked = false;
            if (!PrefUtil.getBoolean("KIDS_TIMER_YN", false)) {
                handleIncomingIntent();
            } else if (PrefUtil.getBoolean("KIDS_TIMER_YN", false) && PrefUtil.getInt("KIDS_TIMER_DURATION", 0) > 0) {
                handleIncomingIntent();
            }
        }
    }

    /**
     * Dispatches by request code. Settings (1110) and 10007 pass RESULT_OK on to this activity's
     * caller, and 1110 also refreshes the recommend view when tab 0 is shown and the movie view if
     * one was ever built. Purchase (1200) reloads tickets on OK and finishes otherwise. Confirm
     * (10005) opens settings on OK, and 1100 finishes on any non-OK result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode == 1100) {
            if (resultCode != Activity.RESULT_OK) {
                finish();
            }
        } else if (requestCode == 1110) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);

                if (selectedTab == 0) {
                    if (recommendView != null) {
                        recommendView.refreshContents();
                    }
                }

                if (movieView != null) {
                    movieView.reloadMovies();
                }
            }
        } else if (requestCode == 10007) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK);
            }
        } else if (requestCode == 1200) {
            if (resultCode == Activity.RESULT_OK) {
                loadValidTickets();
            } else {
                finish();
            }
        } else if (requestCode == 10005) {
            if (resultCode == Activity.RESULT_OK) {
                openSettings();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Exit finishes the activity, and setting goes through the confirm screen first. Each tab
        // container or label selects its tab index, rebuilding the content even if that tab is
        // already shown.
        super.onClick(v);

        switch (v.getId()) {
            case R.id.layout_exit:
                finish();
                break;
            case R.id.layout_setting:
                openConfirmActivity();
                break;
            case R.id.layout_recommend:
            case R.id.txt_recommend:
                selectTab(0);
                break;
            case R.id.layout_character:
            case R.id.txt_character:
                selectTab(1);
                break;
            case R.id.layout_creator:
            case R.id.txt_creator:
                selectTab(2);
                break;
            case R.id.layout_movie:
            case R.id.txt_movie:
                selectTab(3);
                break;
            case R.id.layout_theme:
            case R.id.txt_theme:
                selectTab(4);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the playback manager only if one was obtained, which happens after a valid
        // ticket or on a later resume.
        if (ticketManager != null) {
            ticketManager.release();
        }
    }
}
