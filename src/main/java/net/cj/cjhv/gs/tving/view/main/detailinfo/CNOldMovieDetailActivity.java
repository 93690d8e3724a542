/*
 * Shows the detail screen for one movie and drives its purchase, play, download and fan controls
 * from server replies. handleIntent takes the movie code and starts the movie request, and
 * requestServerData2 sends every request with a numeric code. The shared requestCallback routes
 * each reply by that code. A product reply goes on to the parser, whose movieDataCallback sets the
 * permission and download flags, then calls updateButtonUI3 and updatePurchaseInfo. Those methods
 * fill the buttons and the purchase lines in the info fragment, and the lines are built by
 * showPurchaseInfo and updateDrmInfoInternal. Lifecycle, key, click and offer-listener hooks
 * re-issue these requests or act on the flags they leave behind.
 */
package net.cj.cjhv.gs.tving.view.main.detailinfo;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.NetworkUtil;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.customview.CNDetailInfoView;
import net.cj.cjhv.gs.tving.common.customview.CNOldMovieStarPointView;
import net.cj.cjhv.gs.tving.common.customview.CNPurchaseOfferView;
import net.cj.cjhv.gs.tving.common.customview.DetailPagerAdapter;
import net.cj.cjhv.gs.tving.common.customview.multipageinfos.ExtraInfoFragment;
import net.cj.cjhv.gs.tving.common.customview.multipageinfos.InfoFragment;
import net.cj.cjhv.gs.tving.common.data.CNFanInfo;
import net.cj.cjhv.gs.tving.common.data.CNMovieInfo;
import net.cj.cjhv.gs.tving.common.data.CNProductInfo;
import net.cj.cjhv.gs.tving.network.BannerDataManager;
import net.cj.cjhv.gs.tving.network.EpisodeRequest;
import net.cj.cjhv.gs.tving.network.FanDataRequest;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.download.service.CNDownloadItem;

public class CNOldMovieDetailActivity extends CNDetailActivity {
    /**
     * Purchase state worked out in updatePurchaseInfo and passed to showPurchaseInfo. Both fields
     * keep their last values between product replies, so a branch that does not assign one leaves
     * the earlier value in place.
     */
    private int offerType;
    private int provideType;
    /**
     * Reset to false before each product request, then set from the single product or, when that
     * is absent, the package. It decides which buttons updateButtonUI3 shows and whether
     * onPurchaseButtonClick plays or opens purchase.
     */
    private boolean hasPermission;

    /**
     * Request codes routed through requestServerData2 and requestCallback. They must differ from
     * the codes 101 to 104 handled by the same switches, or replies would reach the wrong case.
     */
    private final int movieRequestCode = 500;
    private final int productRequestCode = 502;

    private ProgressBar progressBar;
    private Button playButton = null;
    private Button previewButton = null;
    private LinearLayout giftLayout = null;

    /**
     * Null until the movie reply parses, and replaced again by a 104 reply. Several methods below
     * dereference it with no check, so they rely on the movie reply having arrived first.
     */
    private CNMovieInfo movieInfo = null;
    /**
     * Compared in handleIntent to skip reloading when the same code comes in again.
     */
    private String movieCode = "";

    private CNDetailMultipageView multiPageView;
    private InfoFragment infoFragment = null;
    private ExtraInfoFragment pageInfoFragment = null;
    private ImageButton fanButton;

    /**
     * Created on the first request and then used for every parse in the callbacks.
     */
    private CNJsonParser movieDataManager = null;
    private FanDataRequest fanDataRequest = null;
    private BannerDataManager movieDetailRequest = null;
    private EpisodeRequest productRequest = null;

    private boolean isFan = false;

    /**
     * Taken from the parser's product array: index 0 is kept as the package and index 1 as the
     * single product.
     */
    private CNProductInfo[] productInfos;
    private CNProductInfo productInfo;
    private CNProductInfo packageInfo;

    private boolean isDownloadable = false;
    /**
     * Set only from the single product's download flag. Together with isDownloadable it picks the
     * download label and the purchase prompt on the second button.
     */
    private boolean isProductDownload = false;

    private DownloadManager downloadManager;

    /**
     * Set when the purchase page is opened. The next product reply that grants permission clears
     * it and starts playback.
     */
    private boolean purchaseRequested = false;

    /**
     * Computed in updatePurchaseInfo from the package. Branches that keep the product's own offer
     * type leave it unchanged.
     */
    private boolean isOfferable = false;

    @Override
    protected int getContentViewId() {
        Logger.debug(">> CNProgramDetailActivity::getLayoutResourceId()");
        return R.layout.layout_old_movie_detail;
    }

    @Override
    protected HeaderInfo createHeaderInfo() {
        HeaderInfo headerInfo = new HeaderInfo();

        if (movieInfo != null) {
            headerInfo.setTitle(movieInfo.getName());

            String imageUrl = movieInfo.getPosterUrl();
            if (TextUtils.isEmpty(imageUrl)) {
                imageUrl = movieInfo.getImageUrl();
            }
            headerInfo.setImageUrl(imageUrl);
        }

        return headerInfo;
    }

    /**
     * Only switches the fan button's background between on and off to match isFan. It is called
     * after every change to isFan and once in setupCast.
     */
    private void recycleImages() {
        if (fanButton != null) {
            if (isFan) {
                fanButton.setBackgroundResource(R.drawable.btn_fan_on);
            } else {
                fanButton.setBackgroundResource(R.drawable.btn_fan_off);
            }
        }
    }

    /**
     * Registers the listener on the shared DownloadManager when the product can be downloaded and
     * removes it otherwise. Dropping the reference in the else branch lets onDestroy skip removal
     * when nothing was registered.
     */
    private void updateDownloadManager(boolean isDownload) {
        if (isDownload) {
            downloadManager = DownloadManager.getInstance();
            downloadManager.addDownloadListener(downloadListener);
        } else {
            if (downloadManager != null) {
                downloadManager.removeDownloadListener(downloadListener);
                downloadManager = null;
            }
        }

    }
    /*-----------------------------------------------------------------------------------*/
    /*-------------------------------- Callback method  ---------------------------------*/
    /*-----------------------------------------------------------------------------------*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Logger.debug(">> CNProgramDetailActivity::onCreate()");

        // The application registration below is paired with unregisterActivity in onDestroy.
        super.onCreate(savedInstanceState);

        ((CNApplication) getApplication()).registerActivity(this);
        this.overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
    }

    @Override
    protected void onDestroy() {
        Logger.debug(">> CNOldMovieDetailActivity::onDestroy()");

        // Cancelling the fan request keeps a late fan reply from reaching requestCallback after
        // teardown.
        if (fanDataRequest != null) {
            fanDataRequest.cancel();
        }

        pageInfoFragment = null;

        // The manager is a shared instance, so the listener has to be removed here or it would
        // keep calling back into a destroyed screen.
        if( downloadManager != null ){
            downloadManager.removeDownloadListener( downloadListener );
            downloadManager = null;
        }

        ((CNApplication) getApplication()).unregisterActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // pendingRequestCode is a base-class field. Each branch refreshes state on return to this
        // screen, and 202 acts only once the user is logged in.
        if (pendingRequestCode == 202 && LoginManager.isLoggedIn()) {

            // Free content needs no product lookup, so the play button is set directly and the
            // preview button and gift area are hidden. Paid content instead refetches products,
            // which recomputes permission and rebuilds the buttons.
            if( movieInfo.isFreeContent() ){
                Logger.debug("pwk>> CNOldMovieDetailActivity() :: onResume() = m_movieInfo.isFreeContent() > Y");
                playButton.setText( getString(R.string.view_stream) );
                playButton.setBackgroundResource( R.drawable.btn_price);
                playButton.setVisibility(View.VISIBLE);

                previewButton.setVisibility(View.INVISIBLE);

                ViewUtil.hideView(giftLayout);
            }else{
                Logger.debug("pwk>> CNOldMovieDetailActivity() :: onResume() = m_movieInfo.isFreeContent() > N");
                requestServerData2(productRequestCode);
            }

            if(infoFragment != null){
                infoFragment.refresh();
            }
        } else if(pendingRequestCode == 1018) {
            Logger.debug("pwk>> CNOldMovieDetailActivity() :: onResume() = CNWebViewActivity refresh");
            requestServerData2(productRequestCode);
        } else if (pendingRequestCode == 203) {
            Logger.debug("pwk>> CNOldMovieDetailActivity() :: onResume() = result Player");
            requestServerData2(productRequestCode);
            requestServerData2(104);
        }

        // Reset so the same refresh does not run again on the next resume.
        pendingRequestCode = -1;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The session opened here is closed in onStop, so the two must stay paired.
        AnalyticsTracker.startSession();
        AnalyticsTracker.trackScreen("/tvingdetail/movie");
    }

    @Override
    protected void onStop() {
        super.onStop();

        AnalyticsTracker.endSession();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onDialogResult(int requestCode, int resultCode) {
        super.onDialogResult(requestCode, resultCode);

        Logger.debug("pwk>> CNOldMovieDetailActivity ::onMsgBoxResult() >> nMsgBoxID = " + requestCode + " nResultCode = " + resultCode);

        // 61 is also the first number passed to the box shown from the second button when a
        // download needs a purchase. A result of 61 opens the web purchase page for this movie.
        if (resultCode == 61) {

            if (resultCode == 61) {
                Logger.debug("pwk>> CNOldMovieDetailActivity ::onMsgBoxResult() = OK");
                openWebPurchase(movieCode, movieInfo.isForAdult(), "buy_vod", "구매하기");
            }
        }
    }

    /*-----------------------------------------------------------------------------------*/
    /*--------------------------------    KeyEvent Start    -----------------------------*/
    /*-----------------------------------------------------------------------------------*/

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {

        // Back closes the expanded info detail if it is showing, and otherwise returns to the main
        // screen. Left and right move the info pager with wrap-around. Every key still goes to the
        // superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if ( isInfoShowing() && infoFragment != null) {
                    infoFragment.setDetailShown(false);
                } else {
                    returnToMainActivity();
                }
                break;

            case KeyEvent.KEYCODE_DPAD_LEFT:
                multiPageView.setPagerPosition(openSelfConfirm());
                break;

            case KeyEvent.KEYCODE_DPAD_RIGHT:
                multiPageView.setPagerPosition(getNextPageIndex());
                break;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * Returns the previous page index and wraps to the last page. With 2 pages on page 0: 0 - 1 =
     * -1, which is below 0, so the index becomes 2 - 1 = 1. With no pager it returns 0.
     */
    private int openSelfConfirm() {
        int index = multiPageView != null ? multiPageView.getCurrentItem()-1 : 0;
        if( index < 0 )
            index = multiPageView != null && multiPageView.getPageCount() > 0 ? multiPageView.getPageCount()-1 : 0;

        return index;
    }

    /**
     * Returns the next page index and wraps to page 0 past the end. With 2 pages on page 1: 1 + 1
     * = 2 > maxIndex 1, so the index becomes 0.
     */
    private int getNextPageIndex() {
        int index = multiPageView != null ? multiPageView.getCurrentItem()+1 : 0;
        int maxIndex = multiPageView != null && multiPageView.getPageCount() > 0 ? multiPageView.getPageCount()-1 : 0;

        if( maxIndex > 0 && index > maxIndex )
            index = 0;

        return index;
    }

    /*-----------------------------------------------------------------------------------*/
    /*-------------------------------   Request Callback   ------------------------------*/
    /*-----------------------------------------------------------------------------------*/

    private ResultCallback<String> requestCallback = new ResultCallback<String>() {

        @Override
        public void onResult(int requestCode, String result) {
            Logger.debug(">> CNMovieDetail::process()");

            // Replies can arrive after finish() has been called. Dropping them avoids touching
            // views that are being torn down.
            if( isFinishing() ){
                Logger.debug("now finishing..... ignore this callback!!");
                return;
            }

            // requestServerData2 shows the progress bar for every request. Every reply except
            // products hides it here, while the product path hides it at the end of
            // movieDataCallback once parsing is done.
            if( requestCode != productRequestCode && progressBar != null && progressBar.isShown() )
                progressBar.setVisibility(View.GONE);

            switch(requestCode)
            {
                // A successful movie parse sets the fan state from the content, asks for the fan
                // count (103), and then updates the DRM and cast views.
                case movieRequestCode:
                    movieInfo = (CNMovieInfo) movieDataManager.parseMovieInfo(result);
                    if (movieInfo != null) {
                        isFan = movieInfo.isFanContent();
                        requestServerData2(103);

                        updateDrmInfo();
                        bindRouteView(findViewById(R.id.V_CAST_ICON), movieInfo);
                    } else {
                        if (NetworkUtil.isNetworkConnected()) {
                            showNoServiceDialog();
                        } else {
                            showNetworkDisconnectedDialog();
                        }
                    }
                    break;

                // The product reply is parsed through the parser, which hands the result to
                // movieDataCallback.
                case productRequestCode:
                    movieDataManager.requestProducts(result, movieDataCallback);
                    break;

                // The fan state changes only when the add reply parses as a success. The button
                // image, foreground and info fragment are then refreshed, and the count is
                // refetched.
                case 101:
                    if (movieDataManager.parseFanResult(result)) {
                        isFan = true;
                        recycleImages();
                        updateForeground(isFan);
                        if (infoFragment != null && infoFragment.isAdded()) {
                            infoFragment.onFanChanged();
                        }
                        requestServerData2(103);
                    }
                    break;

                // Mirror of the add case for removal: on success isFan becomes false and the count
                // is refetched.
                case 102:
                    if (movieDataManager.parseFanResult(result)) {
                        isFan = false;
                        recycleImages();
                        updateForeground(isFan);
                        if (infoFragment != null && infoFragment.isAdded()) {
                            infoFragment.onFanChanged();
                        }
                        requestServerData2(103);
                    }
                    break;

                // Shows the first entry's total count after the fan prefix, and falls back to a
                // zero count when the list is null or empty.
                case 103:
                {
                    ArrayList<CNFanInfo> arrayList = movieDataManager.parseFanCount(result);
                    String fanCntString = "팬 0";
                    if (arrayList != null && arrayList.size() > 0) {
                        CNFanInfo fanInfo = arrayList.get(0);
                        fanCntString = "팬 " + PriceFormatter.formatCount(fanInfo.getTotalCount());
                    }
                    TextView infoView = (TextView) findViewById(getInfoViewId());
                    infoView.setText(fanCntString);
                }
                break;


                // Re-parses the movie info after a return from playback and updates only the fan
                // state and its button image. The buttons and purchase lines are left to the
                // product reply.
                case 104:{
                    movieInfo = (CNMovieInfo) movieDataManager.parseMovieInfo(result);

                    if( movieInfo != null ) {

                        isFan = movieInfo.isFanContent();

                        recycleImages();
                    }
                }
                break;
            }
        }
    };

    private CNJsonParser.CNParserListener movieDataCallback = new CNJsonParser.CNParserListener() {
        @Override
        public void onParsingComplete(Object data) {
            Logger.debug("++ CNMovieDetailView::result = " + data);

            // Anything other than a product array, including null, only hides the gift area before
            // the progress bar is hidden.
            if (data != null && data instanceof CNProductInfo[]) {

                productInfos = (CNProductInfo[]) data;
                productInfo = productInfos[1];
                packageInfo = productInfos[0];

                // Permission comes from the single product when one exists and from the package
                // otherwise. It stays false if both are null, because requestServerData2 reset it.
                if (productInfo != null) {
                    hasPermission = productInfo.hasPremission();
                } else if (packageInfo != null) {
                    hasPermission = packageInfo.hasPremission();
                }

                // After a purchase started from this screen, the first reply that grants
                // permission starts playback once and clears the flag.
                if (hasPermission) {
                    if (purchaseRequested) {
                        CNOldMovieDetailActivity.this.purchaseRequested = false;
                        playContent( 2, movieInfo);
                    }
                }

                // The download flags come from the product when present. With only a package,
                // isProductDownload keeps the false value it had before.
                if( productInfo != null ){
                    isDownloadable = productInfo.isAvailableDownlaod();
                    isProductDownload = productInfo.isDownloadYN();
                } else if( packageInfo != null ){
                    isDownloadable = packageInfo.isAvailableDownlaod();
                }

                // The gift flag comes only from the single product. It chooses the branch in
                // updateButtonUI3 and the gift area's visibility below.
                boolean hasGift = false;
                if( productInfo != null ){
                    hasGift = productInfo.isPurchase1Item();
                }
                updateButtonUI3(hasGift, productInfo);

                // Done after the flags above are set, so the listener is attached exactly when the
                // product is downloadable.
                updateDownloadManager(isDownloadable);

                // The permission is pushed to the info fragment only for offer types other than 0,
                // 2 and 4.
                if( productInfo != null && productInfo.getOfferType() != 2 && productInfo.getOfferType() != 0 && productInfo.getOfferType() != 4 ){
                    infoFragment.setPermission(hasPermission);
                }

                if(giftLayout != null){
                    giftLayout.setVisibility( hasGift ? View.VISIBLE : View.GONE );
                }

                updatePurchaseInfo(productInfo, packageInfo);

            } else {
                if (giftLayout != null) {
                    giftLayout.setVisibility(View.GONE);
                }
            }

            // Hides the progress bar that requestCallback left showing for product requests.
            if(progressBar.isShown())
                progressBar.setVisibility(View.GONE);
        }
    };

    /*-----------------------------------------------------------------------------------*/
    /*--------------------------------   Listener Start  --------------------------------*/
    /*-----------------------------------------------------------------------------------*/

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                // Fan toggling needs a login. The request code is chosen from the current state: a
                // fan sends the remove request (102) and a non-fan sends the add request (101).
                case R.id.MOVIE_DETAIL_BTN_FAN:
                    if (checkLogin(false, true)) {
                        int requestCode = isFan ? 102 : 101;
                        requestServerData2(requestCode);
                    }
                    break;
                case R.id.MOVIE_DETAIL_IV_LIMMIT_ADULT:
                    break;
                // For a movie, the gift area only runs the purchase-permission check and stops
                // when it fails. Nothing further happens after a successful check.
                case R.id.ll_movie_gitf:
                    if (movieInfo != null) {
                        if( !checkPurchasePermission(false, movieInfo.isForAdult()) )
                            return;
                    }
                    break;

                case R.id.MOVIE_DETAIL_BTN_1:
                    onPurchaseButtonClick((Button)v);
                    break;

                // The second button doubles as preview, play and download. Its current text
                // decides the action, so the order of these checks matters.
                case R.id.MOVIE_DETAIL_BTN_2:
                    Button btn = (Button) v;
                    // A download needs the listener-carrying manager, which exists only when the
                    // product was downloadable.
                    if (btn.getText() != null && "다운로드".equals(btn.getText()) && downloadManager != null) {

                        boolean isMobileNw = NetworkUtil.isMobileNetwork(CNOldMovieDetailActivity.this);
                        // On a mobile network the download is blocked with a dialog unless the
                        // PREF_LTE_DOWN preference is true.
                        if (!PrefUtil.getBoolean("PREF_LTE_DOWN", false) && isMobileNw) {
                            showBlock3gDownloadDialog();
                            break;
                        }
                        downloadManager.startDownload(movieInfo);

                    } else if (btn.getText() != null && "다운로드".equals(btn.getText()) && isProductDownload) {
                        showMsgBoxWithText(CNOldMovieDetailActivity.this, 61, 1,
                                getString(R.string.dialog_decription_need_purchase_download),
                                "취소", "구매하기");
                    }  else {
                        playContent( 2 ,movieInfo);
                    }
                    break;

                case R.id.DETAIL_FINISH_ACTIVITY:
                    exitToMain();
                    break;

                default:
                    break;
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

            // Hides the soft keyboard whenever the pager scrolls. It uses the fan button's window
            // token, so it needs setupCast to have run.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if( imm.isActive() )
                imm.hideSoftInputFromWindow(fanButton.getWindowToken(),0);


        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Does nothing without a single product. The view changes are posted to the UI thread because
     * the method is called from the parser callback.
     */
    private void updateButtonUI3(final boolean hasGift, final CNProductInfo prodInfo) {
        if( prodInfo == null )  return;

        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // The no-gift path: permission shows the watch label. Otherwise the checks run in
                // order: free content, sale status -1, then the product's offer type. Offer type 2
                // shows purchase plus a preview for non-DRM content, offer type 4 shows
                // not-for-sale, and any other type shows the watch label.
                if (hasGift == false) {

                    if (CNOldMovieDetailActivity.this.playButton != null) {
                        if (hasPermission) {
                            CNOldMovieDetailActivity.this.playButton.setText(getString(R.string.view_stream));
                            Logger.debug("pwk>> CNOldMovieDetailActivity()::updateButtonUI() = 시청하기");
                        } else {
                            Logger.debug("pwk>> CNOldMovieDetailActivity()::updateButtonUI() = 미리보기");
                            if (movieInfo.isFreeContent()) {
                                CNOldMovieDetailActivity.this.playButton.setText(getString(R.string.view_stream));
                            } else if (movieInfo.getSaleSatus() == -1) {
                                CNOldMovieDetailActivity.this.playButton.setText(getString(R.string.not_for_sale));
                            } else if (prodInfo != null) {
                                if (prodInfo.getOfferType() == 2) {
                                    CNOldMovieDetailActivity.this.playButton.setText(getString(R.string.purchase));

                                    if( !movieInfo.isDRM() ){
                                        CNOldMovieDetailActivity.this.previewButton.setText(getString(R.string.preview));
                                        CNOldMovieDetailActivity.this.previewButton.setVisibility(View.VISIBLE);
                                    }
                                } else if (prodInfo.getOfferType() == 4) {
                                    CNOldMovieDetailActivity.this.playButton.setText(getString(R.string.not_for_sale));
                                } else {
                                    CNOldMovieDetailActivity.this.playButton.setText(getString(R.string.view_stream));
                                }
                            } else {
                                CNOldMovieDetailActivity.this.playButton.setText(getString(R.string.not_for_sale));
                            }

                            // For content without permission, DRM hides the preview button.
                            // Non-DRM content leaves whatever the offer-type branch set.
                            if( !movieInfo.isDRM() ){
                                if (CNOldMovieDetailActivity.this.previewButton != null) {
                                    Logger.debug("pwk>> CNOldMovieDetailActivity()::updateButtonUI() = drm");
                                }
                            } else {
                                CNOldMovieDetailActivity.this.previewButton.setVisibility(View.INVISIBLE);
                            }
                        }

                        CNOldMovieDetailActivity.this.playButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    // With a gift and permission, the play button shows the watch label. For
                    // non-DRM content the preview button is first given the preview label, and the
                    // block below then overwrites it.
                    if (hasPermission) {
                        if (CNOldMovieDetailActivity.this.playButton != null) {
                            Logger.debug("pwk>> CNOldMovieDetailActivity()::updateButtonUI() = 시청하기");

                            if( !movieInfo.isDRM() ){
                                if (CNOldMovieDetailActivity.this.previewButton != null) {
                                    Logger.debug("pwk>> CNOldMovieDetailActivity()::updateButtonUI() = drm");
                                    CNOldMovieDetailActivity.this.playButton.setText(getString(R.string.view_stream));
                                    CNOldMovieDetailActivity.this.playButton.setVisibility(View.VISIBLE);

                                    CNOldMovieDetailActivity.this.previewButton.setText(getString(R.string.preview));
                                    CNOldMovieDetailActivity.this.previewButton.setVisibility(View.VISIBLE);
                                }
                            } else {
                                CNOldMovieDetailActivity.this.playButton.setText(getString(R.string.view_stream));
                                CNOldMovieDetailActivity.this.playButton.setVisibility(View.VISIBLE);
                            }
                        }

                        // This check runs last, so the download label or a hidden button replaces
                        // any preview label set just above. Either download flag shows the
                        // download label.
                        if (CNOldMovieDetailActivity.this.previewButton != null) {

                            if (isDownloadable) {
                                Logger.debug("pwk>> CNOldMovieDetailActivity()::updateButtonUI() = 다운로드 (user)");
                                CNOldMovieDetailActivity.this.previewButton.setText(getString(R.string.player_download));
                                CNOldMovieDetailActivity.this.previewButton.setVisibility(View.VISIBLE);
                            } else if (isProductDownload) {
                                Logger.debug("pwk>> CNOldMovieDetailActivity()::updateButtonUI() = 다운로드 (product)");
                                CNOldMovieDetailActivity.this.previewButton.setText(getString(R.string.player_download));
                                CNOldMovieDetailActivity.this.previewButton.setVisibility(View.VISIBLE);
                            } else {
                                CNOldMovieDetailActivity.this.previewButton.setVisibility(View.INVISIBLE);
                            }
                        }
                    } else {
                        // With a gift but no permission, the play button becomes purchase and
                        // non-DRM content also gets a preview.
                        if (CNOldMovieDetailActivity.this.playButton != null) {
                            Logger.debug("pwk>> CNOldMovieDetailActivity()::updateButtonUI() = 구매하기");
                            CNOldMovieDetailActivity.this.playButton.setText(getString(R.string.purchase));
                            CNOldMovieDetailActivity.this.playButton.setVisibility(View.VISIBLE);
                        }

                        if (!movieInfo.isDRM() && CNOldMovieDetailActivity.this.previewButton != null) {
                            Logger.debug("pwk>> CNOldMovieDetailActivity()::updateButtonUI() = drm");
                            CNOldMovieDetailActivity.this.previewButton.setText(getString(R.string.preview));
                            CNOldMovieDetailActivity.this.previewButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Turns the product and package into the offerType and provideType pair that showPurchaseInfo
     * displays, then clears and rebuilds the purchase lines. Example: a product that has
     * permission but is not purchasable while isDownloadable is true gives offerType 5 and
     * provideType 11, and showPurchaseInfo then shows the remaining days with the
     * streaming/download text.
     */
    private void updatePurchaseInfo(CNProductInfo prodInfo, CNProductInfo packageInfo) {

        if(prodInfo != null){

            Logger.debug("pwk---> setPurchaseInfo() :: PURCHASETYPE_OFFERTYPE = " + prodInfo.getOfferType() );
            Logger.debug("pwk---> devidePurchaseInfo()");

            if( prodInfo.hasPremission() ){ //현재 구매함

                // A purchased product that can still be bought keeps its own offer and provide
                // types.
                if( prodInfo.isPurchasableProduct() ){
                    Logger.debug("pwk---> devidePurchaseInfo() :: 상품 구매함 > permission 있음 / 구매 가능함");
                    offerType = prodInfo.getOfferType();
                    provideType = prodInfo.getProvideType();
                }else {
                    Logger.debug("pwk---> devidePurchaseInfo() :: 상품 구매함 > permission 있음 / 구매 불가능함");
                    isOfferable = false;
                    offerType = 5;

                    // 현재 구매한 상품이 다운로드 가능?
                    if ( this.isDownloadable ) {
                        provideType = 11;
                    } else {
                        provideType = 10;
                    }
                }
            }else{ //구매 안한 상태
                Logger.debug("pwk---> devidePurchaseInfo() :: 상품 구매 안함");

                // An unpurchased product uses its own types when purchasable. Otherwise the
                // package decides between provide type 888 (offerable) and 777 (not offerable) and
                // sets isOfferable to match.
                if( prodInfo.isPurchasableProduct() ){

                    offerType = prodInfo.getOfferType();
                    provideType = prodInfo.getProvideType();

                }else{

                    if( packageInfo != null ){

                        if( packageInfo.isOfferable() ){
                            isOfferable = true;

                            offerType = prodInfo.getOfferType();
                            provideType = 888;

                        }else{
                            isOfferable = false;
                            offerType = prodInfo.getOfferType();
                            provideType = 777;
                        }
                    }else{
                        // With no package, provideType keeps its value from an earlier reply.
                        isOfferable = false;
                        offerType = prodInfo.getOfferType();
                    }

                }


            }

            // The purchase container is cleared first so repeated product replies do not stack
            // lines.
            CNDetailInfoView layout = infoFragment.getDetailInfoView();
            layout.clearPurchaseContainer();
            showPurchaseInfo(prodInfo, packageInfo, offerType, provideType, isOfferable);

        }else{ // 상품 정보가 없을때
            // With no single product, the purchase area shows one line: not-for-sale for paid
            // content or available for free content. The play button gets the matching label, and
            // the DRM lines follow.
            Logger.debug("pwk---> setPurchaseInfo() :: PURCHASETYPE_OFFERTYPE = prodInfo is null");
            final CNDetailInfoView layout = infoFragment.getDetailInfoView();
            layout.clearPurchaseContainer();

            if(!movieInfo.isFreeContent()){
                layout.addPackageLine( "판매 불가능한 상품입니다." );
                playButton.setText( getString(R.string.not_for_sale) );
                playButton.setVisibility(View.VISIBLE);

            }else{

                layout.addPackageLine( "이용 가능한  콘텐츠 입니다." );
                playButton.setText( getString(R.string.view_stream) );
                playButton.setVisibility(View.VISIBLE);
            }

            updateDrmInfoInternal();
        }
    }

    /**
     * Builds the price and duration texts, then adds lines according to offerType. Each case ends
     * with updateDrmInfoInternal, so the DRM lines always follow the purchase lines.
     */
    private void showPurchaseInfo(CNProductInfo prodInfo, CNProductInfo packageInfo, int offerType, int provideType, boolean isOfferable) {
        Logger.debug("pwk---> setPurchaseInfo()");

        CNDetailInfoView layout = infoFragment.getDetailInfoView();
        String strOfferPrice = "";
        String strSalePrice ="";
        String strPackagePrice = "";
        String strPackageRecurPrice = "";
        String strRentalDuration = "";
        String strRemainDay = "";
        String strRemainDayD = "";

        String strProductDuration = "";

        // Download-enabled products add the permanent-keep note to the own-duration text. The
        // rental text is the same either way.
        if(prodInfo != null){
            if( prodInfo.isDownloadYN() ){
                strRentalDuration = " (구매 후 "+ prodInfo.getRentalDuration() +"일간 시청 가능)";
                strProductDuration = " (구매 후 "+ prodInfo.getProductDuration() +"일간 시청 가능/다운로드 시, 영구 소장)";

            }else{
                strRentalDuration = " (구매 후 "+ prodInfo.getRentalDuration() +"일간 시청 가능)";
                strProductDuration = " (구매 후 "+ prodInfo.getProductDuration() +"일간 시청 가능)";
            }

            strRemainDay = "스트리밍 "+ prodInfo.getReminaDay() + "일 남음";
            strRemainDayD = "스트리밍/다운로드  "+ prodInfo.getReminaDay() + "일 남음";

            // Prices go through PriceFormatter as strings. The package prices are filled only when
            // a package exists, and stay empty otherwise.
            strOfferPrice = PriceFormatter.formatPrice( String.valueOf(prodInfo.getPrice()) );
            strSalePrice = PriceFormatter.formatPrice( String.valueOf(prodInfo.getRentalPrice()) );

            if( packageInfo != null ){
                Logger.debug("pwk---> setPurchaseInfo() - packageInfo is not null");
                strPackagePrice = PriceFormatter.formatPrice( String.valueOf(packageInfo.getPrice()) );
                strPackageRecurPrice = PriceFormatter.formatPrice( String.valueOf(packageInfo.getRecurPrice()) );
            }

        }else{
            Logger.debug("pwk---> setPurchaseInfo() :: prodInfo is null");

            strOfferPrice = "null";
            strSalePrice = "null";

            strRentalDuration = "null";
            strProductDuration = "null";
        }

        Logger.debug("pwk---> setPurchaseInfo() ::===========================================================");
        Logger.debug("pwk---> setPurchaseInfo() :: Media Code = " + movieInfo.getContentCode());
        Logger.debug("pwk---> setPurchaseInfo() :: PURCHASETYPE_OFFERTYPE = " + offerType);
        Logger.debug("pwk---> setPurchaseInfo() :: PURCHASETYPE = " + provideType);
        Logger.debug("pwk---> setPurchaseInfo() :: PURCHASETYPE_AVAILABLE = " + isOfferable);
        Logger.debug("pwk---> setPurchaseInfo() :: [30일권] strPackagePrice = " + strPackagePrice);
        Logger.debug("pwk---> setPurchaseInfo() :: [정기권] strPackageRecurPrice = " + strPackageRecurPrice);

        // Offer type 0 shows only the DRM lines. Types 1 and 3 show rent, own, or both by provide
        // type. Type 2 shows the package subscription price when offerable. Type 4 shows available
        // or not for sale. Type 5 shows remaining days by provide type 10 or 11. Any other value
        // adds nothing at all, not even the DRM lines.
        switch(offerType){
            case 0:
            {
                updateDrmInfoInternal();

            }
            break;
            case 1:
            {
                if( provideType == 1 ){ // 소장
                    layout.addPurchaseLineAndRefresh(getString( R.string.drm_price), "소장 " + strOfferPrice + "원"+strProductDuration );

                }else if( provideType  == 2 ){ //대여
                    layout.addPurchaseLineAndRefresh(getString( R.string.drm_price), "대여 " + strSalePrice + "원"+strRentalDuration );

                }else{
                    // Any provide type other than 1 or 2 lists the rental and own prices together
                    // on one line.
                    layout.addPurchaseLineAndRefresh(getString( R.string.drm_price), "대여 " + strSalePrice + "원"+strRentalDuration+"소장 " + strOfferPrice + "원"+strProductDuration );
                }

                updateDrmInfoInternal();
            }
            break;
            case 2:
            {
                // The package name and subscription price are read only when isOfferable is true.
                // A false value shows a single not-for-sale line instead.
                if( isOfferable == true ){

                    layout.addPackageLine(packageInfo.getPackageName() + " 전용상품 입니다.");
                    layout.addPurchaseLineAndRefresh(getString( R.string.drm_price), "정기권 " + strPackageRecurPrice +"원"+"\n"+"(이용 기간 동안 무제한 스트리밍 가능)" ); //정기권(요금)

                }else{
                    layout.addPackageLine( "판매 불가 상품입니다." );
                }

                updateDrmInfoInternal();
            }
            break;
            case 3:
            {
                // For offer type 3 the prices appear only while the product lacks permission. With
                // permission, the available line is shown instead.
                if( prodInfo.hasPremission() == false ){

                    if( provideType == 1 ){ // 소장
                        layout.addPurchaseLineAndRefresh(getString( R.string.drm_price), "소장 " + strOfferPrice + "원"+strProductDuration );

                    }else if( provideType  == 2 ){ //대여
                        layout.addPurchaseLineAndRefresh(getString( R.string.drm_price), "대여 " + strSalePrice + "원"+strRentalDuration );

                    }else{
                        layout.addPurchaseLineAndRefresh(getString( R.string.drm_price), "대여 " + strSalePrice + "원"+strRentalDuration+"소장 " + strOfferPrice + "원"+strProductDuration );
                    }

                }else{
                    layout.addPackageLine( "이용 가능한  콘텐츠 입니다." );
                }

                updateDrmInfoInternal();}
            break;
            case 4:
            {

                if( isOfferable == true ){
                    layout.addPackageLine( "이용 가능한  콘텐츠 입니다." );

                }else{
                    layout.addPackageLine( "판매 불가능한 상품입니다." );
                }

                updateDrmInfoInternal();
            }
            break;
            case 5:
            {
                // With provide types other than 10 and 11, this branch adds no line of its own
                // before the DRM lines.
                if( isOfferable == false ){

                    if( provideType == 10 ){
                        layout.addPackageLine( "이용 가능한  콘텐츠 입니다." );

                        layout.addPurchaseLineAndRefresh(getString(R.string.drm_permission_day), strRemainDay);

                    }else if( provideType == 11 ){
                        layout.addPackageLine( "이용 가능한  콘텐츠 입니다." );

                        layout.addPurchaseLineAndRefresh(getString(R.string.drm_permission_day), strRemainDayD);
                    }
                }else{
                    layout.addPackageLine( "판매 불가능한 상품입니다." );
                }
                updateDrmInfoInternal();
            }
            break;
            default:
        }
    }

    /**
     * Asks the fragment view to re-measure, then appends the DRM line and an optional device line.
     * The first two support-device entries are shown as a label and value pair, and only when
     * there are at least two.
     */
    private void updateDrmInfoInternal(){
        infoFragment.getView().requestLayout();
        CNDetailInfoView layout = infoFragment.getDetailInfoView();

        Logger.debug("pwk---> setPurchaseInfo() m_movieInfo.isDRM() = " + movieInfo.isDRM());

        if(movieInfo.isDRM()){
            layout.addPurchaseLineAndRefresh( getString(R.string.drm_info), getString(R.string.drm_info_drm) );
        }else{
            layout.addPurchaseLineAndRefresh( getString(R.string.drm_info), getString(R.string.drm_info_drmFree_FreeContents) );
        }

        if( movieInfo != null && movieInfo.getSupportDevices() != null && movieInfo.getSupportDevices().length > 1){
            String devices[] = movieInfo.getSupportDevices();
            layout.addPurchaseLineAndRefresh( devices[0], devices[1] );
        }
    }
    /*-----------------------------------------------------------------------------------*/
    /*--------------------------    Base class Abstract method  -------------------------*/
    /*-----------------------------------------------------------------------------------*/

    @Override
    protected void handleIntent(Intent intent) {
        // Reads the movie code and the return-to-main flag from the intent. Intents carrying the
        // movie already shown return early, so a repeat delivery does not restart loading.
        Logger.debug(">> CNOldMovieDetailActivity::initIntentParams()");

        String movieCode = intent.getStringExtra("net.cj.cjhv.gs.tving.view.main.detailinfo.CNDetailActivity.INTENT_PARAM_CONTENT_INFO");
        this.returnToMain = intent.getBooleanExtra("INTENT_PARAM_FROM_GCM", false);

        if (!TextUtils.isEmpty(this.movieCode) && this.movieCode.equals(movieCode) == true) {
            return;
        }

        this.movieCode = movieCode;
        Logger.debug("++ Movie Code = " + this.movieCode);

        // The progress bar is found here and stays visible until the movie reply is handled in
        // requestCallback.
        progressBar = (ProgressBar) findViewById(R.id.program_detail_progressbar);
        progressBar.setVisibility(View.VISIBLE);

        requestServerData2(movieRequestCode);
    }

    @Override
    protected void setupCast() {
        Logger.debug(">> CNOldMovieDetailActivity::initHeaderView()");

        // Falls back to 0.0 stars and a hidden adult icon before the movie loads. The free-content
        // check below reads movieInfo directly and so needs it loaded.
        double starPoint = movieInfo != null ? movieInfo.getStarPoint() : 0.0;
        CNOldMovieStarPointView startView = (CNOldMovieStarPointView) findViewById(R.id.MOVIE_DETAIL_START_POINT);
        startView.useDetailStarImages();
        startView.setStarPoint(starPoint);

        fanButton = (ImageButton) findViewById(R.id.MOVIE_DETAIL_BTN_FAN);
        fanButton.setOnClickListener(clickListener);

        recycleImages();

        int visibility = movieInfo != null && movieInfo.isForAdult() ? View.VISIBLE : View.GONE;
        View adultIconView = (View) findViewById(R.id.MOVIE_DETAIL_IV_LIMMIT_ADULT);
        adultIconView.setVisibility(visibility);
        adultIconView.setOnClickListener(clickListener);

        // The gift layout is looked up only once and reused on later calls.
        if( giftLayout == null )
            giftLayout = (LinearLayout) findViewById(R.id.ll_movie_gitf);
        giftLayout.setOnClickListener(clickListener);

        // Both buttons start hidden and blank. The product reply fills them in through
        // updateButtonUI3 or updatePurchaseInfo.
        playButton = (Button) findViewById(R.id.MOVIE_DETAIL_BTN_1);
        playButton.setOnClickListener(clickListener);
        playButton.setVisibility(View.INVISIBLE);
        playButton.setText("");

        previewButton = (Button) findViewById(R.id.MOVIE_DETAIL_BTN_2);
        previewButton.setOnClickListener(clickListener);
        previewButton.setVisibility(View.INVISIBLE);
        previewButton.setText("");

        // Free content shows the watch button at once with no preview or gift. Both branches still
        // request products so the purchase lines get built.
        if(movieInfo.isFreeContent()){
            Logger.debug(">> CNOldMovieDetailActivity::initHeaderView()===================================");
            Logger.debug(">> CNOldMovieDetailActivity::initHeaderView()============   Free    ============");
            Logger.debug(">> CNOldMovieDetailActivity::initHeaderView()===================================");
            playButton.setText(getString(R.string.view_stream));
            playButton.setBackgroundResource(R.drawable.btn_price);
            playButton.setVisibility(View.VISIBLE);

            previewButton.setVisibility(View.INVISIBLE);
            giftLayout.setVisibility(View.GONE);

            requestServerData2(productRequestCode);
        }else{
            requestServerData2(productRequestCode);
        }

        findViewById(R.id.DETAIL_FINISH_ACTIVITY).setOnClickListener(clickListener);
    }

    @Override
    protected void initListeners() {
        multiPageView = (CNDetailMultipageView) findViewById(R.id.MOVIE_DETAIL_LL_INFO_AREA);
        multiPageView.setPageChangeListener(pageChangeListener);

        // The pager holds the info fragment at page 0 and the extra-info fragment at page 1. The
        // offscreen limit of 2 keeps both alive, and later code reaches into the info fragment's
        // views.
        DetailPagerAdapter adapter = new DetailPagerAdapter(getSupportFragmentManager());

        infoFragment = InfoFragment.newInstance(getApplicationContext());
        infoFragment.setContentType(2);
        infoFragment.setProductListener(offerListener);
        infoFragment.setMovieInfo(movieInfo);
        adapter.addFragment(infoFragment);

        pageInfoFragment = ExtraInfoFragment.newInstance(getApplicationContext(), movieInfo);
        adapter.addFragment(pageInfoFragment);

        multiPageView.setAdapter(adapter);
        multiPageView.getPager().setOffscreenPageLimit(2);
    }

    @Override
    protected void onFollowResult() {
        if( pageInfoFragment != null )
            pageInfoFragment.refresh();
    }

    /*-----------------------------------------------------------------------------------*/
    /*-------------------------   Other  method (function)   ----------------------------*/
    /*-----------------------------------------------------------------------------------*/
    private void onPurchaseButtonClick( Button button ){
        // A null button or text counts as empty, which falls through to the purchase path.
        String btnText = button != null && button.getText() != null ? button.getText().toString() : "";

        // A preview or watch label plays directly and skips the purchase checks.
        if (!TextUtils.isEmpty(btnText) && (btnText.equals(getString(R.string.preview)) || btnText.equals(getString(R.string.view_stream)))) {
            playContent( 2 ,movieInfo);
        } else {
            AnalyticsTracker.trackPage("/tvingdetail/movie/purchase");

            // A stopped sale shows a toast only when the sale status is -1 and the product's offer
            // type is 4.
            if (movieInfo.getSaleSatus() == -1 && productInfo != null && productInfo.getOfferType() == 4) {
                Toast.makeText(this, "판매중지 상품입니다.", Toast.LENGTH_SHORT).show();
            } else {
                if( hasPermission ){
                    playContent( 2 ,movieInfo);
                }else{
                    // The flag lets movieDataCallback start playback once a later product reply
                    // shows the purchase went through.
                    purchaseRequested = true;
                    openWebPurchase(movieCode, movieInfo.isForAdult(), "buy_vod", "구매하기");
                }

                if (!checkLogin(false, true)) {
                    return;
                }
            }
        }
    }

    /**
     * Creates the parser and the request object a code needs on first use, then sends the request.
     * Codes 500 and 104 use the movie request, 502 uses the product request, and every other code
     * uses the fan request. The progress bar is shown for every code.
     */
    private void requestServerData2(int requestCode) {
        Logger.debug(">> CNOldMovieDetailActivity::requestServerData(%d)", requestCode);

        if( progressBar != null )
            progressBar.setVisibility(View.VISIBLE);

        if (movieDataManager == null)
            movieDataManager = new CNJsonParser();

        if ( requestCode == movieRequestCode ) {
            if (movieDetailRequest == null)
                movieDetailRequest = new BannerDataManager(CNOldMovieDetailActivity.this, requestCallback);
        } else if( requestCode == productRequestCode){
            if (productRequest == null)
                productRequest = new EpisodeRequest(CNOldMovieDetailActivity.this, requestCallback);
        } else {
            if (fanDataRequest == null)
                fanDataRequest = new FanDataRequest(CNOldMovieDetailActivity.this, requestCallback);
        }
        switch (requestCode) {
            case productRequestCode:
                // A product request clears permission and downloadability and hides the gift area
                // and both buttons. The reply then rebuilds them from a clean state instead of
                // showing stale controls.
                isDownloadable = false;
                hasPermission = false;

                ViewUtil.hideView(giftLayout);
                if (playButton != null) {
                    playButton.setVisibility(View.INVISIBLE);
                }

                if (previewButton != null) {
                    previewButton.setVisibility(View.INVISIBLE);
                }

                // The movie's same-code value is sent along when the movie is loaded, and an empty
                // string is sent otherwise.
                String sameCode = movieInfo != null? movieInfo.getSameCode() : "";
                productRequest.requestProduct(productRequestCode, movieCode, sameCode);
                break;

            case movieRequestCode:
                movieDetailRequest.requestMovie(requestCode, movieCode, "", "" );
                break;
            case 101:
                fanDataRequest.requestAddFan( requestCode, movieInfo.getMovieCode() );
                break;
            case 102:
                fanDataRequest.requestRemoveFan( requestCode, movieInfo.getMovieCode() );
                break;
            case 103:
                // Codes 101 to 103 read the code from movieInfo, so they need the movie reply to
                // have arrived.
                fanDataRequest.requestFanCount( requestCode, 1, 1, movieInfo.getMovieCode());
                break;
            case 104:
                movieDetailRequest.requestMovie(requestCode, movieCode, "", "" );
                break;
        }
    }

    @Override
    protected int getContentViewId2() {
        return R.id.MOVIE_DETAIL_LL_BODY;
    }

    @Override
    protected int getPosterViewId() {
        return R.id.MOVIE_DETAIL_IMG_BLUR_BG;
    }

    @Override
    protected int getImageViewId() {
        return R.id.MOVIE_DETAIL_IMG_POSTER;
    }

    @Override
    protected int getTitleViewId() {
        return R.id.MOVIE_DETAIL_TV_MOVIE_TITLE;
    }

    @Override
    protected int getBottomContainerId() {
        return R.id.MOVIE_DTAIL_FL_INFO_TOUCH_AREA;
    }

    @Override
    protected int getInfoViewId() {
        return R.id.MOVIE_DETAIL_TV_FAN_COUNT;
    }

    /*-----------------------------------------------------------------------------------*/
    /*-----------------------------------   Listener  -----------------------------------*/
    /*-----------------------------------------------------------------------------------*/
    private DownloadManager.DownloadListener downloadListener = new DownloadManager.DownloadListener() {

        @Override
        public void onDownloadStart(CNDownloadItem downloadItem) {
            Logger.info("---> onDownloadStart() content Code : " + downloadItem.getContentCode());
        }

        @Override
        public void onDownloadReady(CNDownloadItem downloadItem) {
            Logger.info("---> onDownloadReady() content Code : " + downloadItem.getContentCode());

        }

        @Override
        public void onDownloadProgress(CNDownloadItem downloadItem, int percent) {
            Logger.info("---> onDownloadProgress() content Code : " + downloadItem.getContentCode());
        }

        // Only errors reach the user: the message is shown in a dialog, and the other events are
        // only logged.
        @Override
        public void onDownloadError(CNDownloadItem downloadItem, int code, String message) {
            Logger.info("onDownloadError() content Code : " + (downloadItem != null ? downloadItem.getContentCode() : ""));
            showErrorDialog(message);
        }

        @Override
        public void onDownloadComplete(CNDownloadItem downloadItem) {
            Logger.info("---> onDownloadComplete() content Code : " + downloadItem.getContentCode());
        }

        @Override
        public void onDownloadCancel(CNDownloadItem downloadItem) {
            Logger.info("---> onDownloadCancel() content Code : " + downloadItem.getContentCode());
        }

    };

    private CNPurchaseOfferView.ProductListener offerListener = new CNPurchaseOfferView.ProductListener( ) {

        @Override
        public void onProductSelected(int nEventCode, CNProductInfo productInfo) {

            if (isFinishing()) {
                return;
            }

            // The bill id and product type are stored in base-class fields when a product is
            // given. Without one they keep their earlier values, which the tracking calls below
            // still use.
            if (productInfo != null) {
                billId = productInfo.getProductId();
                productType = productInfo.getProductType();
            }

            switch (nEventCode) {
                // 1200 only asks the info fragment's view to re-measure, when that view exists.
                case 1200:
                    Logger.info("---> EVENT_CODE_INIT_COMPLETE");
                    Logger.info("---> m_infoFragment : " + String.valueOf(infoFragment));
                    if (infoFragment != null && infoFragment.getView() != null) {
                        infoFragment.getView().requestLayout();
                    }
                    break;

                // 1201 opens the web purchase list for this movie.
                case 1201:
                    Logger.info("---> EVENT_CODE_PRODUCT_LIST");
                    openWebPurchase( movieCode, movieInfo.isForAdult(), "buy_movieList", getResources().getString(R.string.purchase));
                    break;

                // 1202 and 1203 set the bill type to singular or recur. The ticket purchase opens
                // only when a product was passed, but the offer page is tracked in both cases.
                case 1202:
                    Logger.info("---> EVENT_CODE_PRODUCT_PURCHASE");
                    billType = "singular";
                    if (productInfo != null) {
                        openTicketPurchase(String.valueOf(billId), billType, productType);
                    }
                    AnalyticsTracker.trackPage("/offer/detail/" + billId);
                    break;
                case 1203:
                    billType = "recur";
                    Logger.info("---> EVENT_CODE_RECUR_PRODUCT_PURCHASE");
                    if (productInfo != null) {
                        openTicketPurchase(String.valueOf(billId), billType, productType);
                    }
                    AnalyticsTracker.trackPage("/offer/detail/" + billId);
                    break;
            }
        }

    };

}
