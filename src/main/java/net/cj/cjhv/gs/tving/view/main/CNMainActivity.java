/*
 * Builds the home screen as a vertical stack of category sections listed by a home exposure
 * request, and handles the screen's exit, login and Cast behavior. The first body load is diverted
 * into onRefresh, which requests exposure info, sometimes after a TTV status check.
 * onReceiveHomeInfo3 then refills the cached category lists and calls loadBodyData2 again, which
 * builds the sections through createCategoryView. bodyViews and loadCompleteFlags are parallel
 * arrays: each section's completion listener sets its flag and calls addBodyData, which stops the
 * spinners once all flags are true. onResume picks a full rebuild or a partial reload from a
 * change in login state.
 */
package net.cj.cjhv.gs.tving.view.main;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.SessionManagerListener;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.brilavik.cjenm.view.AdBanner_View;
import com.ralromex.player.util.PlayerLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.callback.DialogResultListener;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.config.AppConfig;
import net.cj.cjhv.gs.tving.common.data.CNAppCategoryInfo;
import net.cj.cjhv.gs.tving.common.data.CNHomeExposureInfo;
import net.cj.cjhv.gs.tving.common.data.CNPopupBannerInfo;
import net.cj.cjhv.gs.tving.common.data.CNTTVInfo;
import net.cj.cjhv.gs.tving.common.util.ActivityHelper;
import net.cj.cjhv.gs.tving.common.util.AnalyticsHelper;
import net.cj.cjhv.gs.tving.common.util.ContentLauncher;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtils;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;
import net.cj.cjhv.gs.tving.network.ApiRequester;
import net.cj.cjhv.gs.tving.data.BannerDataManager;
import net.cj.cjhv.gs.tving.network.EpisodeRequest;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.BaseDrawerActivity;
import net.cj.cjhv.gs.tving.view.chatbot.ChatBotIconButton;
import net.cj.cjhv.gs.tving.view.commonview.dialog.MessageDialog;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.dialog.CommonDialog;
import net.cj.cjhv.gs.tving.view.dialog.CouponSuggestDialog;
import net.cj.cjhv.gs.tving.view.main.category.BaseballCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.CategoryView;
import net.cj.cjhv.gs.tving.view.main.category.FixedCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.GoodCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.MarketingCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.NewMovieCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.OnAirCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.PayCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.PayFiveCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.PopProgCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.Smr3ssCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.SmrCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.T13CategoryView;
import net.cj.cjhv.gs.tving.view.main.category.T17CategoryView;
import net.cj.cjhv.gs.tving.view.main.category.T18CategoryView;
import net.cj.cjhv.gs.tving.view.main.category.T18NCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.T20CategoryView;
import net.cj.cjhv.gs.tving.view.main.category.T21CategoryView;
import net.cj.cjhv.gs.tving.view.main.category.T2NCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.T30CategoryView;
import net.cj.cjhv.gs.tving.view.main.category.TvingTvCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.UpdateProgCategoryView;
import net.cj.cjhv.gs.tving.view.main.category.UserCategoryView;
import net.cj.cjhv.gs.tving.view.main.popup.CNAnnouncementActivity;
import net.cj.cjhv.gs.tving.view.player.googlecast.GoogleCastInstallDialog;

/**
 * This activity is handed to the interstitial object and to each AdBanner_View through
 * setManAdListner and setInterstitalListener, and the a and b overrides near the end implement
 * those two interfaces. onRefresh serves the body's pull-to-refresh.
 */
public class CNMainActivity extends BaseDrawerActivity implements SwipeRefreshLayout.OnRefreshListener, com.brilavik.cjenm.d.a_2,
        com.brilavik.cjenm.d.b {

    protected static boolean unusedFlag = false;
    /**
     * These error codes are compared only in showErrorMsg, which turns each one into a log label.
     * A code of 0 is logged as success, and any other value falls through silently.
     */
    private final int networkErrorCode = -100;
    private final int manServerErrorCode = -200;
    private final int manErrorCode = -300;
    private final int badRequestErrorCode = -400;
    private final int noAdInfoErrorCode = -500;
    private final int noAdErrorCode = -600;
    private final int adInterstitialHideCode = -3000;
    private final int homeExposureRequestCode = 3001; // 요청코드 - 홈 노출 정보 요청
    private final int ttvStatusRequestCode = 7001; // 요청코드 - TTV 유무 확인
    /**
     * Also tags the push token registration sent from loadBodyData2; loginProcessorCallback parses
     * a reply only when it carries this code.
     */
    private final int loginRequestCode = 7007; // 요청코드 - 로그인 처리
    /**
     * Both values are 2. adInsertIndex starts from defaultPosition, and every rebuild in
     * loadBodyData2 resets it to initialAdIndex before moving it just past the last T2N section,
     * if there is one.
     */
    private final int initialAdIndex = 2;
    private final int defaultPosition = 2;
    private ProgressBar progressBar;
    private SwipeRefreshLayout bodyRefreshLayout;
    private LinearLayout bodyItemsLayout;
    /**
     * Each array has one slot per entry of the list used in the last build, so both share a length
     * or are both null. A flag turns true when its section reports completion or when no view
     * could be made, and a null flag counts as not yet loaded.
     */
    private CategoryView[] bodyViews;
    private Boolean[] loadCompleteFlags;
    private ArrayList<CNAppCategoryInfo> categoryList = null;

    private int adInsertIndex = defaultPosition;

    private ApiRequester homeRequest = null;

    /**
     * Built in onCreate with loginProcessorCallback; loadBodyData2 uses it to register the push
     * token after the last section is created.
     */
    protected BannerDataManager requestManager;

    /**
     * Its vertical offset drives the backdrop colour set up in loadBackdrop2, and scrollToTop
     * scrolls it back to the top.
     */
    private WorkaroundNestedScrollView bodyScrollView;

    /**
     * Holds the exit dialog from showFinishDialog so the configuration and multi-window callbacks
     * can resize or close it. The cancel button and the direct-exit path set it back to null.
     */
    MessageDialog messageDialog;

    private DownloadManager downloadService;
    private LoginManager accountManager;

    /**
     * Created once by createSDKLayout and reused for every rebuild. onConfigurationChanged
     * reapplies getAdLayoutParams so its height follows the new screen width.
     */
    private CategoryView adMezzoLayout;

    /**
     * Holds the login state at the last build. onResume compares it with the current state to
     * choose between a full rebuild and a partial reload.
     */
    private boolean wasLoggedIn = false;

    public boolean pendingRedirect = false; // 로그인 후 이용권 페이지로 이동하기 위한 플래그
    public String redirectUrl = "";

    public final String GA_TYPE_HOME_SEARCH = "/tvinghome/gnb/search"; // 홈 검색 버튼 GA 액션

    private com.brilavik.cjenm.view.a_2 interstitialAd = null;

    /**
     * Added to the session manager in onResume and removed in onPause.
     */
    private SessionManagerListener<CastSession> sessionListener = new CastSessionListener();

    private CastStateListener castStateListener;

    /**
     * The first loadBodyData2 pass sees true, clears it and calls onRefresh instead of building
     * sections from the caches.
     */
    private boolean firstBodyLoad = true;

    private ActivityHelper layoutMode = null;
    private MediaRouteButton mediaRouteButton = null;
    /**
     * Static, so the reference is shared by all instances of this activity. It is assigned only in
     * onCreate, and only when AppConfig.castEnabled holds.
     */
    private static CastContext castContext;
    private CastSession castSession;

    /**
     * The first onResume only checks for a coupon suggestion, because onCreate has just started a
     * full load; later resumes refresh the body.
     */
    private boolean firstResume = true;

    private ChatBotIconButton chatBotButton;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only when ActivityHelper reports a layout change does this rescale the body, give the ad
        // section a height for the new width and relay out the exit dialog. layoutMode stays null
        // until the end of onCreate, so the branch is skipped before then.
        if (layoutMode != null && layoutMode.hasLayoutChanged(this)) {
            ViewUtils.applyScale(1, findViewById(R.id.LL_MAIN_BODY_ITEMS));

            if (adMezzoLayout != null) {
                adMezzoLayout.setLayoutParams(getAdLayoutParams());
            }

            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.updateLayout();
            }
        }

        // Runs on every configuration change while the exit dialog is showing, whether or not the
        // layout changed.
        if (messageDialog != null && messageDialog.isShowing()) {
            messageDialog.updateAdLayout();
        }
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        // Entering multi-window mode closes a showing exit dialog; leaving it changes nothing
        // here.
        if (isInMultiWindowMode) {
            if (messageDialog != null && messageDialog.isShowing()) {
                messageDialog.dismiss();
            }
        }
    }

    /**
     * Returns true only when Play services report SUCCESS. Any other status shows the install
     * dialog. That status, or any exception, clears AppConfig.castEnabled in the finally block,
     * which turns off the Cast setup in onCreate and loadBackdrop2.
     */
    private boolean checkGooglePlayServicesAvailable() {
        boolean success = true;
        Logger.d(">> checkGooglePlayServiceAvailabe()");
        try {
            int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
            if (status != ConnectionResult.SUCCESS) {
                success = false;
            } else if (GoogleApiAvailability.getInstance().isUserResolvableError(status)) {
                success = false;
            }

            if (!success) {
                showPlayServiceInstallDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        } finally {
            if (!success) {
                AppConfig.castEnabled = false;
            }
        }
        return success;
    }

    /**
     * The dialog is skipped while PREF_NO_MORE_GOOGLE_PLAY_SERVICE_INSTALL_RECOMMENDATION is true.
     * The preference is read with a default of false, so the dialog shows until that preference is
     * stored as true.
     */
    private void showPlayServiceInstallDialog() {
        if (!PrefUtil.getBoolean("PREF_NO_MORE_GOOGLE_PLAY_SERVICE_INSTALL_RECOMMENDATION", false)) {
            new GoogleCastInstallDialog(this).show();
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters in onCreate. The Play services check can clear AppConfig.castEnabled
        // before the Cast setup reads it, and initViews must bind bodyScrollView before
        // loadBackdrop2 attaches listeners to it. layoutMode is created last.
        Logger.i(">> onCreate()");

        super.onCreate(savedInstanceState);

        boolean gplayza = checkGooglePlayServicesAvailable();
        PrefUtil.put("PREF_MOBILE_NETWORK_NOTICE", true);
        PrefUtil.remove("PREF_CATCHON_PAKAGEATTR");

        // Baseline for the login comparison in onResume, taken before the body is first built.
        wasLoggedIn = LoginManager.isLoggedIn();
        // Binds the views, posts the first body load and requests the popup banner. loadBackdrop2
        // further down depends on the views bound here.
        initViews();
        onStartSetup();
        onEndSetup();

        downloadService = DownloadManager.getInstance();
        accountManager = new LoginManager(this);

        // Created after initViews. The first posted body pass returns early through onRefresh, so
        // push registration can only happen in a later pass, after this assignment.
        requestManager = new BannerDataManager(this, loginProcessorCallback);

        // Cast wiring is skipped entirely when castEnabled is false. The state listener created
        // here is registered only in onResume. On NO_DEVICES_AVAILABLE it hides the route button;
        // on any other state it shows the button and rechecks routes. A failure is logged and
        // leaves castStateListener null, which onResume checks before adding it.
        if (AppConfig.castEnabled) {
            try {
                castContext = CastContext.getSharedInstance(this);
                castSession = castContext.getSessionManager().getCurrentCastSession();
                castStateListener = new CastStateListener() {
                    @Override
                    public void onCastStateChanged(int state) {
                        if (mediaRouteButton != null) {
                            if (state == CastState.NO_DEVICES_AVAILABLE) {
                                Logger.d("<<<<<< CNMainActivity.CastState.NO_DEVICES_AVAILABLE");
                                mediaRouteButton.setVisibility(View.GONE);
                            } else {
                                Logger.d("<<<<<< CNMainActivity.CastState.DEVICES_AVAILABLE");
                                mediaRouteButton.setVisibility(View.VISIBLE);
                                updateMediaRouteButtonState();
                            }
                        }
                    }
                };
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }

        try {
            // Wrapped so that an exception from the interstitial setup is only logged and onCreate
            // carries on.
            initInterstitialAd();
        } catch (Exception e) {
            PlayerLog.e(e.getMessage());
        }

        Logger.i("<< onCreate()");

        // Inflates the mini controller layout, stretches it to full width and pins it to the
        // bottom of the root RelativeLayout. Failures, such as a root that is not a
        // RelativeLayout, are logged.
        if (gplayza || AppConfig.castEnabled) {
            try {
                RelativeLayout minicontroller = (RelativeLayout) LayoutInflater.from(CNMainActivity.this)
                        .inflate(R.layout.wrapper_minicontroller, null);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                minicontroller.setLayoutParams(layoutParams);

                RelativeLayout root = (RelativeLayout) findViewById(R.id.root);
                root.addView(minicontroller);
            } catch(Exception e) {
                Logger.e(e.getMessage());
            }
        }
        loadBackdrop2();

        // Reset to 0 here and again in onDestroy.
        PrefUtil.put("PREF_KIDS_PLAY_TIME_ABLE", 0);
        //상단 채팅봇 버튼 이벤트 추가
        if(drawerLayout != null) {
            drawerLayout.addDrawerListener((DrawerLayout.DrawerListener) chatBotButton);
        }

        //웹뷰 버전이 53 버전인지 체크
        loadWebViewCheck();

        // Created last, so onConfigurationChanged skips its layout-change branch for anything that
        // arrives before onCreate finishes.
        layoutMode = new ActivityHelper(this);
    }

    /**
     * Shows an OK/cancel dialog only for a WebView whose version starts with 53. A result code of
     * 0 opens the WebView's Play Store page through the store URI scheme. If starting that throws,
     * for example when no app handles it, the web address is opened instead.
     */
    private void loadWebViewCheck(){
        if (isWebViewVersionOld()) {
            CommonDialog cdialog = new CommonDialog(CNMainActivity.this, R.style.CNDialog);
            View view = View.inflate(CNMainActivity.this, R.layout.layout_dlg_ok_cancel, null);
            cdialog.setContentView(view);

            cdialog.setMessageStyle(3);
            cdialog.setDialogWidth(-1);
            cdialog.setContentType(1);
            cdialog.setMessage(getString(R.string.main_notice_webview_53_need_update));
            cdialog.setCancelButtonText(getString(R.string.close));
            cdialog.setOkButtonText(getString(R.string.update));
            cdialog.setOnDialogResultListener(new DialogResultListener() {
                @Override
                public void onDialogResult(int requestCode, int resultCode) {
                    if (resultCode == 0) {
                        try {
                            Intent goMarket = new Intent(Intent.ACTION_VIEW);
                            goMarket.setData(Uri.parse("market://details?id=com.google.android.webview"));
                            startActivity(goMarket);
                        } catch (Exception e) {
                            Intent goMarket = new Intent(Intent.ACTION_VIEW);
                            goMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview"));
                            startActivity(goMarket);
                        }
                    }
                }
            });
            cdialog.initLayout();
            cdialog.show();
        }
    }

    /**
     * Reads the WebView package's versionName. A name longer than two characters that begins with
     * "53." gives true; any other name gives false. A missing package throws
     * NameNotFoundException, which is swallowed and yields false.
     */
    private boolean isWebViewVersionOld() {

        try {
            PackageManager pm = getPackageManager();
            if (pm != null) {
                PackageInfo pinfo = pm.getPackageInfo("com.google.android.webview", 0);
                if (pinfo != null && pinfo.versionName != null && pinfo.versionName.length() > 2) {
                    return pinfo.versionName.startsWith("53.");
                }
            }
        } catch (Exception ignore) {}

        return false;
    }

    /**
     * Sets up the Cast route button when Cast is enabled. It also keeps the backdrop image's
     * background in step with scrolling: the scroll listener paints it black once the body has
     * scrolled further than the collapsing toolbar's height, and transparent otherwise.
     */
    private void loadBackdrop2() {
        Logger.i("<< loadBackdrop()");
        final CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.COLLAPSING_TOOLBAR);
        final ImageView backdropImage = (ImageView) findViewById(R.id.IV_BACKDROP);

        if (AppConfig.castEnabled) {
            try {
                mediaRouteButton = (MediaRouteButton) findViewById(R.id.media_route_button);
                CastButtonFactory.setUpMediaRouteButton(this, mediaRouteButton);
                updateMediaRouteButtonState();
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }

        bodyScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if(scrollY > collapsingToolbar.getHeight()) {
                    backdropImage.setBackgroundColor(Color.BLACK);
                }else{
                    backdropImage.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        // The toolbar counts as nearly collapsed when its height plus the negative offset is under
        // twice its minimum height. For example, height 600, offset -450 and minimum 100 give 150
        // < 200. In that case the backdrop turns black only if the body has also scrolled past 600
        // pixels; in every other case it is transparent.
        AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if( (collapsingToolbar.getHeight() + verticalOffset) < 2 * ViewCompat.getMinimumHeight(collapsingToolbar)) { //검은색//
                    if (bodyScrollView.getScrollY() > collapsingToolbar.getHeight() && verticalOffset != 0) {
                        backdropImage.setBackgroundColor(Color.BLACK);
                    }else if (bodyScrollView.getScrollY() > collapsingToolbar.getHeight() && verticalOffset == 0){
                        backdropImage.setBackgroundColor(Color.BLACK);
                    }else{
                        backdropImage.setBackgroundColor(Color.TRANSPARENT);
                    }
                }else{ //투명//
                    backdropImage.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        };
        AppBarLayout appbar = (AppBarLayout) findViewById(R.id.APPBAR_MAIN);
        appbar.addOnOffsetChangedListener(offsetChangedListener);
    }

    /**
     * Tears down the screen. It resets the first-access preferences, recycles the whole view tree
     * under root, and empties the data manager's cached codes and items and the shared log buffer.
     * super.onDestroy is called last.
     */
    @Override
    public void onDestroy() {
        Logger.d(">> CNMainActivity::onDestroy()");

        downloadService = null;
        // With PREF_FIRSTACCESS_MAIN false, onRefresh in the next instance asks for TTV status
        // before the home exposure info.
        PrefUtil.put("PREF_FIRSTACCESS_MAIN", false);

        PrefUtil.put("PREF_FIRSTACCESS_CHATBOT", false);
        PrefUtil.put("PREF_FIRSTACCESS_KIDS", true);
        PrefUtil.put("PREF_FIRSTACCESS_PICK", true);
        PrefUtil.put("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true);
        if (categoryList != null) {
            categoryList.clear();
        }

        mediaRouteButton = null;

        AnalyticsHelper.clear();

        CNUtility.recursiveRecycle(findViewById(R.id.root));

        System.gc();

        PrefUtil.put("PREF_KIDS_PLAY_TIME_ABLE", 0);

        getDataManager().getCachedCodes().clear();
        getDataManager().getCachedItems().clear();
        firstBodyLoad = false;

        // 해당 버퍼 초기화
        StringBuffer sb = CNApplication.getLogBuffer();
        if (sb != null) {
            sb.delete(0, sb.length());
        }

        super.onDestroy();
    }

    /**
     * Refreshes the route button, then detaches both Cast listeners and drops castSession so that
     * onResume fetches the current session again.
     */
    @Override
    protected void onPause() {
        Logger.i(">> onPause()");
        super.onPause();

        if (AppConfig.castEnabled) {
            updateMediaRouteButtonState();

            if (castContext != null) {
                try {
                    // The state listener registered in onResume is removed here.
                    castContext.getSessionManager().removeSessionManagerListener(sessionListener, CastSession.class);
                    castContext.removeCastStateListener(castStateListener);
                } catch (Exception e) {
                    Logger.e(e.getMessage());
                }

                castSession = null;
            }
        }
    }

    /**
     * Attaches the Cast listeners that onPause removes. Any exception in that block is printed,
     * and the rest of onResume still runs.
     */
    @Override
    protected void onResume() {
        Logger.i(">> onResume()");
        super.onResume();

        try {
            if (AppConfig.castEnabled) {
                castContext.getSessionManager().addSessionManagerListener(sessionListener, CastSession.class);
                if (castStateListener != null) {
                    castContext.addCastStateListener(castStateListener);
                }
                if (castSession == null) {
                    Logger.d("<<<<<< CNMainActivity :: CastSession is NULL. REsetting.");
                    castSession = CastContext.getSharedInstance(this).getSessionManager().getCurrentCastSession();
                } else {
                    Logger.d("<<<<<< CNMainActivity :: CastSession is NOT NULL. REsetting.");
                }

                updateMediaRouteButtonState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first resume follows onCreate's own full load, so it only looks for a coupon
        // suggestion. Later resumes rebuild everything when the login state has changed, and
        // otherwise reload only a few section types.
        if (firstResume) {
            suggestMnetCouponRegistrationIfNeeded();
        } else {
            boolean isLogin = LoginManager.isLoggedIn();
            if (wasLoggedIn != isLogin) { //로그인상태가 변경되었다
                // 새로 요청.
                wasLoggedIn = isLogin;
                Logger.d(">> " + "onNewIntent():::::loadBodyData() call");
                loadBodyData2();

                // After a login change, any active Cast session is ended with true passed to stop
                // casting. The new state is then logged against the matching screen path.
                if (castContext != null && castContext.getSessionManager() != null) {
                    if (castContext.getSessionManager().getCurrentSession() != null) {
                        castContext.getSessionManager().endCurrentSession(true);
                    }
                }

                if(wasLoggedIn){
                    requestApi(true,"/android/home/log_in/");  //로그인했을경우
                }else{
                    requestApi(true,"/android/home/log_out/"); // 로그인안했을경우
                }
            } else {
                // 필요한 부분만 새로고침 한다.
                Logger.d(">> " + "onNewIntent():::::reloadNeedBodyData() call");
                reloadNeedBodyData2();

                requestApi(true, "/android/home/");
                AnalyticsTracker.logPageUrl("/main.tving");
            }
        }
        firstResume = false;

        // ChatBotButton..
        if (UserUtils.isChatBotEnabled() && chatBotButton != null) {
            // The chat bot button shows only when the user has it enabled and the view is bound.
            // Otherwise it is hidden, or its absence is logged.
            chatBotButton.setVisibility(View.VISIBLE);
        } else {
            if (chatBotButton != null) {
                chatBotButton.setVisibility(View.GONE);
            } else {
                Logger.d("-- mChatBotIconButton is null");
            }
        }

        // Rescales the body when ViewUtil reports that the layout needs refreshing.
        if (ViewUtil.shouldRefreshLayout(this)) {
            ViewUtils.applyScale(1, findViewById(R.id.LL_MAIN_BODY_ITEMS));
        }

        Logger.i("<< onResume()");
    }

    /**
     * Posted to the body's queue like loadBodyData2, after clearing the image cache. Slots holding
     * UserCategoryView, FixedCategoryView, TvingTvCategoryView or BaseballCategoryView always
     * reload. GoodCategoryView reloads only when a changed flag is set. Every other slot is marked
     * complete at once. For slots [User, ad, NewMovie], the ad and NewMovie flags turn true
     * immediately, and the spinner stays up until the User section reports.
     */
    private void reloadNeedBodyData2() {
        bodyRefreshLayout.post(new Runnable() {
            @Override
            public void run() {

                ImageLoader.clearCache();

                if (bodyViews != null) {
                    if (bodyViews.length > 0) {
                        for (int i = 0; i < bodyViews.length; i++) {
                            Logger.i(">> view : " + bodyViews[i]);
                            // A reloading slot's flag goes false before reloadData. This keeps the
                            // spinner up through addBodyData calls from other slots until this
                            // section's listener sets the flag back.
                            if ((bodyViews[i] instanceof UserCategoryView) ||
                                    (bodyViews[i] instanceof FixedCategoryView) ||
                                    (bodyViews[i] instanceof TvingTvCategoryView) ||
                                    (bodyViews[i] instanceof BaseballCategoryView)) {
                                showProgress();
                                loadCompleteFlags[i] = false;
                                bodyViews[i].reloadData();
                                final int position = i;
                                bodyViews[i].setLoadCompleteListener(new CategoryView.LoadCompleteListener() {
                                    @Override
                                    public void onLoadComplete(Object param) {
                                        Logger.d(">> reloadNeedBodyData():::::onLoadDataComplete : " + position);
                                        try {
                                            loadCompleteFlags[position] = true;
                                            addBodyData();
                                        } catch (Exception e) {
                                            PlayerLog.e(e.getMessage());
                                        }
                                    }
                                });
                            } else if (bodyViews[i] instanceof GoodCategoryView) {
                                // Any true value in the data manager's changed flags triggers a
                                // reload. The map is cleared either way, so the next resume starts
                                // from an empty map.
                                Map<String, Boolean> flagList = getDataManager().getChangedFlags();

                                boolean isFanCheckChanged = false;
                                for (String key : flagList.keySet()) {
                                    Boolean value = flagList.get(key);
                                    Logger.d("reloadNeedBodyData()::key = " + key + ", value = " + value);
                                    if (value) {
                                        isFanCheckChanged = true;
                                        break;
                                    }
                                }

                                getDataManager().getChangedFlags().clear();

                                Logger.d("reloadNeedBodyData()::FanChkChgList::::::::isFanCheckChanged = " + isFanCheckChanged);
                                if (isFanCheckChanged) {
                                    showProgress();
                                    loadCompleteFlags[i] = false;
                                    bodyViews[i].reloadData();
                                    final int position = i;
                                    bodyViews[i].setLoadCompleteListener(new CategoryView.LoadCompleteListener() {
                                        @Override
                                        public void onLoadComplete(Object param) {
                                            Logger.d(">> reloadNeedBodyData():::::onLoadDataComplete : " + position);
                                            loadCompleteFlags[position] = true;
                                            addBodyData();
                                        }
                                    });
                                }
                            } else {
                                // Sections that never need a reload count as complete. addBodyData
                                // stops the spinner here only if the reloading slots have already
                                // finished.
                                loadCompleteFlags[i] = true;
                                addBodyData();
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Replaces the stored intent so that later getIntent calls see the newest one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Logger.i("<< onNewIntent()");

        try {
            setIntent(intent);
            Intent myIntent = getIntent();
            if(myIntent != null) {
                myIntent.getBooleanExtra("initScrollTo", false);
            }
        } catch (Exception e) {
            PlayerLog.e(e.getMessage());
        }
    }

    /**
     * Starts the analytics session that onStop ends. It also appends the home screen name to the
     * screen history on every start, so each return to this screen adds another entry.
     */
    @Override
    protected void onStart() {
        Logger.d("test", "CNMainActivity onStart");

        super.onStart();

        AnalyticsTracker.startSession();
        EventTracker.sendScreenName("홈화면");
        getDataManager();
        //홈화면 액티비티 이름값 저장
        CNApplication.getScreenHistory().add("홈화면");
        Logger.d("ga log : " + " " + "홈화면");

    }

    @Override
    protected void onStop() {
        Logger.d(">> CNMainActivity::onStop()");
        super.onStop();

        AnalyticsTracker.endSession();
    }

    /**
     * Passing 0 for both animations after super.finish removes the exit transition.
     */
    @Override
    public void finish() {
        super.finish();

        overridePendingTransition(0, 0);
    }

    /**
     * 777 comes from the self-confirmation page started in onMsgBoxResult case 18, and 778 from
     * every login screen started there. The spinner is hidden after any result, because those
     * launches show it first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.i(">> [onActivityResult] requestCode:" + requestCode + ", resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 777:
            case 778:
            case 779:
            {
                // Code 777 updates the login state, and 778 does so after a successful login. 779
                // always breaks.
                if (requestCode == 778 ? !LoginManager.isLoggedIn() : requestCode != 777) {
                    break;
                }
                UserUtils.updateLoginState();
            }
            break;

            default:
                break;
        }
        hideProgress();
    }

    /**
     * Acts only on a bar that is VISIBLE, while showProgress acts only on one that is GONE; an
     * INVISIBLE bar is left alone by both.
     */
    void hideProgress() {
        if (progressBar != null && progressBar.getVisibility() == View.VISIBLE) {
            ViewUtil.hide(progressBar);
        }
    }

    void showProgress() {
        if (progressBar != null && progressBar.getVisibility() == View.GONE) {
            ViewUtil.show(progressBar);
        }
    }

    @Override
    public void onUpdateView(String param2) {
        Logger.d("test", "onUpdateView param2:" + param2);
    }

    /**
     * The base class handles the result first. A dialog id counts as confirmed only when the
     * result code equals that same id; for example, id 25 with result 25 opens login. Apart from
     * result 1 on id 3, other results do nothing.
     */
    @Override
    public void onMsgBoxResult(int nMsgBoxID, int nResultCode) {

        Logger.d("test", "pwk>>>> CNMainActivity::onMsgBoxResult nMsgBoxID =" + nMsgBoxID);
        Logger.d("test", "pwk>>>> CNMainActivity::onMsgBoxResult nResultCode =" + nResultCode);

        super.onMsgBoxResult(nMsgBoxID, nResultCode);

        switch (nMsgBoxID) {
            case 25: {
                Logger.d("test", "pwk>>>> CNMainActivity::  onMsgBoxResult=MSGBOX_ID_NEED_LOGIN_MYTVING");

                // Login is started with request code 778, which onActivityResult answers by
                // updating the login state when the user is logged in.
                if (nResultCode == 25) {
                    Logger.d("test", "pwk>>>>  CNMainActivity::  onMsgBoxResult= RESULT_NEED_LOGIN_MYTVING");
                    showProgress();

                    Intent objIntent = new Intent(this, CNLoginActivity.class);
                    objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(objIntent, 778);
                }
            }
            break;

            case 26: {
                Logger.d("test", "pwk>>>> CNMainActivity::  onMsgBoxResult=MSGBOX_ID_NEED_LOGIN_PURCHASE");

                if (nResultCode == 26) {
                    Logger.d("test", "pwk>>>>  CNMainActivity::  onMsgBoxResult= RESULT_NEED_LOGIN_PURCHASE");

                    Intent objIntent = new Intent(this, CNLoginActivity.class);
                    objIntent.putExtra("RedirectActivity", "CNPurchaseActivity");
                    objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(objIntent, 778);
                }
            }
            break;

            case 3: {
                if (nResultCode == 3) {
                    showProgress();
                    Intent objIntent = new Intent(this, CNLoginActivity.class);
                    Logger.d("test", "pwk>>>>  CNMainActivity:: onMsgBoxResult= RESULT_NEED_LOGIN");
                    objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // A redirect pending before the login prompt is forwarded as extras to the
                    // login screen and then cleared, so it is used only once. Result 1 on this
                    // dialog drops the redirect without logging in.
                    if (pendingRedirect) {
                        objIntent.putExtra("setURL", redirectUrl);
                        objIntent.putExtra("setPage", "recommend_ticket");
                        objIntent.putExtra("RedirectActivity", CNWebViewActivity.class.getName());
                        pendingRedirect = false;
                        redirectUrl = "";
                    }
                    startActivityForResult(objIntent, 778);
                } else if (nResultCode == 1) {
                    pendingRedirect = false;
                }
            }
            break;

            case 24: {
                if (nResultCode != 24) {
                    break;
                }
                Logger.d("++ tving app kill");
                // Exits at once when the user is logged out, uses auto-login or has a stored SSO
                // token. Only a manual login without a token goes through stopping downloads and
                // logging out first, with loginCallback exiting once logout reports back.
                String ssoQ = PrefUtil.getString("CUST_CJ_SSOQ_TOKEN");
                if (!LoginManager.isLoggedIn() || LoginManager.isAutoLogin() || !TextUtils.isEmpty(ssoQ)) {
                    exitApplication();
                    break;
                }

                downloadService.stopAllDownloads();
                try {
                    downloadService.unbindService();
                } catch (RemoteException e) {
                    Logger.e("++ RemoteException " + e);
                }

                accountManager.setLoginCallback(loginCallback);
                accountManager.logout();

                stopAppServices();
            }
            break;

            case 18: {
                if (nResultCode == 18) {
                    showProgress();
                    // 본인인증 화면으로 이동
                    String url = UrlBuilder.getSelfConfirmUrl("tvingapp");
                    // Opens the self-confirmation page in the web view with request code 777,
                    // which onActivityResult answers by updating the login state.
                    Intent webViewActivity = new Intent(this, CNWebViewActivity.class);
                    webViewActivity.putExtra("setURL", url);
                    webViewActivity.putExtra("setTitle", getResources().getString(R.string.self_comfirm));
                    webViewActivity.putExtra("setPage", "selfComfirm");
                    webViewActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivityForResult(webViewActivity, 777);
                }
            }
            break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.d(">> CNMainActivity::onKeyDown()");
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back never reports the key as consumed. It hides the spinner, drops any pending redirect,
     * then either closes an open drawer or shows the exit dialog. Other keys go to the base class.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean eventConsumed = false;
        String finishMessage = "";

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                Logger.d("pwk>> " + "CNMainActivity::KEYCODE_BACK()");
                hideProgress();
                pendingRedirect = false;

                // NOTE Drawer 메뉴가 오픈되었니?
                if (isDrawerOpen()) {
                    closeDrawer();
                    eventConsumed = false;
                } else {
                    // The download-stop warning text is used only when auto-login is off and at
                    // least one download is active; otherwise a plain confirmation is shown.
                    if (!LoginManager.isAutoLogin() && DownloadManager.getInstance().getActiveCount() > 0) {
                        finishMessage = getString(R.string.stop_downloading_for_finish_app);
                    } else {
                        finishMessage = "종료하시겠습니까?";
                    }

                    // 종료하는 다이얼로그
                    showFinishDialog(finishMessage);
                    eventConsumed = false;
                }

                break;
            default:
                eventConsumed = super.onKeyUp(keyCode, event);
                break;
        }

        return eventConsumed;
    }

    /**
     * Builds a new dialog on each call and stores it in messageDialog. The first listener only
     * closes the dialog; the second exits. An ad slot is loaded before the dialog is shown.
     */
    public void showFinishDialog(String finishMessage) {
        messageDialog = new MessageDialog(this, finishMessage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (messageDialog != null) {
                    messageDialog.dismiss();
                    messageDialog = null;
                }
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("++ tving app kill");
                String ssoQ = PrefUtil.getString("CUST_CJ_SSOQ_TOKEN");
                // Uses the same exit rule as dialog id 24: a logged-out user, auto-login or a
                // stored SSO token exits immediately. Otherwise downloads are stopped and the
                // download service is unbound. Logout then runs with loginCallback, which exits
                // when it reports, and processLogout is called.
                if (!LoginManager.isLoggedIn() || LoginManager.isAutoLogin() || !TextUtils.isEmpty(ssoQ)) {
                    if (messageDialog != null) {
                        messageDialog.dismiss();
                        messageDialog = null;
                    }

                    exitApplication();
                    return;
                }

                downloadService.stopAllDownloads();
                try {
                    downloadService.unbindService();
                } catch (RemoteException e) {
                    Logger.e("++ RemoteException " + e);
                }

                accountManager.setLoginCallback(loginCallback);
                accountManager.logout();

                stopAppServices();
            }
        });
        messageDialog.loadAd("tving", "tving_APP", "tving_AOS_app_close");
        messageDialog.show();
    }

    /**
     * The mobile network notice preference is reset before the application object ends the app.
     */
    private void exitApplication() {
        PrefUtil.put("PREF_WATCHING_IN_MOBILE_NETWORK_NOTICE", true);
        CNApplication application = (CNApplication) CNMainActivity.this.getApplication();
        application.exitApp();
    }

    private void stopAppServices() {
        UserUtils.processLogout(this);
    }

    /**
     * Detaches itself before exiting, so a later result from the same LoginManager cannot reach
     * this callback again.
     */
    private LoginManager.LoginCallback loginCallback = new LoginManager.LoginCallback() {
        @Override
        public void onResult() {
            if (accountManager != null) {
                accountManager.setLoginCallback((LoginManager.LoginCallback) null);
            }

            exitApplication();
        }
    };

    /**
     * true records a screen name and false records a click event, both through CNGoogleAnalysis.
     */
    public void googleAnalysisUpdate(boolean isScreen, String action) {
        if (isScreen) {
            CNGoogleAnalysis.setScreenName(action);
        } else {
            CNGoogleAnalysis.setEventClick(action);
        }
    }

    /**
     * Sends no request. It only logs the path as a screen when the flag is true and as a
     * sub-screen otherwise.
     */
    public void requestApi(boolean isLogin, String api) {
        if(isLogin){
            AnalyticsTracker.logScreen(api);
        }
        else{
            AnalyticsTracker.logSubScreen(api);
        }
    }

    /**
     * Binds the body views and then posts the first body load. homeRequest is assigned only
     * afterwards, which works because the posted pass, and the onRefresh it calls, run later on
     * the main thread. The popup request uses code 0, which homeCallback routes to the popup
     * banner parser.
     */
    @Override
    protected void initViews() {
        Logger.e(">> initResources()");

        bodyRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.SL_BODY);
        bodyRefreshLayout.setOnRefreshListener(CNMainActivity.this);
        bodyItemsLayout = (LinearLayout) findViewById(R.id.LL_MAIN_BODY_ITEMS);
        progressBar = (ProgressBar) findViewById(R.id.PB_MAIN);
        bodyScrollView = (WorkaroundNestedScrollView) findViewById(R.id.SV_MAIN_BODY);
        chatBotButton = (ChatBotIconButton) findViewById(R.id.chatbot_btn_layout);

        Logger.d(">> initResources():::::loadBodyData() call");
        loadBodyData2();

        homeRequest = new ApiRequester(getApplicationContext(), homeCallback);
        homeRequest.requestPopup(0,"MAIN",1,1);
    }

    private void clearBodyViews() {
        if(bodyViews == null) {
            return;
        }

        for(CategoryView categoryView : bodyViews) {

        }
    }

    private void loadBodyData2() {
        // Shows the progress bar only when the pull-to-refresh spinner is not already running, so
        // only one indicator is visible.
        if (bodyRefreshLayout.isRefreshing()) {
            hideProgress();
        } else {
            showProgress();
        }

        // The rebuild is posted to the body's queue. It cancels pending image loads, empties the
        // image cache and all sections, and puts the promotion view first. The list comes from
        // cachedCategories when logged in, and from cachedMenuCategories, the guest list,
        // otherwise.
        bodyRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                ImageLoader.cancelAll();
                ImageLoader.clearCache(); // 이미지 캐시 스토어 비우기
                clearBodyViews();
                bodyItemsLayout.removeAllViews();

                bodyItemsLayout.addView(new CNMainPromotionView(CNMainActivity.this));
                ArrayList<CNAppCategoryInfo> homeInfos = new ArrayList<CNAppCategoryInfo>();
                if (LoginManager.isLoggedIn()) {

                    homeInfos = cachedCategories;

                    requestApi(true, "/android/home/");
                    requestApi(true,"홈화면");
                    requestApi(false,"/android/home/log_in/list/"); //유저 정보 (로그인한경우)

                } else {
                    homeInfos = cachedMenuCategories;
                    requestApi(true, "/android/home/");
                    requestApi(false,"/android/home/log_out/list/");  //유저정보 (로그인안한경우)
                }

                // Only the first pass after creation lands here. It clears the flag and calls
                // onRefresh so the data is fetched; onReceiveHomeInfo3 later calls this method
                // again to build the sections.
                if (firstBodyLoad) {
                    firstBodyLoad = false;
                    onRefresh();
                    return;
                } else {
                    AnalyticsTracker.logPageUrl("/main.tving");
                }

                if (homeInfos != null && homeInfos.size() != 0) {

                    // The ad goes just after the last T2N entry, or at index 2 when there is none.
                    // With types [T1, T2N, T4, T7], T2N at 1 gives index 2. With [T1, T4, T7, T2N]
                    // the index is 4, which is not below the size of 4, so no ad is inserted.
                    adInsertIndex = initialAdIndex;

                    for (int i = 0; i < homeInfos.size(); i++) {
                        CNAppCategoryInfo temp = homeInfos.get(i);
                        String type = temp.getExpose_type();

                        if ((type != null) && (!TextUtils.isEmpty(type)) &&
                                (type.equalsIgnoreCase("T2N"))) {
                            adInsertIndex = i+1;
                        }
                    }

                    // Insertion needs more entries than the index. For 5 entries without T2N, the
                    // ad lands at index 2 and the list grows to 6.
                    if (homeInfos != null && (homeInfos.size()>adInsertIndex)) {
                        CNAppCategoryInfo admezzo = new CNAppCategoryInfo();
                        admezzo.setCategoryUniqueKey("ADMEZZO");
                        homeInfos.add(adInsertIndex, admezzo);
                    }

                    // Both arrays are sized after the ad insertion, so each slot matches one
                    // entry, the ad included.
                    bodyViews = new CategoryView[homeInfos.size()];
                    loadCompleteFlags = new Boolean[homeInfos.size()];

                    for (int i = 0; i < homeInfos.size(); i++) {
                        CNAppCategoryInfo item = homeInfos.get(i);
                        bodyViews[i] = createCategoryView(item);

                        Logger.d(">> loadBodyData():::::view = " + bodyViews[i]);

                        // Later flags are still null while this loop runs. A section that reports
                        // completion during the loop therefore attaches only the views made so
                        // far, and cannot stop the spinner before every slot exists.
                        if (bodyViews[i] != null) {
                            try {
                                final int position = i;
                                bodyViews[i].setLoadCompleteListener(new CategoryView.LoadCompleteListener() {
                                    @Override
                                    public void onLoadComplete(Object param) {
                                        try {
                                            loadCompleteFlags[position] = true;
                                            addBodyData();
                                        } catch (Exception e) {
                                            PlayerLog.e(e.getMessage());
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                PlayerLog.e(e.getMessage());
                            }
                        } else {
                            // No view was made for this entry, so the slot is marked complete
                            // right away and never blocks the spinner.
                            Logger.d(">> loadBodyData():::::mChildViews == null : " + i);
                            loadCompleteFlags[i] = true;
                            addBodyData();
                        }

                        // 마지막 카테고리까지 생성한 뒤 등록 요청
                        try {
                            // Push registration is sent at most once per build, after the last
                            // entry is created, and only when UserUtils says it is needed. It is
                            // tagged with loginRequestCode, the code loginProcessorCallback looks
                            // for.
                            if (homeInfos != null) {
                                if (!homeInfos.isEmpty()) {
                                    if (homeInfos.size() - 1 == i) {
                                        if (UserUtils.isPushRegistrationNeeded()) {
                                            requestManager.registerPushToken(loginRequestCode);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Logger.e(e.getMessage());
                        }
                    }
                } else {
                    // An empty or missing list clears both arrays, stops both spinners and shows
                    // the network error dialog.
                    bodyViews = null;
                    loadCompleteFlags = null;

                    hideProgress();

                    if (bodyRefreshLayout.isRefreshing()) {
                        bodyRefreshLayout.setRefreshing(false);
                    }
                    showNetworkError();
                }
            }
        });
    }

    /**
     * A null array counts as complete. Otherwise every slot must be true: [true, true] gives true,
     * while [true, null, true] gives false because the middle section has not been created or has
     * not reported yet.
     */
    private boolean isLoadDataComplete() {
        if (loadCompleteFlags != null) {
            // Every flag is checked.
            for (int i = 0; i < loadCompleteFlags.length; i++) {
                Logger.d(">> chkLoadDataComplete()::" +
                        "::mIsLoadDataComplete[" + i + "] = " + loadCompleteFlags[i]);
                if (loadCompleteFlags[i] == null || !loadCompleteFlags[i]) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Appends every created section that has no parent yet, in index order, so sections appear in
     * list order whichever finishes first. Both spinners stop only once isLoadDataComplete holds.
     */
    private void addBodyData() {
        for (int i = 0; i < bodyViews.length; i++) {

            if (bodyViews[i] != null) {
                if (bodyViews[i].getParent() == null) {
                    try {
                        Logger.d(">> addBodyData:::::mChildViews[" + i + "] = " + bodyViews[i]);
                        Logger.d(">> addBodyData:::::mChildViews[" + i + "].getParent() = " + bodyViews[i].getParent());
                        bodyItemsLayout.addView(bodyViews[i]);
                    } catch (Exception e) {
                        PlayerLog.e(e.getMessage());
                    }
                }
            }
        }

        if (!isLoadDataComplete()) {
            return;
        }

        hideProgress();
        if (bodyRefreshLayout.isRefreshing()) {
            bodyRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Maps one category entry to a section view. The ADMEZZO key returns the shared ad section at
     * once. Every block below is tested in turn, so when several match, the last one's view wins,
     * while side effects of earlier blocks, such as a changed unique key, remain.
     */
    private CategoryView createCategoryView(CNAppCategoryInfo categoryInfo) {
        try {
            CategoryView childView = null;
            // Any exception, for example from a null key or expose type, is caught below and turns
            // into null. loadBodyData2 treats null as a completed slot without a view.
            String categoryUniqueKey = categoryInfo.getCategoryUniqueKey().toUpperCase();
            if (categoryUniqueKey.equals("ADMEZZO")) {
                return createSDKLayout(categoryInfo);
            }
            String exposeType = categoryInfo.getExpose_type().toUpperCase();
            int pageSize = 0, listMaxSize = 0;

            if (categoryUniqueKey != null || exposeType != null) {
                // Entries with neither an API URL nor an API parameter get no view and trigger the
                // network error dialog.
                if (categoryInfo.getApiUrl() != null || categoryInfo.getApi_param() != null) {
                    categoryUniqueKey = categoryUniqueKey.toUpperCase();
                    Logger.i(">> CategoryUniqueKey : " + categoryUniqueKey);

                    // Key checks with indexOf > 0 need the fragment after the first character:
                    // "HOME_ONAIR" matches, but "_ONAIR" alone does not, so such keys depend on
                    // the expose type. Here T2 or an _ONAIR key gives an on-air section with 30
                    // items per page and 30 at most.
                    if (((categoryUniqueKey.indexOf("_ONAIR") > 0) || exposeType.equalsIgnoreCase("T2")) ||
                            ((categoryUniqueKey.indexOf("LOGIN_ONAIR") > 0) || exposeType.equalsIgnoreCase("T2"))) {
                        // Placeholder keys are written to categoryInfo only; the local
                        // categoryUniqueKey stays empty for every later check.
                        if (categoryUniqueKey.isEmpty()) {
                            categoryInfo.setCategoryUniqueKey(" _ONAIR ");
                        }

                        childView = new OnAirCategoryView(this, categoryInfo);

                        pageSize = 30;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    // T8 and T15 share PayCategoryView with 10 items per page and 30 at most. The
                    // type here is never T5, so Pay4 mode turns on only for a key containing
                    // _PAY_4 after its first character.
                    if (exposeType.equalsIgnoreCase("T8") || exposeType.equalsIgnoreCase("T15")) {
                        if (categoryUniqueKey.isEmpty()) {
                            if (exposeType.equalsIgnoreCase("T8")) {
                                categoryInfo.setCategoryUniqueKey(" _PAY_2 ");
                            } else if (exposeType.equalsIgnoreCase("T15")) {
                                categoryInfo.setCategoryUniqueKey(" _PAY_3 ");
                            }
                        }

                        childView = new PayCategoryView(this, 3, categoryInfo);

                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);

                        try {
                            if (categoryUniqueKey.indexOf("_PAY_4") > 0 || exposeType.equalsIgnoreCase("T5")) {
                                ((PayCategoryView) childView).setPay4Mode(true);
                            } else {
                                ((PayCategoryView) childView).setPay4Mode(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // T4 or a _GOOD key gives GoodCategoryView. It is the only section type that
                    // reloadNeedBodyData2 reloads conditionally.
                    if ((categoryUniqueKey.indexOf("_GOOD") > 0) ||
                            (exposeType.equalsIgnoreCase("T4"))) {
                        if (categoryUniqueKey.isEmpty()) {
                            categoryInfo.setCategoryUniqueKey(" _GOOD ");
                        }
                        childView = new GoodCategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    // T7 or a _POPPROG key gives 10 items per page and 30 at most.
                    if ((categoryUniqueKey.indexOf("_POPPROG") > 0) ||
                            (exposeType.equalsIgnoreCase("T7"))) {
                        if (categoryUniqueKey.isEmpty()) {
                            categoryInfo.setCategoryUniqueKey(" _POPPROG ");
                        }
                        childView = new PopProgCategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    // T12 or a _MARKETING_ key gets the largest limits in this method: 100 items
                    // per page and 100 at most.
                    if ((categoryUniqueKey.indexOf("_MARKETING_") > 0) ||
                            (exposeType.equalsIgnoreCase("T12"))) {
                        if (categoryUniqueKey.isEmpty()) {
                            categoryInfo.setCategoryUniqueKey(" _MARKETING_ ");
                        }

                        Logger.d("<<< CNMainActivity.getMainBodyView - " + categoryUniqueKey + " - Marketing");
                        childView = new MarketingCategoryView(this, categoryInfo);
                        pageSize = 100;
                        childView.setPageSize(pageSize);

                        listMaxSize = 100;
                        childView.setListMaxSize(listMaxSize);
                    }

                    // Baseball 카테고리
                    if (categoryUniqueKey.indexOf("_BASEBALL") > 0 || exposeType.equalsIgnoreCase("T16")) {
                        if (categoryUniqueKey.isEmpty()) {
                            categoryInfo.setCategoryUniqueKey(" _BASEBALL ");
                        }
                        // T16 or a _BASEBALL key. The more button shows only when more_type equals
                        // "Y", ignoring case; a null value keeps it hidden.
                        childView = new BaseballCategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);
                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);

                        try {
                            if (categoryInfo.getMore_type() != null && categoryInfo.getMore_type().equalsIgnoreCase("Y")) {
                                ((BaseballCategoryView) childView).setMoreButtonVisible(true);
                            } else {
                                ((BaseballCategoryView) childView).setMoreButtonVisible(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (exposeType.equalsIgnoreCase("T17")) {
                        childView = new T17CategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    // Uses >= 0, unlike most key checks, so a key that starts with _TVINGTV also
                    // matches.
                    if (categoryUniqueKey.indexOf("_TVINGTV") >= 0 || exposeType.equalsIgnoreCase("T9")) {
                        if (categoryUniqueKey.isEmpty()) {
                            categoryInfo.setCategoryUniqueKey(" _TVINGTV ");
                        }
                        childView = new TvingTvCategoryView(this, 1, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);
                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (exposeType.equalsIgnoreCase("T13")) {
                        childView = new T13CategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    // T3 or an _SMR_TOTAL key. As an example of overriding, key "X_SMR_KBS" with
                    // type T3 first builds this view and may store the title. The _SMR_KBS block
                    // further down then replaces the view with one that passes "C3" and uses
                    // 10-item limits.
                    if ((categoryUniqueKey.indexOf("_SMR_TOTAL") >= 0) ||
                            (exposeType.equalsIgnoreCase("T3"))) {
                        if (categoryUniqueKey.isEmpty()) {
                            categoryInfo.setCategoryUniqueKey(" _SMR_TOTAL ");
                        }

                        // 카테고리 이름이 있는 경우에만 웹뷰 타이틀로 저장
                        if (!(categoryInfo == null) && !TextUtils.isEmpty(categoryInfo.getCategoryName()))  {
                            // The category name is saved as the web view title only when it is
                            // non-empty; an empty name leaves the previous title in place.
                            PrefUtil.put("PREF_SMR_WEBVIEW_TITLE", categoryInfo.getCategoryName());
                        }

                        childView = new SmrCategoryView(this, categoryInfo, "");
                        pageSize = 20;
                        childView.setPageSize(pageSize);

                        listMaxSize = 20;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if ((categoryUniqueKey.indexOf("_SMR_OTHER") >= 0) ||
                            (exposeType.equalsIgnoreCase("T3S"))) {
                        if (categoryUniqueKey.isEmpty()) {
                            categoryInfo.setCategoryUniqueKey(" _SMR_OTHER ");
                        }
                        childView = new SmrCategoryView(this, categoryInfo, "");
                        pageSize = 20;
                        childView.setPageSize(pageSize);

                        listMaxSize = 20;
                        childView.setListMaxSize(listMaxSize);
                    }

                    // TS1 reuses SmrCategoryView with the same 20/20 limits as T3 and T3S.
                    if ((exposeType.equalsIgnoreCase("TS1"))) {
                        childView = new SmrCategoryView(this, categoryInfo, "");
                        pageSize = 20;
                        childView.setPageSize(pageSize);

                        listMaxSize = 20;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (exposeType.equalsIgnoreCase("T3SS")) {
                        childView = new Smr3ssCategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (exposeType.equalsIgnoreCase("T18")) {
                        childView = new T18CategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (exposeType.equalsIgnoreCase("T18N")) {
                        childView = new T18NCategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    // 개인화 온에어
                    if (exposeType.equalsIgnoreCase("T2E")) {
                        // T2E forces the key to LOGIN_ONAIR on categoryInfo and builds an on-air
                        // section with 10 items per page, instead of the 30 used for T2.
                        categoryInfo.setCategoryUniqueKey("LOGIN_ONAIR");
                        childView = new OnAirCategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (exposeType.equalsIgnoreCase("T2N")) {
                        childView = new T2NCategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (exposeType.equalsIgnoreCase("T21")) {
                        childView = new T21CategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    // T20 sets no page or list size here, so the view's own values stand.
                    if (exposeType.equalsIgnoreCase("T20")) {
                        childView = new T20CategoryView(this, categoryInfo);
                    }

                    if (categoryUniqueKey.indexOf("_UPDATEPROG") > 0 || exposeType.equalsIgnoreCase("T6")) {
                        if (categoryUniqueKey.isEmpty()) {
                            categoryInfo.setCategoryUniqueKey(" _UPDATEPROG ");
                        }
                        childView = new UpdateProgCategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if ((categoryUniqueKey.indexOf("_NEWMOVIE") > 0) ||
                            (exposeType.equalsIgnoreCase("T10"))) {
                        if (categoryUniqueKey.isEmpty()) {
                            categoryInfo.setCategoryUniqueKey(" _NEWMOVIE ");
                        }
                        childView = new NewMovieCategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    // T1 or a _USER key gives 10 items per page and 10 at most;
                    // reloadNeedBodyData2 always reloads this type.
                    if ((categoryUniqueKey.indexOf("_USER") > 0) ||
                            (exposeType.equalsIgnoreCase("T1"))) {
                        if (categoryUniqueKey.isEmpty()) {
                            categoryInfo.setCategoryUniqueKey(" _USER ");
                        }
                        childView = new UserCategoryView(this, categoryInfo);
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 10;
                        childView.setListMaxSize(listMaxSize);
                    }

                    // T5 gives PayFiveCategoryView with 30 items per page, not the PayCategoryView
                    // used for T8 and T15.
                    if (exposeType.equalsIgnoreCase("T5")) {
                        if (categoryUniqueKey.isEmpty()) {
                            categoryInfo.setCategoryUniqueKey(" _PAY_4 ");
                        }
                        childView = new PayFiveCategoryView(this, 0, categoryInfo);

                        pageSize = 30;
                        childView.setPageSize(pageSize);

                        // Max Page
                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    // T30 and T31 build the same class; they differ only in the third argument, 1
                    // or 2.
                    if (exposeType.equalsIgnoreCase("T30")) {
                        childView = new T30CategoryView(this, categoryInfo, 1);

                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        // Max Page
                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (exposeType.equalsIgnoreCase("T31")) {
                        childView = new T30CategoryView(this, categoryInfo, 2);

                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        // Max Page
                        listMaxSize = 30;
                        childView.setListMaxSize(listMaxSize);
                    }

                    // These channel blocks test the key alone and come after all type blocks, so a
                    // matching key overrides any view chosen by type. Each block passes its own
                    // code string and uses 10/10 limits.
                    if (categoryUniqueKey.indexOf("_SMR_CJENM") >= 0) {
                        childView = new SmrCategoryView(this, categoryInfo, "CG");
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 10;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (categoryUniqueKey.indexOf("_SMR_TVCHOSUN") >= 0) {
                        childView = new SmrCategoryView(this, categoryInfo, "CC");
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 10;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (categoryUniqueKey.indexOf("_SMR_MBN") >= 0) {
                        childView = new SmrCategoryView(this, categoryInfo, "CF");
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 10;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (categoryUniqueKey.indexOf("_SMR_CHANNELA") >= 0) {
                        childView = new SmrCategoryView(this, categoryInfo, "CD");
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 10;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (categoryUniqueKey.indexOf("_SMR_JTBC") >= 0) {
                        childView = new SmrCategoryView(this, categoryInfo, "CE");
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 10;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (categoryUniqueKey.indexOf("_SMR_SBS") >= 0) {
                        childView = new SmrCategoryView(this, categoryInfo, "C1");
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 10;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (categoryUniqueKey.indexOf("_SMR_MBC") >= 0) {
                        childView = new SmrCategoryView(this, categoryInfo, "C2");
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 10;
                        childView.setListMaxSize(listMaxSize);
                    }

                    if (categoryUniqueKey.indexOf("_SMR_KBS") >= 0) {
                        childView = new SmrCategoryView(this, categoryInfo, "C3");
                        pageSize = 10;
                        childView.setPageSize(pageSize);

                        listMaxSize = 10;
                        childView.setListMaxSize(listMaxSize);
                    }
                    if(categoryUniqueKey.equals("ADMEZZO")) {
                        childView = createSDKLayout(categoryInfo);
                    }
                } else {
                    // Reached when the entry has neither an API URL nor a parameter: the error
                    // dialog shows and no section is made.
                    showNetworkError();

                    return null;
                }
            } else {
                showNetworkError();
                return null;
            }
            return childView;
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(e);
        }

        return null;
    }
    private void onReceiveHomeInfo3(String jsonResult, CNJsonParser client) {
        // A null or empty reply shows the network error and leaves the current sections as they
        // are.
        if (jsonResult != null && !jsonResult.isEmpty()) {
            Logger.i(">> onReceiveHomeInfo()");

            try {
                ArrayList<CNHomeExposureInfo> homeInfoList = client.parseHomeExposureInfo(jsonResult);
                Logger.d(">> onReceiveHomeInfo() -> homeInfos : " + homeInfoList);

                if (homeInfoList == null || homeInfoList.size() < 1) {
                    showNetworkError();
                    return;
                } else {
                    // Both data-manager lists and both caches are emptied before refilling, so a
                    // repeated response replaces the categories instead of appending to them.
                    getDataManager().getGuestCategoryList().clear();
                    getDataManager().getCategoryList().clear();

                    if (cachedCategories != null) {
                        cachedCategories.clear();
                    }
                    if (cachedMenuCategories != null) {
                        cachedMenuCategories.clear();
                    }

                    for (CNHomeExposureInfo info : homeInfoList) {
                        CNAppCategoryInfo category = new CNAppCategoryInfo();
                        category.setCategoryName(info.getExpose_nm());
                        category.setApiUrl(info.getApi_param());

                        category.setOperatorApiUrl(info.getApi_oper());

                        category.setExpose_cd(info.getExpose_cd());
                        category.setExpose_ord(info.getExpose_ord());
                        category.setExpose_nm(info.getExpose_nm());
                        category.setExpose_type(info.getExpose_type());
                        category.setLogin_yn(info.getLogin_yn());
                        category.setApi_param(info.getApi_param());
                        category.setApi_oper(info.getApi_oper());
                        category.setPay_yn(info.getPay_yn());
                        category.setMore_type(info.getMore_type());
                        category.setMore_url(info.getMore_url());

                        // Every entry goes to the full list. Entries whose login_yn is not "Y"
                        // (ignoring case; null included) also go to the guest list. For login_yn
                        // values Y, null and N, the full list holds all three and the guest list
                        // holds the last two.
                        if (info.getLogin_yn() == null || !"Y".equalsIgnoreCase(info.getLogin_yn())) {
                            getDataManager().getGuestCategoryList().add(category);
                        }

                        getDataManager().getCategoryList().add(category);
                    }

                    // The full list feeds cachedCategories and the guest list feeds
                    // cachedMenuCategories. This happens only when the caches are still null. Later
                    // calls refill the lists that already exist.
                    if (cachedCategories == null) {
                        cachedCategories = (ArrayList<CNAppCategoryInfo>) getDataManager().getCategoryList();
                    }
                    if (cachedMenuCategories == null) {
                        cachedMenuCategories = (ArrayList<CNAppCategoryInfo>) getDataManager().getGuestCategoryList();
                    }
                }
            } catch (Exception e) {
                // A parsing failure shows the network error and skips the rebuild.
                showNetworkError();
                return;
            }
            // firstBodyLoad is already false at this point, so this pass builds the sections from
            // the refilled caches.
            loadBodyData2();

        } else {
            Logger.e(">> onReceiveHomeInfo() - json string is null!!!!");

            showNetworkError();
        }
    }
    /**
     * Does nothing once the activity is finishing. A running pull-to-refresh is stopped, along
     * with the progress bar, before the dialog with id 46 appears.
     */
    public void showNetworkError() {
        if (isFinishing()) {
            return;
        }

        if (bodyRefreshLayout != null && bodyRefreshLayout.isRefreshing()) {
            hideProgress();
            bodyRefreshLayout.setRefreshing(false);
        }

        String failMessage = getString(R.string.dialog_network_disconnected);

        showErrorDialog(this, 46, 0, failMessage, "확인", "");
    }

    /**
     * After 500 ms, clears the ad "no more today" flag and stores "0" as its date, once
     * PriceFormatter.isDayPassed reports that a day has passed since the stored millisecond time.
     * An empty stored date leaves the flag set.
     */
    private void checkAdPopupPreference() {
        popupHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PrefUtil.getBoolean("PREF_AD_SDK_NO_MORE_SEE_TODAY", false)) {
                    String strToday = PrefUtil.getString("PREF_AD_SDK_SELECT_TODAY");
                    // 하루가 지났으면 광고 하루 동안 보지 않기 값을 초기화
                    if (strToday != null && strToday.length() > 0
                            && PriceFormatter.isDayPassed(Long.valueOf(Long.parseLong(PrefUtil.getString("PREF_AD_SDK_SELECT_TODAY"))), 1)) {
                        PrefUtil.put("PREF_AD_SDK_NO_MORE_SEE_TODAY", false);
                        PrefUtil.put("PREF_AD_SDK_SELECT_TODAY", "0");
                    }
                }
            }
        }, 500L);
    }

    /**
     * Routes replies by request code: homeExposureRequestCode goes to onReceiveHomeInfo3,
     * ttvStatusRequestCode to onReceiveTtvInfo3, and 0 (the popup request from initViews) to the
     * popup banner parser. Any other code is ignored.
     */
    private ResultCallback<String> homeCallback = new ResultCallback<String>() {

        @Override
        public void onResult(int reqCode, String param) {

            CNJsonParser client = new CNJsonParser();

            switch (reqCode) {
                case homeExposureRequestCode:
                    onReceiveHomeInfo3(param,client);
                    break;
                case ttvStatusRequestCode:
                    onReceiveTtvInfo3(param,client);
                    break;

                case 0: {
                    // 팝업 배너
                    client.parsePopupBanner(param, popupCallback);
                    break;
                }
            }
        }
    };

    /**
     * Without the "no more today" flag, the notice is always shown. With it, the notice returns
     * only when a stored date exists, the popup has a non-zero stop period or a new sequence
     * number, and a day has passed; the flag and date are then reset. Every case that shows no
     * notice, including a null result, goes to checkAdPopupPreference instead.
     */
    private CNJsonParser.CNParserListener popupCallback = new CNJsonParser.CNParserListener() {
        @Override
        public void onParsingComplete(Object resultObject) {
            if (resultObject != null) {
                CNPopupBannerInfo popupInfo = (CNPopupBannerInfo) resultObject;

                // 하루 동안 보지 않기
                boolean stopviewToday = PrefUtil.getBoolean("PREF_NOTIE_NO_MORE_SEE_TODAY", false);
                int prefPopupSeq = PrefUtil.getInt("PREF_NOTIE_SEG", 0);
                int stopViewPeriodParam = popupInfo.getStopViewPeriod();

                if (stopviewToday) { // 하루 동안 보지 않기

                    String strToday = PrefUtil.getString("PREF_NOTIE_SELECT_TODAY");
                    if (strToday != null && strToday.length() > 0 && (stopViewPeriodParam != 0 || prefPopupSeq != popupInfo.getPopupSeq())) {
                        // 날짜에 대한 값을 가져와
                        if (PriceFormatter.isDayPassed(Long.valueOf(Long.parseLong(PrefUtil.getString("PREF_NOTIE_SELECT_TODAY"))), 1)) {
                            PrefUtil.put("PREF_NOTIE_NO_MORE_SEE_TODAY", false);

                            PrefUtil.put("PREF_NOTIE_SELECT_TODAY", "0");
                            // 공지화면 launcig 부분
                            move2AnnouncementActivity(popupInfo);
                        } else {
                            checkAdPopupPreference();
                        }
                    } else {
                        checkAdPopupPreference();
                    }
                } else {
                    // 공지화면 launcig 부분
                    move2AnnouncementActivity(popupInfo);
                }
            } else {
                checkAdPopupPreference();
            }
        }
    };

    /**
     * Created during construction, so it posts to the looper of the thread that builds the
     * activity. It is used only for the delayed ad-preference check.
     */
    private Handler popupHandler = new Handler();

    /**
     * Only replies tagged loginRequestCode, the push token registration, are parsed; all others
     * are only logged.
     */
    private ResultCallback<String> loginProcessorCallback = new ResultCallback<String>() {

        @Override
        public void onResult(int reqCode, String param) {
            Logger.d(">> CNLoginProcessor::process()");
            Logger.d("++ param : " + param);
            if (reqCode == loginRequestCode) {
                new CNJsonParser().parsePushRegistration(param);
            }
        }
    };

    /**
     * Copies the banner fields into extras for CNAnnouncementActivity. Its result, code 1004,
     * reaches the default branch of onActivityResult, which only hides the spinner.
     */
    private void move2AnnouncementActivity(CNPopupBannerInfo popupInfo) {
        Logger.d(">> move2AnnouncementActivity()");

        Intent intent = new Intent(getApplicationContext(), CNAnnouncementActivity.class);
        intent.putExtra("content", popupInfo.getContent());
        intent.putExtra("title", popupInfo.getTitle());
        intent.putExtra("time", popupInfo.getStartDate());
        intent.putExtra("image_type", popupInfo.getImageType());
        intent.putExtra("image", popupInfo.getImage());
        intent.putExtra("link_url", popupInfo.getLinkUrl());
        intent.putExtra("popup_seq", popupInfo.getPopupSeq());
        intent.putExtra("stop_view", popupInfo.getStopViewPeriod());

        startActivityForResult(intent, 1004);
    }

    /**
     * Runs only for a logged-in user whose cust_typ preference is "10". If a suppression time is
     * stored and is less than a day old, it returns without a request. Otherwise it asks for the
     * coupon count: a positive count opens CouponSuggestDialog, and zero stores the current time
     * so that checks within the next day are skipped.
     */
    private void suggestMnetCouponRegistrationIfNeeded() {
        boolean isLogin = LoginManager.isLoggedIn();
        String accountType = PrefUtil.getString("cust_typ", "");
        long whenSuggestPrevented = PrefUtil.getLong("PREF_WHEN_MNET_COUPON_SUGGEST_PREVENTED", 0L);

        Logger.d(">> suggestMnetCouponRegistrationIfNeeded()");
        Logger.d("-- isLogined : " + isLogin);
        Logger.d("-- strAccountType : " + accountType);
        Logger.d("-- whenSuggestPrevented : " + whenSuggestPrevented);

        if (isLogin && "10".equals(accountType)) {
            if (whenSuggestPrevented > 0 && !PriceFormatter.isDayPassed(whenSuggestPrevented, 1)) {
                Logger.d("not after one day from prevent suggest yet.");
                return;
            }

            new EpisodeRequest(getApplicationContext(), new ResultCallback<String>() {

                @Override
                public void onResult(int reqCode, String param) {
                    int count = 0;
                    Logger.d(">> process() " + param);

                    count = new CNJsonParser().parseUnregisteredCouponCount(param);

                    if (count > 0) {
                        showMnetCouponRegistrationSuggestDialog();
                    } else {
                        Logger.d("no unregistered coupon... do not request API while a day.");
                        PrefUtil.put("PREF_WHEN_MNET_COUPON_SUGGEST_PREVENTED", System.currentTimeMillis());
                    }
                }
            }).requestMnetCoupons(0);
        }
    }

    private void showMnetCouponRegistrationSuggestDialog() {
        Logger.d(">> showMnetCouponRegistrationSuggestDialog()");
        CouponSuggestDialog couponSuggestDialog = new CouponSuggestDialog(this);
        couponSuggestDialog.show();
    }

    /**
     * Called by pull-to-refresh and by the first body load. PREF_FIRSTACCESS_MAIN is read with a
     * default of true, so while it was never stored, home exposure info is fetched directly. After
     * onDestroy stores false, TTV status is checked first.
     */
    @Override
    public void onRefresh() {
        Logger.d(">> " + "onRefresh():::::loadBodyData() call");
        if (PrefUtil.getBoolean("PREF_FIRSTACCESS_MAIN", true)) {
            requestHomeExposureInfo();
        } else {
            requestStatusTtv();
        }
    }

    private void requestHomeExposureInfo() {
        Logger.i(">> requestHomeExposureInfo()");

        homeRequest.requestHomeExposureInfo(homeExposureRequestCode, "HAPP");
    }

    // 전면광고 관련 lisnter 초기화 부분
    private void initInterstitialAd() {
        // Creates the interstitial object with three slot identifiers and registers this activity
        // with both of its listener setters. Age and gender are set to empty strings before a() is
        // called on it.
        interstitialAd = new com.brilavik.cjenm.view.a_2(CNMainActivity.this);
        interstitialAd.a("tving", "tving_APP", "tving_app_full");

        interstitialAd.setManAdListner(this);
        interstitialAd.setUserAge("");
        interstitialAd.setUserGender("");

        // 전면광고 연동
        interstitialAd.setInterstitalListener(this);

        interstitialAd.a();
    }

    @Override
    public void a(View arg0, int errorcode) {
        // Ignores a null view. Otherwise it posts a log line such as "Code=-100" through a new
        // Handler on the current thread.
        if (arg0 != null) {
            final String errorCode = "Code=" + Integer.toString(errorcode);
            new Handler().post(new Runnable() {

                @Override
                public void run() {
                    Logger.d("++ errorCode = " + errorCode);
                }
            });
        }
    }

    @Override
    public void a(View arg0, boolean arg1) {
        Logger.d(">> onChargeableType()");
    }

    @Override
    public void b(final View arg0, final int errorcode) {
        // Posts the handling so it runs later on the current thread's looper. The label depends on
        // whether the view is the interstitial object; showErrorMsg then logs, for example, -600
        // with "AdEndinng" as "AdEndinng_Man_NO_Ad".
        Logger.d(">> onFailToReceive()");
        if (arg0 != null) {
            Handler h = new Handler();
            h.post(new Runnable() {

                @Override
                public void run() {
                    if (arg0 == interstitialAd) {
                        showErrorMsg(errorcode, "AdInterstital");
                    } else {
                        showErrorMsg(errorcode, "AdEndinng");
                    }
                }
            });
        }
    }

    private void showErrorMsg(int errorcode, String name) {

        switch (errorcode) {
            case networkErrorCode:
                Logger.d("++ showErrorMsg = " + name + "_Network_Error");
                break;
            case manServerErrorCode:
                Logger.d("++ showErrorMsg = " + name + "_Man_Server_Error");
                break;
            case manErrorCode:
                Logger.d("++ showErrorMsg = " + name + "_Man_Error");
                break;
            case badRequestErrorCode:
                Logger.d("++ showErrorMsg = " + name + "_Man_Bad_Reuest_Error");
                break;
            case noAdInfoErrorCode:
                Logger.d("++ showErrorMsg = " + name + "_Man_No_AdInfo_Error");
                break;
            case noAdErrorCode:
                Logger.d("++ showErrorMsg = " + name + "_Man_NO_Ad");
                break;
            case adInterstitialHideCode:
                Logger.d("++ showErrorMsg = " + name + "_AD_INTER_HIDE");
                break;

            case 0:
                Logger.d("++ showErrorMsg = " + name + "_Success");
                break;

            default:
                break;

        }
    }

    // 메인 배너 광고 레이아웃
    public CategoryView createSDKLayout(CNAppCategoryInfo categoryInfo) {
        // Returns one shared section for every ADMEZZO entry. Its request and reload methods are
        // empty, and setLoadCompleteListener calls notifyLoadComplete as soon as a listener is
        // set, so the slot completes without any data request. The banner is added only when the
        // section is first built; removeAllViews in loadBodyData2 detaches the section, so
        // addBodyData can attach it again.
        Logger.d(">> createSDKLayout");

        if (adMezzoLayout == null) {

            adMezzoLayout = new CategoryView(CNMainActivity.this, categoryInfo) {
                @Override
                protected void requestData() {

                }

                @Override
                protected void requestPage(int page) {

                }

                @Override
                protected void setHeader(String title, String type) {

                }

                @Override
                protected void initView() {
                    this.setOrientation(LinearLayout.HORIZONTAL);

                    this.setLayoutParams(getAdLayoutParams());

                    contentView = this;
                    this.setVisibility(VISIBLE);
                }

                @Override
                public void setLoadCompleteListener(LoadCompleteListener listener) {
                    loadCompleteListener = listener;
                    notifyLoadComplete(new Object());
                }

                @Override
                public void reloadData() {
                }
            };
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            AdBanner_View adbanner1 = new AdBanner_View(this, "tving", "tving_APP", "tving_AOS_main_640x100", 1, 0);
            adbanner1.setLayoutParams(param);
            adbanner1.setManAdListner(this);
            adbanner1.e();
            adMezzoLayout.addView(adbanner1);

        }
        Logger.d(">> createSDKLayout:::::adMezzoLayout = " + adMezzoLayout);
        return adMezzoLayout;
    }

    /**
     * Keeps the 640x100 ratio with integer math: a 1080-pixel-wide screen gives 1080 * 100 / 640 =
     * 168. Without display metrics, the height wraps the content.
     */
    private LinearLayout.LayoutParams getAdLayoutParams() {
        DisplayMetrics metrics = CNApplication.getDisplayMetrics();
        if (metrics != null) {
            int adHeight = metrics.widthPixels * 100 / 640; // 광고 비율(640x100)에 따라서 높이 값 조절
            return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, adHeight);
        } else {
            return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void scrollToTop() {
        try {
            if(bodyScrollView != null) bodyScrollView.smoothScrollTo(0, 0);
        } catch (Exception e) {
            PlayerLog.e(e.getMessage());
        }
    }

    // Chromecast 미디어 라우트 버튼 관련

    private class CastRouteCallback extends MediaRouter.Callback {

        /**
         * Counts the routes the router reports. It shows the button when the first route appears
         * and hides it when the count drops back to zero.
         */
        private int routeCount = 0;

        @Override
        public void onRouteAdded(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteAdded(router, route);
            routeCount++;
            if (routeCount == 1 && mediaRouteButton != null) {
                mediaRouteButton.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onRouteRemoved(MediaRouter router, MediaRouter.RouteInfo route) {
            super.onRouteRemoved(router, route);
            routeCount--;

            if (routeCount == 0 && mediaRouteButton != null) {
                mediaRouteButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a selector from the Cast category for the receiver id resource, plus live video and
     * remote playback. The route button shows only when the router lists more than one route and
     * isRouteAvailable agrees. A single listed route, or none (size stays -1), hides it.
     * Exceptions are printed.
     */
    private void updateMediaRouteButtonState() {
        Logger.d("<<<<<< updateMediaRouteButtonState");
        try {
            MediaRouter mediaRouter = MediaRouter.getInstance(this);
            MediaRouteSelector mediaRouteSelector =
                    new MediaRouteSelector.Builder()
                            .addControlCategory(CastMediaControlIntent.categoryForCast(getString(R.string.tving_chromecast_receiver_id)))
                            .addControlCategory("android.media.intent.category.LIVE_VIDEO")
                            .addControlCategory("android.media.intent.category.REMOTE_PLAYBACK")
                            .build();

            CastRouteCallback castRouteCallback = new CastRouteCallback();
            mediaRouter.addCallback(mediaRouteSelector, castRouteCallback, 1);

            int size = -1;
            List<MediaRouter.RouteInfo> routes = mediaRouter.getRoutes();
            if (routes != null && routes.size() > 0) {
                size = routes.size();
            }

            boolean isRouteAvailable = mediaRouter.isRouteAvailable(mediaRouteSelector, 3);
            Logger.d("<<<<<< ROUTE SIZE : " + size + ", " + isRouteAvailable);

            if (size > 1 && isRouteAvailable) {
                Logger.d("<<<<<< CNMainActivity.updateMediaRouteButtonState - Route is VALID.");
                if (mediaRouteButton != null) {
                    mediaRouteButton.setVisibility(View.VISIBLE);
                }
            } else {
                Logger.d("<<<<<< CNMainActivity.updateMediaRouteButtonState - Route is INVALID.");
                if (mediaRouteButton != null) {
                    mediaRouteButton.setVisibility(View.GONE);
                }
            }

            mediaRouter.removeCallback(castRouteCallback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_main;
    }

    @Override
    protected void onStartSetup() {

    }

    @Override
    protected void onEndSetup() {

    }

    /**
     * Asks for TTV status; the reply comes back through homeCallback under ttvStatusRequestCode.
     */
    private void requestStatusTtv() {
        Logger.i(">> requestStatusTtv()");

        homeRequest.requestTtvStatus(ttvStatusRequestCode);
    }

    /**
     * In TTV mode, the TTV URL is opened and this activity finishes, so no home info is requested.
     * Any other result, or a parsing exception, falls back to requesting home exposure info.
     */
    private void onReceiveTtvInfo3(String jsonString, CNJsonParser client) {
        Logger.i(">> onReceiveTtvInfo()");

        try {

            client.parseTtvInfo(jsonString, new CNJsonParser.CNParserListener() {
                @Override
                public void onParsingComplete(Object resultObject) {

                    if (resultObject != null && resultObject instanceof CNTTVInfo) {
                        CNTTVInfo ttvInfo = (CNTTVInfo) resultObject;
                        if (ttvInfo != null && ttvInfo.isTtvMode()) {
                            ContentLauncher.openTtv(CNMainActivity.this, ttvInfo.getTtvUrl());
                            finish();
                            return;
                        }
                    }
                    requestHomeExposureInfo();
                }
            });

        } catch (Exception e) {
            Logger.e(e.getMessage());
            requestHomeExposureInfo();
        }
    }

    /**
     * Keeps castSession on the session that started or resumed. On an end event it clears
     * castSession only if the ended session is the one held, so an end event for another session
     * leaves it in place. Each change redraws the options menu.
     */
    private class CastSessionListener implements SessionManagerListener<CastSession> {
        @Override
        public void onSessionStarted(CastSession session, String sessionId) {
            castSession = session;
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionStarting(CastSession session) {

        }

        @Override
        public void onSessionStartFailed(CastSession session, int i) {

        }

        @Override
        public void onSessionEnded(CastSession session, int i) {
            if (session == castSession) {
                castSession = null;
            }
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionResuming(CastSession session, String sessionId) {

        }

        @Override
        public void onSessionResumed(CastSession session, boolean wasSuspended) {
            castSession = session;
            invalidateOptionsMenu();
        }

        @Override
        public void onSessionResumeFailed(CastSession session, int i) {

        }

        @Override
        public void onSessionSuspended(CastSession session, int i) {

        }

        @Override
        public void onSessionEnding(CastSession session) {

        }
    };
}
