/*
 * Common base for the app's fragment activities: it sets the theme and the subclass layout, keeps
 * the activity in the application's activity list from creation to destruction, and prepares the
 * cast bridge. Between onStart and onStop it listens for a local push-toast broadcast and shows
 * the push text as a toast-style message box with close interval 7000. When that box reports
 * result -1 or 32, it rebroadcasts the push data and cancels three notifications. One message box
 * field is shared by the showMsgBox overloads, the close methods and the push flow, so only one
 * box is tracked at a time.
 */
package net.cj.cjhv.gs.tving.view;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.core.content.ContextCompat;

import com.dravomex.castlib.ScreenOffBroadcastReceiver;
import com.ralromex.player.TvingPlayerLayout;

import java.util.Random;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.common.components.CNDialog;
import net.cj.cjhv.gs.tving.common.data.CNGCMMessageInfo;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.interfaces.ICNMsgBoxListener;
import net.cj.cjhv.gs.tving.interfaces.IViewMessageReceiver;
import net.cj.cjhv.gs.tving.view.customdialog.CNConfirmDialog;
import net.cj.cjhv.gs.tving.view.customdialog.CNOkCancelDialog;
import net.cj.cjhv.gs.tving.view.customtoast.CNNormalToast;
import net.cj.cjhv.gs.tving.view.player.googlecast.CNCastBridge;

public abstract class CNFragmentActivity extends FragmentActivity implements ICNMsgBoxListener, IViewMessageReceiver {
	/**
	 * The one box this activity tracks; it is replaced on each full showMsgBox call and detached
	 * in onDestroy.
	 */
	private CNDialog				m_compMsgBox			= null;
	/**
	 * Created anew in each onStart and unregistered in onStop, so it is registered only while the
	 * activity is started.
	 */
	public CNPushReceiver 					m_brPushMsg 			= null;
	/**
	 * Push data from the last broadcast. doGCMAction forwards it, so onReceive must set it before
	 * box 32 reports a result.
	 */
	private CNGCMMessageInfo 		m_gcmInfo;
	private ScreenOffBroadcastReceiver m_screenOffBroadcastReceiver = null;
	/**
	 * True from onStart until onStop, and read through isActivityStarted.
	 */
	private boolean						m_isActivityStarted		= false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The theme is set before setContentView so the layout is inflated with it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setTheme(android.R.style.Theme_Holo_Light_NoActionBar);			
		}
		
		setContentView(getLayoutResourceId());

		// App Global Variable에 Activity 추가
		CNApplication appContext = (CNApplication) this.getApplication();
		appContext.addActivity(this);

		// Runs before the castable subclasses' setup step, since their onCreate calls this one
		// first.
		CNCastBridge.prepareCastManagerIfNeed();
	}

	protected abstract int getLayoutResourceId();



	@Override
	protected void onStart() {
		super.onStart();
		CNTrace.Debug(">> CNFragmentActivity::onStart()");
		m_isActivityStarted = true;

		// Push Receive Receiver
		m_brPushMsg = new CNPushReceiver();
		IntentFilter inf = new IntentFilter();
		inf.addAction("ACTION_GCM_TOAST");
		// Both branches register the receiver as not exported, so other apps can't deliver the
		// toast action to it. API 33 and up use the platform flag directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			registerReceiver(m_brPushMsg, inf, Context.RECEIVER_NOT_EXPORTED);
		else
			ContextCompat.registerReceiver(this, m_brPushMsg, inf, ContextCompat.RECEIVER_NOT_EXPORTED);

		// 팝업 플레이어 모드를 제거함
		TvingPlayerLayout.stopPopupPlayerModeIfNeeded(getApplicationContext());
	}



	private void setApplicationForeground2CastManager(boolean setForegroundForcibly) {
	}



	@Override
	protected void onResume() {
		super.onResume();
		CNTrace.Debug(">> CNFragmentActivity::onResume()");

		// Paired with the false call in onStop, bracketing the span from resumed to stopped.
		setApplicationForeground2CastManager(true);
	}



	@Override
	protected void onStop() {
		CNTrace.Debug(">> CNFragmentActivity::onStop()");
		m_isActivityStarted = false;

		// Must match the registration in onStart; the receiver is recreated there on the next
		// start.
		unregisterReceiver(m_brPushMsg);

		setApplicationForeground2CastManager(false);

		super.onStop();
	}



	@Override
	protected void onPause() {
		CNTrace.Debug(">> CNFragmentActivity::onPause()");
		super.onPause();
	}


	@Override
	protected void onDestroy() {
		CNTrace.Debug(">> CNFragmentActivity::onDestroy()");

		// App Global Variable에 Activity 삭제
		CNApplication appContext = (CNApplication) this.getApplication();
		appContext.removeActivity(this);

		// The screen-off receiver is unregistered only if one was set, and the field is cleared
		// either way.
		if (m_screenOffBroadcastReceiver != null) {
			unregisterReceiver(m_screenOffBroadcastReceiver);
		}
		m_screenOffBroadcastReceiver = null;

		if (m_compMsgBox != null) {
			// Detaches the listener so the dialog no longer reports results back to this destroyed
			// activity.
			m_compMsgBox.setOnDialogResultListener(null);
			m_compMsgBox = null;
		}

		super.onDestroy();
	}



	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}



	

	
	protected boolean isActivityStarted() {
		return m_isActivityStarted;
	}



	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean consumed = false;

		// consumed is fixed to false, so every key event goes to the superclass.
		return consumed ? true : super.dispatchKeyEvent(event);
	}

	
	
	@Override
	public void onMessageFromView(int nWhat, Object param) {
	}

	@Override
	public void onMsgBoxResult(int nMsgBoxID, int nResultCode) {
		CNTrace.Debug(">> CNFragmentActivity::onMsgBoxResult()");
		
		// Only box 32, the push toast, is handled: result -1 or 32 runs the push action, and other
		// ids and results do nothing.
		switch (nMsgBoxID) {			
			case 32:
				switch (nResultCode) {
					case -1:
					case 32			:	//화면 터치 했을 때 자동으로 shot 닫기
						doGCMAction();
						break;
				}
				break;
		}
	}

	
	/**
	 * <pre>
	 * Dialog id 값 지정
     * @param nMsgBoxID
     *            Dialog id 값(각 id 값은 중복되면 안됨)
     * @param nMsgBoxType
     *            MSGBOX_TYPE_0k = 0, MSGBOX_TYPE_OK_CANCEL = 1
	 * </pre>
	 */
	public void showMsgBox(Context context, int nMsgBoxID, int nMsgBoxType, String strLeftBtnTitle, String strRightBtnTitle) {
		// Uses no message text, and is always forced-close and not a popup notice.
		showMsgBox(context, nMsgBoxID, nMsgBoxType, "", strLeftBtnTitle, strRightBtnTitle, false, 0, true, false);
	}

	
	
	public void showMsgBox(Context context, int nMsgBoxID, int nMsgBoxType, String strMsg, String strLeftBtnTitle, String strRightBtnTitle) {
		showMsgBox(context, nMsgBoxID, nMsgBoxType, strMsg, strLeftBtnTitle, strRightBtnTitle, false, 0, true, false);
	}

	public void showMsgBox(Context context, int nMsgBoxID, int nMsgBoxType, String strMsg, String strLeftBtnTitle, String strRightBtnTitle, boolean bAutoClose, int nCloseInterval) {
		showMsgBox(context, nMsgBoxID, nMsgBoxType, strMsg, strLeftBtnTitle, strRightBtnTitle, bAutoClose, nCloseInterval, true, false);
	}

	public void showToast(Context context, int nMsgBoxID, int nMsgBoxType, String strData, int nCloseInterval) {
		CNTrace.Debug(">> CNFragmentActivity::showToast()");
		CNTrace.Debug("++ strData = " + strData);
		// Toast form: auto-close with the given interval and no button titles; callers pass type
		// 10 for the toast layout.
		showMsgBox(context, nMsgBoxID, nMsgBoxType, strData, "", "", true, nCloseInterval, true, false);
	}
	
	public void showMsgBox(Context context, int nMsgBoxID, int nMsgType, String strMsg, String strLeftBtnTitle, String strRightBtnTitle, boolean isAutoClose,
			int nCloseInterval, boolean isForceClose, boolean isPopupNotice) {
		// 화면 상에 표시되어지는 메세지 스트링
		// Dialog id 값(각 id 값은 중복되면 안됨)
		// MSGBOX_TYPE_0k = 0, MSGBOX_TYPE_OK_CANCEL = 1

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

		// Example: box 32 is showing and box 57 is requested. The ids differ, so closeMsgBox(2)
		// runs, and it closes box 32 with result 2 only if that box was made forced-close.
		// Requesting 32 again instead just redraws the open box and returns.
		if (isShowMsgBox() == true) // 기존 관련 팝업이 떠있을 경우, 해당 팝업 닫음
		{
			int nPrevMsgBoxId = m_compMsgBox.getMsgBoxId();
			CNTrace.Debug("++ nPrevMsgBoxId = %d", nPrevMsgBoxId);

			if (nPrevMsgBoxId == nMsgBoxID) {
				m_compMsgBox.uiDrawMsgBox();
				CNTrace.Error("-- return ( don't try to show the msgbox in the same msgboxId");
				return;
			} else {
				closeMsgBox(2);
			}
		}

		View layout;

		// Create Dialog by type
		if (nMsgType == 0) {
			CNTrace.Debug("++ MSGBOX_TYPE_OK");
			m_compMsgBox = null;
			m_compMsgBox = new CNConfirmDialog(context, R.style.CNDialog);
			layout = View.inflate(this, R.layout.layout_dlg_confirm, null);
			m_compMsgBox.setContentView(layout);
		} else if (nMsgType == 1) {
			CNTrace.Debug("++ MSGBOX_TYPE_OK_CANCEL");
			m_compMsgBox = null;
			m_compMsgBox = new CNOkCancelDialog(context, R.style.CNDialog);
			layout = View.inflate(this, R.layout.layout_dlg_ok_cancel, null);
			m_compMsgBox.setContentView(layout);
		} 
		else if (nMsgType == 10)
		{
			m_compMsgBox = null;
			m_compMsgBox = new CNNormalToast(context, android.R.style.Theme_Translucent_NoTitleBar);
			layout = View.inflate(this, R.layout.layout_cynus_toast, null);
			m_compMsgBox.setContentView(layout);
		}

		// Common settings shared by all three types, applied before the type-specific text.
		m_compMsgBox.setOnDialogResultListener(this);
		m_compMsgBox.setMsgBoxId(nMsgBoxID);
		m_compMsgBox.setMsgBoxType(nMsgType);
		m_compMsgBox.setAutoClose(isAutoClose);
		m_compMsgBox.setCloseInterval(nCloseInterval);
		m_compMsgBox.setByForceClose(isForceClose);

		if (nMsgType == 0) {
			((CNConfirmDialog) m_compMsgBox).setMessage(strMsg);
			((CNConfirmDialog) m_compMsgBox).setBtnTtitle(strLeftBtnTitle);
		} else if (nMsgType == 1) {
			((CNOkCancelDialog) m_compMsgBox).setMessage(strMsg);
			((CNOkCancelDialog) m_compMsgBox).setLeftBtnTitle(strLeftBtnTitle);
			((CNOkCancelDialog) m_compMsgBox).setRightBtnTitle(strRightBtnTitle);
		}
		else if(nMsgType == 10)
		{
			((CNNormalToast) m_compMsgBox).setMessage(strMsg);
		}

		// Draws the box with all settings in place, then shows it.
		m_compMsgBox.uiDrawMsgBox();

		// Show msgBox
		showMsgBox();
	}



	/**
	 * 정의된 MsgBox가 표시되어 있는지를 확인
	 * 
	 * @return bool true : 표시되어 있는 상태 false : 표시되어 있지 않은 상태
	 */
	public boolean isShowMsgBox() {
		CNTrace.Debug(">> CNActivity::isShowMsgBox()");
		boolean bShowing = false;
		// No box yet counts as not showing.
		if (m_compMsgBox == null) {
			CNTrace.Debug("-- return (false, m_compMsgBox is null)");
			return bShowing;
		}
		bShowing = m_compMsgBox.isShowing();
		CNTrace.Debug("-- return (bShowing = %s)", bShowing);
		return bShowing;
	}



	/**
	 * 정의된 MsgBox를 Close함
	 */
	public void closeMsgBox(Integer nResultCode) {
		CNTrace.Debug(">> CNActivity::closeMsgBox()");
		if (m_compMsgBox == null) {
			CNTrace.Debug("++ don't close this popup.");
			return;
		} else {
			// A box is closed only when it is showing and was created with force-close. A null
			// result code uses the dialog's no-argument close.
			if (m_compMsgBox.isShowing()) {
				// 무조건 팝업을 닫는 부분입니다. 필요시 사용하세요.
				if (m_compMsgBox.isByForceClose()) {
					CNTrace.Debug("++ close this popup.");
					if (nResultCode != null) {
						m_compMsgBox.close(nResultCode);
					} else {
						m_compMsgBox.close();
					}
				} else {
					CNTrace.Debug("++ don't close this popup.");
				}
			}
		}
	}



	public void closeMsgBox() {
		closeMsgBox(null);
	}



	public void closeInputMethod() {
		try {
			InputMethodManager mgr = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

			if (mgr != null) {
				if (mgr.isActive()) {
					CNTrace.Debug("++ Input Method is Active() == true");
					// Hides the keyboard using the decor view's window token; any exception is
					// logged and swallowed.
					mgr.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0x02);
				}
			}
		} catch (Exception e) {
			CNTrace.Error("++ e.msg = %s", e.getMessage());
			e.printStackTrace();
		}
	}



	/**
	 * Precondition: m_compMsgBox must already be built, as the full showMsgBox does. Touching
	 * outside the box does not dismiss it.
	 */
	public void showMsgBox() {
		CNTrace.Debug(">> CNActivity::showMsgBox()");
		m_compMsgBox.show();
		m_compMsgBox.setCanceledOnTouchOutside(false);
	}
	
	protected class CNPushReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			// A missing extra leaves m_gcmInfo null, and the toast then shows empty text.
			m_gcmInfo = (CNGCMMessageInfo) intent.getSerializableExtra("GCM_INFO");

			String contents = m_gcmInfo != null ? m_gcmInfo.getContents() : "";

			// Box id 32 ties this toast to the case in onMsgBoxResult; 7000 is passed as the close
			// interval.
			showToast(CNFragmentActivity.this, 32, 10, contents,7000);

		}

	}
	
	private void doGCMAction() {
		CNTrace.Debug(">> CNFragmentActivity::doGCMAction()");

		Intent intent = new Intent();
		intent.setAction("com.intent.action.message.CNGCMManager");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("GCM_INFO", m_gcmInfo);
		intent.putExtra("KEY_FROM_GCM", true);

		try {
			// A random request code keeps each send from matching and updating an earlier
			// PendingIntent for the same intent.
			PendingIntent pendingIntent = PendingIntent.getBroadcast(this.getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			pendingIntent.send();
		} catch (PendingIntent.CanceledException e) {
			e.printStackTrace();
		}
		// After forwarding, notifications 222, 333 and 444 are cancelled.
		NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		notificationManager.cancel(222);
		notificationManager.cancel(333);
		notificationManager.cancel(444);
	}
}
