/*
 * Base activity for detail screens. Subclasses handle the intent, supply the header info and the
 * view ids, and call populateDetail to fill in the title, the poster, a blurred backdrop and a
 * DetailHeaderController. The permission checks (login, real-name confirmation, adult, age 14)
 * show a message box and return false on the first failure. The box's id and result code come back
 * through onMsgBoxResult to onDialogResult, which starts login, SNS or self-confirmation web pages
 * or 3G settings, or finishes the screen. pendingRequestCode records which action was started:
 * 202, 203, 204 or 1018.
 */
package net.cj.cjhv.gs.tving.view.main.detailinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.customview.RoundCornerImageView;
import net.cj.cjhv.gs.tving.common.data.CNBaseContentInfo;
import net.cj.cjhv.gs.tving.common.util.BitmapUtils;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.view.CNCastableFragmentActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingLTE3GActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.customtoast.CNFanToastMaker;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public abstract class CNDetailActivity extends CNCastableFragmentActivity
{
    /**
     * Captured in onCreate and handed to the poster view when its image finishes loading.
     */
    private float displayDensity;

    public final int requestCodeLogin = 300;
    public final int requestCodePurchase = 301;
    
    /**
     * Only when this is true does returnToMainActivity start CNMainActivity.
     */
    protected boolean returnToMain = false;

    /**
     * Recommend-ticket details that startLogin passes to the login screen and then resets.
     */
    protected boolean isRecommendTicket = false;
    protected boolean isDialogShowing = false;
    /**
     * Set in onPause and cleared in onResume; showErrorDialog stays silent while it is true.
     */
    protected boolean isPaused = false;
    
    protected int billId = -1;
    protected int productType = -1;
    protected String billType = "";
    
    /**
     * Stays -1 until an action sets it. startLogin uses it as the request code, keeping 204 and
     * turning any other value into 202.
     */
    public int pendingRequestCode = -1;
    
    /**
     * Plain holder for the title and image URL returned by createHeaderInfo.
     */
    public class HeaderInfo
    {
        private String title;
        private String imageUrl;

        public void setTitle(String title)
        {
            this.title = title;
        }

        public String getTitle()
        {
            return title;
        }

        public void setImageUrl(String imageUrl)
        {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl()
        {
            return imageUrl;
        }
    }

    private HeaderInfo headerInfo;

    public String shareUrl = "";
    
    @Override
    protected int getLayoutResourceId()
    {
        // The layout id comes from getContentViewId, which returns 0 unless a subclass overrides
        // it.
        return getContentViewId();
    }

    protected int getContentViewId()
    {
    	Logger.info(">> CNProgramDetailActivity::getLayoutResourceId()");
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Read before handleIntent, so the density is already set for anything the subclass starts
        // from there.
        displayDensity = getResources().getDisplayMetrics().density;

        Intent intent = getIntent();
        handleIntent(intent);
    }

    @Override
    protected void onDestroy()
    {
    	Logger.info(">> CNProgramDetailActivity::onDestroy()");
        // Bitmaps are freed before the view tree is recycled and before the base class is
        // destroyed.
        recycleImages();
        CNUtility.recursiveRecycle(findViewById(R.id.root_view));
        super.onDestroy();
    }

	@Override
    protected void onStart()
    {
        super.onStart();
        // Analytics tracking runs between onStart and onStop.
        AnalyticsTracker.start();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        AnalyticsTracker.stop();
    }

    @Override
    protected void onPause(){
        super.onPause();
        isPaused = true;
    }

    /**
     * onPause 후 Resum 될 때 항상 처리해야 할 것들. 
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
    }
    
    
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // The same activity is reused for the new intent, so the old header bitmaps are freed
        // before the subclass binds new content.
        if (intent != null)
        {
            recycleImages();
            handleIntent(intent);
        }
    }

    protected abstract void handleIntent(Intent intent);

    private void recycleImages()
    {
        // Hides and frees both the header image and the backdrop; a view id that is not found is
        // skipped.
        ImageView image = (ImageView) findViewById(getImageViewId());
        if(image != null)
        {
            image.setVisibility(View.GONE);
            recycleImage(image);
        }

        image = (ImageView) findViewById(getPosterViewId());
        if(image != null)
        {
            image.setVisibility(View.GONE);
            recycleImage(image);
        }
    }

    private void recycleImage(ImageView image)
    {
        // Only a BitmapDrawable's bitmap is recycled, and only once. The drawable is then detached
        // and cleared from the view so the recycled bitmap is never drawn.
        Drawable drawable = image.getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable)
        {
            Bitmap bitmap = ((BitmapDrawable) (drawable)).getBitmap();
            if(bitmap != null && !bitmap.isRecycled())
            {
                bitmap.recycle();
                Logger.error("-------> Image Recycled!!!!");
            }

            drawable.setCallback(null);
            image.setImageDrawable(null);
        }
    }
    
    protected void populateDetail()
    {
        // The header info is built, then the method stops if the activity is finishing, and only
        // then is cast set up.
        headerInfo = createHeaderInfo();
        if(isFinishing()) return;
        setupCast();
        // Display Top Title
        TextView tvTopTitle = (TextView) findViewById(R.id.DETAIL_TV_TOP_TITLE);
        String topTitle = headerInfo.getTitle();
        // Strips the "#@$" and "$#@" markers only when the first one is present, so "#@$Title$#@"
        // becomes "Title".
        if (!TextUtils.isEmpty(topTitle) && topTitle.indexOf("#@$") > -1)
        {
            topTitle = topTitle.replace("#@$", "");
            topTitle = topTitle.replace("$#@", "");
        }
		tvTopTitle.setText(topTitle);
		// Display Header Image
        if (headerInfo != null)
        {
            final RoundCornerImageView posterView = (RoundCornerImageView) findViewById(getImageViewId());
            String contentImageUrl = headerInfo.getImageUrl();

            posterView.setVisibility(View.VISIBLE);

            // When the poster loads, it gets a corner radius of 4 and the cached density, and the
            // backdrop shows a blurred, center-cropped copy. On failure or cancel both views are
            // left as they are.
            ImageLoader.displayImage(contentImageUrl, posterView, new ImageLoadingListener()
            {
                @Override
                public void onLoadingStarted(String imageUri, View view)
                {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason)
                {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                {
                    if (loadedImage != null)
                    {
                        posterView.setCornerRadius(4);
                        posterView.setScreenDensity(displayDensity);

                        ImageView bluredView = (ImageView) findViewById(getPosterViewId());
                        bluredView.setImageDrawable(null);

                        bluredView.setImageDrawable(blurBitmap(loadedImage));
                        bluredView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        bluredView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view)
                {
                }
            });
        }
        // Display Title
        TextView tvTitle = (TextView) findViewById(getTitleViewId());
        // The body title uses the same cleaned text as the top title.
        tvTitle.setText(topTitle);
        // Initial fan count
        TextView infoTv = (TextView) findViewById(getInfoViewId());
        infoTv.setText("\uD32C 0");
        initListeners();

        // Bind
        contentView = findViewById(getContentViewId2());
        bottomContainer = (FrameLayout) findViewById(getBottomContainerId());

        DetailHeaderController tabBar = new DetailHeaderController();
        tabBar.init(getApplicationContext(), findViewById(R.id.DETAIL_RL_TOP_TITLE), bottomContainer, contentView);
    }

    protected abstract HeaderInfo createHeaderInfo();

    protected abstract void setupCast();
    
    /**
     * Gives the content area that DetailHeaderController receives; it is separate from
     * getContentViewId, which gives the layout.
     */
    protected abstract int getContentViewId2();

    protected abstract int getPosterViewId();

    protected abstract int getImageViewId();

    protected abstract int getTitleViewId();

    protected abstract int getBottomContainerId();

    protected abstract int getInfoViewId();
    
    protected abstract void initListeners();

    protected abstract void onFollowResult();

    private View contentView;

    private FrameLayout bottomContainer;
    
    /** 위성 아이콘 관련 뷰 */
    private View routeView;
    
    /** content 정보 보유 */
    private CNBaseContentInfo contentInfo;
    
    protected void showNoServiceDialog()
    {
    	// Box id 46 makes onDialogResult finish the activity whatever button is pressed, so this
    	// dialog closes the screen.
    	if(!isFinishing()) showMsgBoxWithText(CNDetailActivity.this, 46, 0, getString(R.string.detail_no_service), "확인", "");
    }
    
    public void showErrorDialog(String error)
    {
    	// Not shown while the activity is paused or finishing.
    	if(!isFinishing() && !isPaused){
    		showMsgBoxWithText(CNDetailActivity.this, 0, 0, error, "확인", "");
    	}
    }
    
    public void showNetworkDisconnectedDialog()
    {
    	if(!isFinishing()) showMsgBoxWithText(CNDetailActivity.this, 46, 0, getString(R.string.dialog_network_disconnected), "확인", "");
    }
    
    public void updateForeground(boolean isAlert)
    {
        CNFanToastMaker.makeFanToast(this, isAlert).show();
    }

    /** The base's message box, under the name the detail screens call it by. */
    public void showMsgBoxWithText(Context context, int nMsgBoxID, int nMsgType, String strMsg, String strLeftBtnTitle, String strRightBtnTitle)
    {
        showMsgBox(context, nMsgBoxID, nMsgType, strMsg, strLeftBtnTitle, strRightBtnTitle);
    }
    
    public void showBlock3gDownloadDialog()
    {
		// Box id 22; a result of 22 opens the 3G settings screen.
		CNDetailActivity.this.showMsgBoxWithText(
				CNDetailActivity.this,
				22,
				1,
				getString(R.string.dialog_description_setting_block_3g_download),
				"취소",
				"확인");
    }
    
    protected boolean checkAdultPermission(boolean isPendingAction, boolean isAdult)
    {
        // Non-adult content passes with no checks. Adult content must pass login, real-name
        // confirmation and the adult check in that order, and the first failure shows its dialog
        // and returns false.
        if(isAdult)
        {
        	if(!checkLogin(isPendingAction, false)) return false;
        	if(!checkConfirmed(R.string.dialog_description_confirm_realname)) return false;
        	if(!checkConnection(R.string.dialog_description_adult_contents))  return false;
        }
        return true;
    }

    /**
     * 이용권 구매 등 비과금성 컨텐츠가 아닌 상태값들 체크
     * @param isPendingAction
     * @param isAdult
     */
    protected boolean checkPurchasePermission(boolean isPendingAction, boolean isAdult)
    {
    	// Every purchase requires login, real-name confirmation and not being blocked for age 14.
    	// The adult check is added only when isAdult is true.
    	if(!checkLogin(isPendingAction, true)) return false;
    	if(!checkConfirmed(R.string.dialog_description_confirm2)) return false;
    	if(isUnder14Blocked()) return false;
    	if(isAdult  && !checkConnection(R.string.dialog_description_udner_19age_for_purchase)) return false;
        return true;
    }
    
    protected boolean checkLogin(boolean isPendingAction, boolean isAdult){
        if(!LoginManager.isLoggedIn())
        {
            // 204 marks a pending action, so startLogin keeps it as the request code. Box id 3
            // offers Cancel and Login.
            if(isPendingAction) pendingRequestCode = 204;
            if(!isFinishing())
            {
            	String msg = isAdult ? getResources().getString(R.string.dialog_description_need_login) : getResources().getString(R.string.dialog_description_need_adult_login);
            	showMsgBoxWithText(CNDetailActivity.this, 3, 1, msg, "취소", "로그인");
            }
            return false;
        }
        return true;
    }

    protected boolean checkConfirmed(int errorMsg){
    	if(!LoginManager.isRealNameConfirmed())
    	{
    		// Box id 18; a result of 18 opens self confirmation.
    		if(!isFinishing()) showMsgBoxWithText(CNDetailActivity.this, 18, 1, getResources().getString(errorMsg), "취소", "확인");
        	return false;
    	}
    	return true;
    }

    protected boolean checkConnection(int errorMsg){
    	if(!CNUtility.isAdult())
    	{
    		if(!isFinishing()) showMsgBoxWithText(CNDetailActivity.this, 12, 0, getResources().getString(errorMsg), "확인", "");
    		return false;
    	}
    	return true;
    }

    protected boolean isUnder14Blocked(){
    	// Unlike the other checks, true means blocked. A logged-in user under 14 sees a dialog and
    	// gets true, while a logged-out user gets false and is left to the login check.
    	if(LoginManager.isLoggedIn() && !UserUtils.isOver14()){
    		if(!isFinishing())
        		showMsgBoxWithText(CNDetailActivity.this, 12, 0, getResources().getString(R.string.dialog_description_udner_14age), "확인", "");
    		return true;
    	}else
    		return false;
    }

    @Override
    public void onMsgBoxResult(int nMsgBoxID, int nResultCode)
    {
        // The base class handles the result first, then it is routed here.
        super.onMsgBoxResult(nMsgBoxID, nResultCode);
        onDialogResult(nMsgBoxID, nResultCode);
    }

    /** A message box's result, by the box's id and the button's result code. */
    public void onDialogResult(int dialogId, int result)
    {

        // Branches are tested in order and the first match wins. The first branch tests only the
        // result code, so a result of 3 from any box starts login.
        if (result == 3 && result == 3)
        {
            startLogin();
        }
        else if (dialogId == 30 && result == 29)
        {
            openSnsLink("facebook");
        }
        else if (dialogId == 29 && result == 28)
        {
            openSnsLink("twitter");
        }
        else if (dialogId == 31 && result == 30)
        {
        	onFollowResult();
        }
        else if(dialogId == 46)
        {
            finish();
        }
        else if (dialogId == 18 && result == 18)
        {
            openSelfConfirm();
        }
        else if (dialogId == 22 && result == 22)
        {
        	// 3g 셋팅 화면으로 이동
        	Intent intent = new Intent(CNDetailActivity.this, CNSettingLTE3GActivity.class);
        	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        	startActivity(intent);
	    }
    }

    public void openSnsLink(String snsCode)
    {
    	// Any other code leaves the URL and title empty, and the web view is still opened.
    	String URL = "";
        String title = "";

        if ("twitter".equals(snsCode))
        {
            URL = UrlBuilder.getSnsLinkUrl("twitter");
            title = "twitter 연결 설정";
        }
        else if ("facebook".equals(snsCode))
        {
            URL = UrlBuilder.getSnsLinkUrl("facebook");
            title = "facebook 연결 설정";
        }
        
        Intent intent = new Intent(this, CNWebViewActivity.class);
        intent.putExtra("setURL", URL);
        intent.putExtra("setPage", "SNS_Link_URL");
        intent.putExtra("setTitle", title);
        startActivity(intent);
    }
    
    protected void startLogin()
    {
        Intent intent = new Intent(this, CNLoginActivity.class);
        
        // For a recommended ticket, login redirects to the web view with the bill extras. The
        // fields are reset so a later login does not reuse them.
        if (isRecommendTicket) {
        	intent.putExtra("RedirectActivity", CNWebViewActivity.class.getName());
        	intent.putExtra("billid",String.valueOf(billId));
        	intent.putExtra("billtype",billType);
        	intent.putExtra("producttype",productType);
        	intent.putExtra("setPage","recommend_ticket");
        	
        	// 값을 초기화 시킴.
        	isRecommendTicket = false;
        	billId = -1;
        	productType = -1;
        	billType = "";
        } else {
        	// Otherwise login redirects back to this base class name.
        	intent.putExtra("RedirectActivity", CNDetailActivity.class.getName());
        }

        if(pendingRequestCode != 204){
        	pendingRequestCode = 202;
        }
        // The result arrives with code 204 or 202.
        startActivityForResult(intent, pendingRequestCode);
    }
    
    private void openSelfConfirm(){
		String url = UrlBuilder.getSelfConfirmUrl("tvingapp");
		Intent intent = new Intent(CNDetailActivity.this , CNWebViewActivity.class);
		intent.putExtra("setURL", url);
		intent.putExtra("setTitle", getResources().getString(R.string.self_comfirm));
		intent.putExtra("setPage", "selfComfirm");
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

    /**
     * 이용권 구매 처리
     * @param billId
     * @param billType
     * @param productType
     */
    protected void openTicketPurchase(String billId,String billType,int productType)
    {
    	// Checks only login, real-name confirmation and age 14, since both flags are false. 1018
    	// is recorded, but the web view is started without asking for a result.
    	if(!checkPurchasePermission(false, false)) return;
        Intent intent = new Intent(this , CNWebViewActivity.class);
		intent.putExtra("billid",billId);
		intent.putExtra("billtype",billType);
		intent.putExtra("producttype",productType);
		intent.putExtra("setPage","recommend_ticket");
		pendingRequestCode = 1018;
        startActivity(intent);
    }
    
    public void openWebPurchase(String strCode, boolean isDRM, String targetPage, String title)
    {
    	// The buy_vodList and buy_movieList pages skip the permission check. Other pages are
    	// checked, with isDRM used as the adult flag.
    	if(!"buy_vodList".equals(targetPage) && !"buy_movieList".equals(targetPage) && !checkPurchasePermission(false, isDRM)) return;

    	Intent intent = new Intent(CNDetailActivity.this , CNWebViewActivity.class);
		intent.putExtra("strCode", strCode);
		intent.putExtra("setPage", targetPage);
		intent.putExtra("setTitle", title);
		pendingRequestCode = 1018;
    	startActivity(intent);
    }
    
    /**
     * 컨텐츠 재생
     */
    public void playContent(int type, CNBaseContentInfo item)
    {
    	playContentChecked(true, type, item);
    }
    
    /**
     * 컨텐츠 재생
     */
    public void playContentChecked(boolean toBeChecked, int type, CNBaseContentInfo item)
    {
    	// Passing false skips the checks. Otherwise the item's adult flag decides whether the
    	// adult checks run, and 203 is recorded before the player starts.
    	if(!toBeChecked || checkAdultPermission(false, item.isForAdult()))
        {
            pendingRequestCode = 203;
            Intent intent = new Intent(this, CNPlayerActivity.class);
            intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE", type);
            intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE", item.getContentCode());
            startActivity(intent);
        }
    }
    
    @Override
    public void finish()
    {
        super.finish();
        // 액티비티 전환 애니메이션
        overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
    }

    private Drawable blurBitmap(Bitmap bitmap)
    {
        Bitmap blurredBitmap = null;
        try
        {
            // Blurs with a radius of 4. On OutOfMemoryError the drawable wraps no bitmap and the
            // backdrop shows nothing.
            blurredBitmap = BitmapUtils.blur(this, bitmap, 4);
        }
        catch (OutOfMemoryError e)
        {
            e.printStackTrace();
        }

        return new BitmapDrawable(getResources(), blurredBitmap);
    }
    
    public void exitToMain()
    {
        returnToMainActivity();
        finish();
    }
    
    public void returnToMainActivity()
    {
    	// CLEAR_TOP brings an existing main activity to the front, and exitToMain then finishes
    	// this screen.
    	if(returnToMain)
    	{
    		Intent intent = new Intent(this, CNMainActivity.class);
    		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    		startActivity(intent);
    	}
    }
    
    /**
     * routeView 에 content 정보를 표시
     * 
     * @param routeView routeView 객체
     * @param contentInfo Content 정보 객체
     */
	protected void bindRouteView(View routeView, CNBaseContentInfo contentInfo) {
		
	}
    
    /**
     * 감지된 cast 수량 변경에 따른 위성 아이콘 Display 처리
     * @param routeCount
     */
    @Override
	protected void onRouteCountChanged(int routeCount) {
		Logger.info(">> onRouteCountChanged() " + routeCount);
		// The route view is redrawn only when both the view and the content info are set;
		// bindRouteView does nothing unless a subclass overrides it.
		if (routeView != null && contentInfo != null) {
			bindRouteView(routeView, contentInfo);
		}
	}
}
