/*
 * Shared base for the app's screens: onCreate sets the window up, inflates the subclass layout and
 * registers the activity with the application, and onDestroy removes it again. Each activity owns
 * one dialog slot, m_compMsgBox. Every showMsgBox overload and showToast funnel into the
 * ten-argument showMsgBox, which redraws or replaces that slot and registers the activity as the
 * result listener, so results come back through onMsgBoxResult. A push broadcast received between
 * onStart and onStop becomes a toast with id 32, and a result for that id rebroadcasts the stored
 * message info. The top menu helpers refresh the profile thumbnail and alert badge and route taps
 * to search or the personal area.
 */
package net.cj.cjhv.gs.tving.view;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.dravomex.castlib.ScreenOffBroadcastReceiver;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralromex.player.TvingPlayerLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.components.CNNormalComboBox;
import net.cj.cjhv.gs.tving.common.data.CNGCMMessageInfo;
import net.cj.cjhv.gs.tving.common.util.CNImageLoader;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.common.util.CNUtilPreference;
import net.cj.cjhv.gs.tving.common.util.CNUtilView;
import net.cj.cjhv.gs.tving.ga.CNGoogleAnalysis;
import net.cj.cjhv.gs.tving.interfaces.ICNMsgBoxListener;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;
import net.cj.cjhv.gs.tving.view.commonview.mytving.CNMyTvingActivity;
import net.cj.cjhv.gs.tving.view.commonview.search.CNSearchActivity;
import net.cj.cjhv.gs.tving.view.customdialog.CNConfirmDialog;
import net.cj.cjhv.gs.tving.view.customdialog.CNMultiTaskDialog;
import net.cj.cjhv.gs.tving.view.customdialog.CNOkCancelDialog;
import net.cj.cjhv.gs.tving.view.customtoast.CNNormalToast;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.player.googlecast.CNCastBridge;

/**
 * Of the abstract hooks, onCreate here calls only getLayoutResourceId; initResources,
 * initActivity, initListener and onUpdateView are not called anywhere in this class.
 */
public abstract class CNActivity extends Activity implements View.OnClickListener, ICNMsgBoxListener {

	public final static Boolean QUICK_PALYER_USE = false;
	public final static Boolean START_PALYER_USE = false;
	
	//. Genius 기능 Live Off
	public final static Boolean LIVE_USE_GENIUS  = false;
	
	public static ArrayList<Activity> actList = new ArrayList<Activity>( ); 
	
	public View mViewCurrentSelect 				= null;
	/**
	 * The one dialog or toast this activity currently holds; isShowMsgBox and closeMsgBox check it
	 * for null before use, and each showMsgBox call with a different id builds a new box and
	 * stores it here.
	 */
	private CNDialog m_compMsgBox  		= null;
	/**
	 * Reloaded from preferences on each setNewImg call and handed to the combo box; nothing in
	 * this class reads them between calls.
	 */
	private int m_nEventTotalCount = 0;
	private int m_nEventTotalCountSaved = 0;
	
	public static final String INTENT_KEY_CURRENT_DATA = "CurrentData";
	public static final String INTENT_KEY_BACK_ACTIVITY = "BackActivity";

	/**
	 * A new receiver is created on every onStart and unregistered in onStop, so it is registered
	 * only while the activity is started.
	 */
	public CNPushReceiver m_brPushMsg;
	/**
	 * Written by the push receiver on each broadcast and read later by doGCMAction, so a second
	 * push arriving before the toast result overwrites it and the most recent info is the one
	 * forwarded.
	 */
	private CNGCMMessageInfo m_gcmInfo;
	private ScreenOffBroadcastReceiver m_screenOffBroadcastReceiver = null;

	/**
	 * Read only when showMsgBox builds message type 23, so they must be set through
	 * setMsgBoxStringPannable before that call, otherwise their null defaults are passed to the
	 * dialog.
	 */
	private SpannableStringBuilder m_sbMessageTop = null;
	private SpannableStringBuilder m_sbMessageBottom = null;
	
	/**
	 * True from onStart until onStop.
	 */
	private boolean m_isActivityStarted = false;
    
	protected abstract int getLayoutResourceId();

	protected abstract void initResources();

	protected abstract void initActivity();

	protected abstract void initListener();

	public abstract void onUpdateView(String strParam);

	/**
	 * Turns an incoming push broadcast into an auto-closing toast: the serialized info is kept in
	 * m_gcmInfo, and its contents, or an empty string when the extra is missing, are shown as type
	 * 10 with id 32 and close interval 7000, the id that onMsgBoxResult routes to doGCMAction.
	 */
	protected class CNPushReceiver extends BroadcastReceiver 
	{
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			m_gcmInfo = (CNGCMMessageInfo) intent.getSerializableExtra("GCM_INFO");
			
			String strContents = "";
			
			if (m_gcmInfo != null)
			{
				strContents = m_gcmInfo.getContents();
			}
			
			showToast(CNActivity.this, 32, 10, strContents, 7000);
		}
	}

	/**
	 * Refreshes the top menu's thumbnail and alert badge from login state: a logged-in user with a
	 * non-empty profile path gets the remote image with rounded corners, a logged-in user without
	 * one gets the bundled default image, and a logged-out user sees neither.
	 */
	public void setProfileImage()
	{
		CNTrace.Debug(">> CNActivity::setProfileImage()");
		
		// The menu views are looked up through the decor view on each call rather than kept in
		// fields, so every call sees the current view tree.
		ImageView ivThumbnail = (ImageView) getWindow().getDecorView().findViewById(R.id.MAINMENU_IV_MYTVING);
		
		String strProfileImage = CNLoginProcessor.profileImage();
		if(CNLoginProcessor.isLogin() && strProfileImage != null && !"".equals(strProfileImage))
		{
			CNUtilView.show(ivThumbnail);
			
			// The full URL is the image host constant followed by the stored profile path.
			CNImageLoader.displayImage(CNAPI.IMAGE_ORIGIN_HOST + strProfileImage, ivThumbnail, new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) {
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap loadedImage) {
					
					if (loadedImage != null)
					{
						// The callback runs after this method has returned, so the view is looked
						// up again and checked for null before the rounded bitmap is set.
						ImageView ivThumbnail = (ImageView) getWindow().getDecorView().findViewById(R.id.MAINMENU_IV_MYTVING);
						
						if(ivThumbnail != null) {
							CNUtilView.show(ivThumbnail);
							ivThumbnail.setImageBitmap(CNUtilView.getRoundedCornerBitmap(CNActivity.this, loadedImage, 4));
						}
					}
				}
				
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
					
				}
			});
		}
		else
		{
			// Hidden first and shown again only for a logged-in user, so a logged-out user ends
			// with the thumbnail gone.
			CNUtilView.gone(ivThumbnail);
			
			if (CNLoginProcessor.isLogin())
			{
				CNUtilView.show(ivThumbnail);
				
				Bitmap bitmap = null;
				
				bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cmn_thumbnail_profile);
				ivThumbnail.setImageBitmap(CNUtilView.getRoundedCornerBitmap(this, bitmap, 4));
			}
			
		}
			
		RelativeLayout mAlertArea = (RelativeLayout) this.getWindow().getDecorView().findViewById(R.id.MAINMENU_ALERT_AREA);
		if(CNLoginProcessor.isLogin())
		{
			// The badge count comes from the "gcm_count" preference: zero hides the alert area,
			// any other value shows it with that number as text; for example a stored 3 shows the
			// area with the text "3".
			int mCount = CNUtilPreference.get("gcm_count", 0);			
			if(mCount == 0)
				CNUtilView.gone(mAlertArea);
			else
				CNUtilView.show(mAlertArea);

			//알람메시지 show
			TextView tvAlertCount = (TextView) this.getWindow().getDecorView().findViewById(R.id.MAINMENU_ALERT_COUNT);
			tvAlertCount.setText(Integer.toString(mCount));
		}
		else
			CNUtilView.gone(mAlertArea);
	}
	
	/**
	 * Reads both event counters from preferences and lets the combo box decide whether to mark new
	 * items; a null combo only refreshes the two fields.
	 */
	public void setNewImg(CNNormalComboBox compCombo)
	{
		CNTrace.Debug(">> CNActivity::setNewImg()");
		
		m_nEventTotalCount = CNUtilPreference.get("PREF_EVENT_TOTAL_COUNT", 0);
		m_nEventTotalCountSaved = CNUtilPreference.get("PREF_EVENT_TOTAL_COUNT_SAVED", 0);
		
		CNTrace.Debug("++ step 01 : PREF_EVENT_TOTAL_COUNT = " + m_nEventTotalCount);
		CNTrace.Debug("++ step 01 : PREF_EVENT_TOTAL_COUNT_SAVED = " + m_nEventTotalCountSaved);
		
		
		if (compCombo != null)
		{
			compCombo.setNewImgInCombo(m_nEventTotalCount, m_nEventTotalCountSaved);
		}
		
	}

	/**
	 * Only the references are stored, so an edit made to either builder before the type 23 box is
	 * drawn still shows up in it.
	 */
	public void setMsgBoxStringPannable(SpannableStringBuilder sbTop , SpannableStringBuilder sbBottom)
	{
		m_sbMessageTop = sbTop;
		m_sbMessageBottom = sbBottom;
	}
	
	/**
	 * False when no box has been created yet or after onDestroy cleared it; otherwise the box's
	 * own showing state.
	 */
	public boolean isShowMsgBox()
	{
		CNTrace.Debug(">> CNActivity::isShowMsgBox()");
		
		if ( m_compMsgBox == null )
		{
			CNTrace.Debug("-- return (" + false + ", m_compMsgBox is null)");
			return false;
		}
		
		boolean bShowing = m_compMsgBox.isShowing();
		
		CNTrace.Debug("-- return (bShowing = %s)", bShowing);
		
		return bShowing;
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		CNTrace.Debug(String.format(">> %s::onCreate()", getClass().getSimpleName()));
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before setContentView, which is why the title bar is
		// removed before the subclass layout is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			setTheme(R.style.Translucent_activity);
		// A subclass that returns zero or a negative id gets no content view here and has to set
		// its own.
		if(getLayoutResourceId() > 0)
			setContentView(getLayoutResourceId());
		CNApplication app  = (CNApplication)getApplication();
		// Paired with removeActivity in onDestroy.
		app.addActivity(this);
		
		CNCastBridge.prepareCastManagerIfNeed();
	}

	@Override
	protected void onDestroy() {
		CNTrace.Debug(String.format(">> %s::onDestroy()", this.getClass().getSimpleName()));
		
		CNApplication app = (CNApplication)getApplication();
		app.removeActivity(this);
		
		// . 스크린 Off receiver 해제
		if(m_screenOffBroadcastReceiver != null)
			unregisterReceiver(m_screenOffBroadcastReceiver);
		m_screenOffBroadcastReceiver = null;
		
		if(m_compMsgBox != null)
		{
			// Detaching the result listener before dropping the reference keeps a box that is
			// still open from reporting results to this destroyed activity.
			m_compMsgBox.setOnDialogResultListener(null);
			m_compMsgBox = null;
		}
		
		super.onDestroy();
	}
	@Override
	protected void onPause() {

		CNTrace.Debug(String.format(">> %s::onPause()", this.getClass().getSimpleName()));
		super.onPause();
	}

	@Override
	protected void onResume() {
		CNTrace.Debug(String.format(">> %s::onResume()", this.getClass().getSimpleName()));

		super.onResume();
		
		// Called with true on each resume; onStop calls it with false, so the two calls bracket
		// the time the activity is visible.
		setApplicationForeground2CastManager(true);
	}
	
	@Override
	protected void onStart()
	{
		super.onStart();
		
		CNTrace.Debug(String.format(">> %s::onStart()", this.getClass().getSimpleName()));
		
		m_isActivityStarted = true;
		
		/** 푸시 브로드 캐스트 수신자 설정 */
		m_brPushMsg = new CNPushReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("ACTION_GCM_TOAST");	//GCM Message Toast
		// Registered as not exported, so broadcasts from other apps do not reach it; API 33 and up
		// use the platform overload with the flag, and older levels go through ContextCompat.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			registerReceiver(m_brPushMsg, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		else
			ContextCompat.registerReceiver(this, m_brPushMsg, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
		
		TvingPlayerLayout.stopPopupPlayerModeIfNeeded(getApplicationContext());
	}

	@Override
	protected void onStop()
	{
		CNTrace.Debug(String.format(">> %s::onStop()", this.getClass().getSimpleName()));
		m_isActivityStarted = false;
		// Must stay paired with the registration in onStart: a new receiver is created there on
		// every start, so unregistering here leaves at most one registration at a time.
		unregisterReceiver(m_brPushMsg);
		
		setApplicationForeground2CastManager(false);
		
		super.onStop();
		
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// bReturn is fixed at false, so every key event falls through to the default dispatch.
		boolean bReturn = false;
		return (bReturn)? true : super.dispatchKeyEvent(event);
	}

	@Override
	public void onUserInteraction() {
		super.onUserInteraction();
	}
	
	@Override
	public void onClick(View v)
	{
		CNTrace.Debug(">> CNActivity::onClick()");
		
		v.getId();
	}
	
	
	/**
	 * Routes taps on the top menu's search and personal-area items, using the class name of the
	 * task's top activity both to skip navigation when that screen is already on top and to log
	 * analytics only when the tap comes from the main screen.
	 */
	public void onClickTopMenu(View v) {

		CNTrace.Debug(">> CNActivity::onClickTopMenu()");

		String strActivityName = null;

		ActivityManager activityManager  = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		// getRunningTasks(1) asks for at most one task; when the list is null the name stays null,
		// and the checks below then treat the screen as not on top and navigate.
		List<ActivityManager.RunningTaskInfo> info = activityManager.getRunningTasks(1);
		if(info != null)
			strActivityName = info.get(0).topActivity.getClassName();

		switch (v.getId()) {
		case R.id.MAINMENU_RL_SEARCH_AREA:
		case R.id.MAINMENU_IV_SEARCH:
			// A pattern with .* on both sides acts as a substring test on the class name, so when
			// the top activity's name contains CNSearchActivity a second tap on search does
			// nothing.
			if (strActivityName == null || !strActivityName.matches(".*CNSearchActivity.*"))
			{
				if (strActivityName != null && strActivityName.matches(".*CNMainActivity.*"))
				{
					((CNMainActivity) this).googleAnalysisUpdate(false,((CNMainActivity) this).GA_TYPE_HOME_SEARCH);
				}
				Intent intent = new Intent(this, CNSearchActivity.class);
				// CLEAR_TOP reuses an existing instance of the target in the back stack and
				// finishes the activities above it instead of stacking another copy.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
			break;


		case R.id.MAINMENU_RL_MYTVING_AREA:
		case R.id.MAINMENU_IV_MYTVING:
			if (strActivityName == null || !strActivityName.matches(".*CNMyTvingActivity.*"))
			{
				if (strActivityName != null && strActivityName.matches(".*CNMainActivity.*"))
				{
					CNGoogleAnalysis.setEventClick("/tvinghome/gnb/mytvings");
				}
				// A logged-out user gets an OK/Cancel box with id 25 instead; its result comes
				// back through onMsgBoxResult, which in this class handles only id 32.
				if (CNLoginProcessor.isLogin()) {
					Intent intent = new Intent(this, CNMyTvingActivity.class);
					intent.putExtra("setDawnload", "N");
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				} else {
					CNTrace.Debug(">> CNActivity onClickTopMenu showMsgBox : Login Mytving");
					showMsgBox(
							this,
							25,
							ICNMsgBoxListener.MSGBOX_TYPE_OK_CANCEL,
							getString(R.string.dialog_description_need_login),
							"취소",
							"로그인");
				}
			}
			break;
		}
	}

	@Override
	public void onMsgBoxResult(int nMsgBoxID, int nResultCode) {
		CNTrace.Debug(">> CNActivity::onMsgBoxResult()");
		
		switch ( nMsgBoxID )
		{
				case 32:
					// For the push toast (id 32), both result 32 and result -1 forward the stored
					// message; any other result code is ignored.
					switch (nResultCode) {
					case 32:
						CNTrace.Debug("jdoe>>>>onMsgBoxResult() :: doGCMAction() >> RESULT_CUSTOM_TOAST_GCM_MESSAGE");
						doGCMAction();
						break;

					case -1:
						CNTrace.Debug("jdoe>>>>onMsgBoxResult() :: doGCMAction() >> MSGBOX_ID_NONE");
						doGCMAction();
						break;
					}
				
			break;
		}
	}

	/*
     **************************************************************************************
     *   Message Box
     **************************************************************************************
     */
	
	public void showMsgBox(Context context, int nId, int nType, String strLeftBtnTitle, String strRightBtnTitle)
	{
		// The short forms fill in defaults: no auto close, interval 0, forced closing allowed, not
		// a popup notice; this one also passes an empty message.
		showMsgBox(context, nId, nType, "", strLeftBtnTitle, strRightBtnTitle, false, 0, true, false);
	}
	
	public void showMsgBox(Context context, int nId, int nType, String strContents, String strLeftBtnTitle, String strRightBtnTitle)
	{
		showMsgBox(context, nId, nType, strContents, strLeftBtnTitle, strRightBtnTitle, false, 0, true, false);
	}
	
	public void showMsgBox(Context context, int nId, int nType, String strContents, String strLeftBtnTitle, String strRightBtnTitle, boolean isAutoClose, int nCloseInterval)
	{
		showMsgBox(context, nId, nType, strContents, strLeftBtnTitle, strRightBtnTitle, isAutoClose, nCloseInterval, true, false);
	}

	/**
	 * Toast form: both button titles are empty, and the box auto-closes after the given interval
	 * and may be closed by force.
	 */
	public void showToast(Context context, int nMsgBoxID, int nMsgBoxType, String strContents, int nCloseInterval)
	{
		
		CNTrace.Debug(">> CNActivity::showToast()");
		CNTrace.Debug("++ strData = " + strContents);
		
		showMsgBox(context, nMsgBoxID, nMsgBoxType, strContents, "", "", true, nCloseInterval, true, false);
	}
	
	public void showMsgBox(Context context, int nMsgBoxID, int nMsgType, String strMsg, String strLeftBtnTitle, String strRightBtnTitle, boolean isAutoClose, int nCloseInterval, boolean isForceClose, boolean isPopupNotice)
	{
		CNTrace.Debug(">> CNActivity::showMsgBox()");
		CNTrace.Debug("++ nMsgBoxID        = %d", nMsgBoxID);
		CNTrace.Debug("++ nMsgType         = %d", nMsgType);
		CNTrace.Debug("++ strMsg           = %s", strMsg);
		CNTrace.Debug("++ strLeftBtnTitle  = %s", strLeftBtnTitle);
		CNTrace.Debug("++ strRightBtnTitle = %s", strRightBtnTitle);
		CNTrace.Debug("++ isAutoClose      = %s", isAutoClose);
		CNTrace.Debug("++ nCloseInterval   = %d", nCloseInterval);
		CNTrace.Debug("++ isForceClose     = %s", isForceClose);
		CNTrace.Debug("++ isPopupNotice    = %s", isPopupNotice);
		
		// If a box with the same id is already showing, it is only redrawn and no new box is
		// built, so repeated requests do not stack; a different id asks the old box to close with
		// result 2, which closeMsgBox honors only for boxes marked as force-closable.
		if (isShowMsgBox())
		{
			int nPrevMsgBoxId = m_compMsgBox.getMsgBoxId();
			CNTrace.Debug("++ nPrevMsgBoxId = %d", nPrevMsgBoxId);
			
			if (nPrevMsgBoxId == nMsgBoxID)
			{
				m_compMsgBox.uiDrawMsgBox();
				CNTrace.Error("-- return ( don't try to show the msgbox in the same msgboxId");
				return;
			}
			
			closeMsgBox(2);
		}
		
		View layout = null;
		
		// Each type pairs a dialog class with its layout: types 22 and 23 reuse the OK/Cancel
		// dialog with other layouts, and type 10 builds the toast with a translucent platform
		// theme.
		if ( nMsgType == ICNMsgBoxListener.MSGBOX_TYPE_OK ) {
			CNTrace.Debug("++ MSGBOX_TYPE_OK");
			m_compMsgBox = null;
			m_compMsgBox = new CNConfirmDialog(context, R.style.CNDialog);
			layout = View.inflate(this, R.layout.layout_dlg_confirm, null);
			m_compMsgBox.setContentView(layout);
		} else if ( nMsgType == ICNMsgBoxListener.MSGBOX_TYPE_OK_DYNAMIC ) {
			CNTrace.Debug("++ MSGBOX_TYPE_OK_DYNAMIC");
			m_compMsgBox = null;
			m_compMsgBox = new CNConfirmDialog(context, R.style.CNDialog);
			layout = View.inflate(this, R.layout.layout_dlg_confirm_dynamic, null);
			m_compMsgBox.setContentView(layout);
		} else if ( nMsgType == ICNMsgBoxListener.MSGBOX_TYPE_OK_CANCEL ) {
			CNTrace.Debug("++ MSGBOX_TYPE_OK_CANCEL");
			m_compMsgBox = null;
			m_compMsgBox = new CNOkCancelDialog(context, R.style.CNDialog);
			layout = View.inflate(this, R.layout.layout_dlg_ok_cancel, null);
			m_compMsgBox.setContentView(layout);
		} else if ( nMsgType == 10 ) {
			m_compMsgBox = null;
			m_compMsgBox = new CNNormalToast(context, android.R.style.Theme_Translucent_NoTitleBar);
			layout = View.inflate(this, R.layout.layout_cynus_toast, null);
			m_compMsgBox.setContentView(layout);
		} else if ( nMsgType == ICNMsgBoxListener.MSGBOX_TYPE_PROFILE_PHOTO) {
			CNTrace.Debug("++ MSGBOX_TYPE_PROFILE_PHOTO");
			m_compMsgBox = null;
			m_compMsgBox = new CNOkCancelDialog(context, R.style.CNDialog);
			layout = View.inflate(this, R.layout.layout_dlg_change_profile_photo, null);
			m_compMsgBox.setContentView(layout);
		} else if ( nMsgType == ICNMsgBoxListener.MSGBOX_TYPE_PHONE_FRIEND_EDIT) {
			CNTrace.Debug("++ MSGBOX_TYPE_PHONE_FRIEND_EDIT");
			m_compMsgBox = null;
			m_compMsgBox = new CNMultiTaskDialog(context, R.style.CNDialog);
			layout = View.inflate(this, R.layout.layout_dlg_phone_friend_edit_menu, null);
			m_compMsgBox.setContentView(layout);
		} else if ( nMsgType == 22 ) {
			m_compMsgBox = null;
			m_compMsgBox = new CNOkCancelDialog(context, R.style.CNDialog);
			layout = View.inflate(this, R.layout.layout_dlg_ok_cancel_epg, null);
			m_compMsgBox.setContentView(layout);
		} else if ( nMsgType == 23 ) {
			m_compMsgBox = null;
			m_compMsgBox = new CNOkCancelDialog(context, R.style.CNDialog);
			layout = View.inflate(this, R.layout.layout_dlg_migration_info, null);
			m_compMsgBox.setContentView(layout);
		}
		// Registering the activity as listener is how results reach onMsgBoxResult, and the stored
		// id is what that method switches on.
		m_compMsgBox.setOnDialogResultListener(this);
		m_compMsgBox.setMsgBoxId(nMsgBoxID);
		m_compMsgBox.setMsgBoxType(nMsgType);
		m_compMsgBox.setAutoClose(isAutoClose);
		m_compMsgBox.setCloseInterval(nCloseInterval);
		m_compMsgBox.setByForceClose(isForceClose);
		
		// Each cast matches the dialog class created for the same type above;
		// MSGBOX_TYPE_PROFILE_PHOTO receives no text here.
		if (nMsgType == ICNMsgBoxListener.MSGBOX_TYPE_OK)
		{
			((CNConfirmDialog)m_compMsgBox).setMessage(strMsg);
			((CNConfirmDialog)m_compMsgBox).setBtnTtitle(strLeftBtnTitle);		
		} 
		else if (nMsgType == ICNMsgBoxListener.MSGBOX_TYPE_OK_DYNAMIC)
		{
			((CNConfirmDialog)m_compMsgBox).setMessage(strMsg);
			((CNConfirmDialog)m_compMsgBox).setBtnTtitle(strLeftBtnTitle);		
		}
		else if (nMsgType == ICNMsgBoxListener.MSGBOX_TYPE_OK_CANCEL || nMsgType == 22) 
		{		
			((CNOkCancelDialog)m_compMsgBox).setMessage(strMsg);
			((CNOkCancelDialog)m_compMsgBox).setLeftBtnTitle(strLeftBtnTitle);
			((CNOkCancelDialog)m_compMsgBox).setRightBtnTitle(strRightBtnTitle);
		}
		else if (nMsgType == 10) 
		{		
			((CNNormalToast)m_compMsgBox).setMessage(strMsg);
		}
		else if (nMsgType == ICNMsgBoxListener.MSGBOX_TYPE_PHONE_FRIEND_EDIT)
		{
			((CNMultiTaskDialog)m_compMsgBox).setFriendName(strMsg);
		}
		else if (nMsgType == 23)
		{
			((CNOkCancelDialog)m_compMsgBox).setMessageStringBuilder(m_sbMessageTop, m_sbMessageBottom);
			((CNOkCancelDialog)m_compMsgBox).setLeftBtnTitle(strLeftBtnTitle);
			((CNOkCancelDialog)m_compMsgBox).setRightBtnTitle(strRightBtnTitle);
		}
		
		// The box is drawn with its settings before showMsgBox() makes it visible.
		m_compMsgBox.uiDrawMsgBox();
		showMsgBox();
	}
	
	/**
	 * Closes only a box that is showing and allows forced closing: a null result code calls the
	 * no-argument close, and any other value is passed to close with that code; for example,
	 * showMsgBox passes 2 when replacing a box.
	 */
	public void closeMsgBox(Integer nResultCode) {
		CNTrace.Debug(">> CNActivity::closeMsgBox()");
		
		if (m_compMsgBox == null){	
			CNTrace.Debug("++ don't close this popup.");
			return;
		}
		
		if(m_compMsgBox.isShowing()) {
			if( m_compMsgBox.isByForceClose() ) {
				CNTrace.Debug("++ close this popup.");
				
				if (nResultCode != null)
				{
					m_compMsgBox.close(nResultCode);
				}
				else
				{
					m_compMsgBox.close();
				}
				
			} else {
				CNTrace.Debug("++ don't close this popup.");
			}
		}
		
	}
	
	public void closeMsgBox()
	{
		closeMsgBox(null);
	}
	
	/**
	 * Hides the soft keyboard through the decor view's window token when the input method is
	 * active; any exception is logged and swallowed, so callers need no handling.
	 */
	public void closeInputMethod()
	{
		try
		{
			InputMethodManager mgr = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
			if ( mgr != null && mgr.isActive() )
			{
				CNTrace.Debug("++ Input Method is Active() == true");
				mgr.hideSoftInputFromWindow( this.getWindow().getDecorView().getApplicationWindowToken(), 2 );
			}
		}
		catch (Exception e)
		{
			CNTrace.Error("++ e.msg = %s", e.getMessage());
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Dereferences m_compMsgBox without a check, so it must already be set, as the ten-argument
	 * form does before calling this; outside-touch cancelling is switched off after show.
	 */
	public void showMsgBox()
	{
		CNTrace.Debug(">> CNActivity::showMsgBox()");
		m_compMsgBox.show();
		m_compMsgBox.setCanceledOnTouchOutside(false);
	}
	
	/**
	 * Rebroadcasts the stored push info with KEY_FROM_GCM set, through a PendingIntent that is
	 * sent at once; a random request code keeps separate calls from sharing one PendingIntent, and
	 * FLAG_UPDATE_CURRENT replaces the extras if two calls collide.
	 */
	private void doGCMAction()
	{
		CNTrace.Debug(">> CNActivity::doGCMAction()");
		
		Intent intent = new Intent();
		intent.setAction("com.intent.action.message.CNGCMManager");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("GCM_INFO", m_gcmInfo);
		intent.putExtra("KEY_FROM_GCM", true);

		try
		{
			PendingIntent pending = PendingIntent.getBroadcast(this.getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			pending.send();
		}
		catch (PendingIntent.CanceledException e)
		{
			e.printStackTrace();
		}
		
		
		//푸시 Notification 제거
		NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels the push notifications by their fixed ids, whichever of them produced the toast.
		nm.cancel(222);
		nm.cancel(333);
		nm.cancel(444);
	}
	
	/**
	 * Called with true from onResume and with false from onStop.
	 */
	private void setApplicationForeground2CastManager(boolean setForegroundForcibly) {
    }
}
