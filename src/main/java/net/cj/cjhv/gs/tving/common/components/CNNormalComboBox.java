/*
 * A button that opens and closes a pulldown menu in a PopupWindow and sends each menu choice to
 * the matching screen. setActivityName must be called before the first click: it records the host
 * screen's class name, sets fromHome when that is CNMainActivity, and builds the popup, whose item
 * views send their clicks back to this class's onClick. onClick updates the login and index rows
 * from LoginManager, then acts on the clicked view's id, then shows or hides the popup. When the
 * host is not the main screen, it finishes itself after starting another screen, so the new screen
 * replaces it instead of stacking on top.
 */
package net.cj.cjhv.gs.tving.common.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.epg.CNEPGActivity;
import net.cj.cjhv.gs.tving.view.commonview.event.CNEventActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.commonview.mytving.CNMyTvingActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.hidden.CNIndexActivity;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;

public class CNNormalComboBox extends Button implements View.OnClickListener, PopupWindow.OnDismissListener {

	private static String TAG = "CNNormalComboBox";
	/**
	 * Cast to Activity for every navigation and to CNActivity for the login dialog, so it must be
	 * an Activity (a CNActivity on the MyTving path) or the casts throw.
	 */
	private Context context;
    /**
     * Stays null until setActivityName builds the popup; isPopupShowing checks for null, so clicks
     * before then do not crash on it.
     */
    private PopupWindow popupWindow = null;
    private ImageView settingLoginButton;
	private ImageView newBadge;
	private RelativeLayout loginMenuItem;
	private RelativeLayout indexMenuItem;

	private String activityName = null; // PopupWindow 를 통하여 메뉴를 표시하는 Activity 명
	private int selectedIndex = 0; // 선택 인덱스
	private int menuHeight = 0;		// 메뉴의 높이
	private int pulldownHeight = 0;		// 풀다운의 높이
	private int dropType = 0;		// 0: 아래로 표시, 1: 위로 표시
	/**
	 * Only setActivityName sets this to true, and nothing clears it. When true, the host stays
	 * open after navigation and opening the menu is tracked as a screen view.
	 */
	private boolean fromHome = false;
    
	/**
	 * 생성자
	 */
	public CNNormalComboBox(Context context) {
		// Only the pulldown height is read here; the popup is built later by setActivityName.
		super(context);

		this.context = context;
		this.context.getApplicationContext();
		this.loadDimensions();

	}

	public CNNormalComboBox(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.context = context;
		this.loadDimensions();
	}

	public CNNormalComboBox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.context = context;
		this.loadDimensions();	
	}

	/**
	 * 선택된 항목의 인덱스를 반환한다.
	 * @return
	 */
	public int getSelectedIndex() {
		return this.selectedIndex;
	}

	/**
	 * 버튼이 클릭되면 프로세스를 처리한다.
	 */
	@Override
	public void onClick(View v) {

		// 로그인 상태에 따라 메뉴 항목의 표시 여부를 갱신한다.
		if (LoginManager.isLoggedIn()) {
			ViewUtil.hide(this.settingLoginButton);
			ViewUtil.hide(this.loginMenuItem);
		}
		else {
			ViewUtil.show(this.loginMenuItem);
			ViewUtil.show(this.settingLoginButton);
		}

		// The index row needs both a login and LoginManager.isIndexMenuAllowed; this overrides the
		// hide done in createPopup each time a click arrives.
		if (LoginManager.isLoggedIn() && LoginManager.isIndexMenuAllowed()) {
			ViewUtil.show(this.indexMenuItem);
		}
		else {
			ViewUtil.hide(this.indexMenuItem);
		}

		// An id with no case, such as the MAIN_RL_SUB_MENU container or the combo button itself,
		// skips navigation and only reaches the popup toggle below.
		switch (v.getId()) {

			// The login icon and the login row share this path. REORDER_TO_FRONT brings an
			// existing login screen in the task forward instead of stacking another, and its
			// result returns to the host under request code 778.
			case R.id.SETTING_SUB_BTN_LOGIN:
			case R.id.MAIN_RL_SUB_MENU_LOGIN: {
				Logger.debug("dev>>>> login btn clicked");

				if (!this.isCurrentActivity(CNLoginActivity.class)) {
					Intent intent = new Intent((Activity)this.context, CNLoginActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					((Activity)this.context).startActivityForResult(intent, 778);
				}

				break;
			}

			// Started for a result like login, but the host finishes right away unless it is the
			// main screen.
			case R.id.MAIN_RL_SUB_MENU_SETTING:

				if (!isCurrentActivity(CNSettingActivity.class)) {
					Intent intent = new Intent((Activity)this.context, CNSettingActivity.class);

					((Activity)this.context).startActivityForResult(intent, 779);

					if (!this.fromHome)
						((Activity)this.context).finish();
				}

				break;

			case R.id.MAIN_RL_SUB_MENU_CATCHON:			// 마이 캐치온 페이지 열기

				this.openCatchOn();

				break;

			case R.id.MAIN_RL_SUB_MENU_PAYMENT:

				this.openPurchase();

				break;
			// Login is checked inside handleMyTvingMenu; a logged-out user gets a dialog instead
			// of navigation.
			case R.id.MAIN_RL_SUB_MENU_MYTVING :

				this.handleMyTvingMenu(R.id.MAIN_RL_SUB_MENU_MYTVING);

				break;
				
			case R.id.MAIN_RL_SUB_MENU_EVENT:
				
				if (!isCurrentActivity(CNEventActivity.class)) {
					Intent intent = new Intent((Activity)this.context, CNEventActivity.class);
					
					((Activity)this.context).startActivity(intent);
					
					if (!this.fromHome)
						((Activity)this.context).finish();
				}

				break;

			case R.id.MAIN_RL_SUB_MENU_HOME:

				if (!isCurrentActivity(CNMainActivity.class)) {
					Intent intent = new Intent((Activity)this.context, CNMainActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
					((Activity)this.context).startActivity(intent);

					if (!this.fromHome)
						((Activity)this.context).finish();
				}

				break;

			case R.id.MAIN_RL_SUB_MENU_SCHEDULE:

				if (!isCurrentActivity(CNEPGActivity.class)) {
					Intent intent = new Intent((Activity)this.context, CNEPGActivity.class);

					((Activity)this.context).startActivity(intent);

					if (!this.fromHome)
						((Activity)this.context).finish();
				}

				break;

			case R.id.MAIN_RL_SUB_MENU_INDEX:

				if (!isCurrentActivity(CNIndexActivity.class)) {
					Intent intent = new Intent((Activity)this.context, CNIndexActivity.class);

					((Activity)this.context).startActivity(intent);

					if (!this.fromHome)
						((Activity)this.context).finish();
				}

				break;

		}

		// Every click ends here. A menu-item click while the popup is open closes it after
		// navigating. A click while it is hidden, usually on the combo button, opens it anchored
		// at v.
		if (isPopupShowing()) {
			dismissPopup();
		}
		else {

			if(fromHome){

				// The menu-open screen view is tracked only when the host is the main screen.
				AnalyticsTracker.trackScreen(
						"/tvinghome/gnb/menu"
				);
			}

			this.showPopup(v);
		}
	}

	/**
	 * 현재 표시되는 Activity 가 입력된 Class 유형인지를 확인한다.
	 * @param clazz
	 * @return
	 */
	private boolean isCurrentActivity(Class<?> clazz) {
		
		// Compares against the fully qualified class name. A null or empty activityName matches
		// nothing, so every target is treated as a different screen and navigation goes ahead.
		if(TextUtils.isEmpty(this.activityName)) return false;
		return (this.activityName.equals(clazz.getName()));
	}
	
	/**
	 * PopupWindow 를 통하여 표시하는 Activity 명을 설정한다.
	 * @param value
	 */
	public void setActivityName(String value) {
		
		// Drops the old popup so a new layout is inflated and the row fields point at the new
		// views.
		this.popupWindow = null;
		
		this.activityName = value;

		if (CNMainActivity.class.getName().equals(this.activityName))
			fromHome = true;

		this.createPopup();
	}

	/**
	 * PopupWindow 구성을 위한 치수를 읽어온다.
	 */
	private void loadDimensions() {
		
		// Pixel offset used only by the upward drop in showPopup.
		this.pulldownHeight = ((int)this.getResources().getDimensionPixelOffset(R.dimen.pulldown_height));
	}

	/**
	 * PopupWindow 을 생성한다.
	 */
	private void createPopup() {
		
		// A fresh layout on every call, so earlier row visibility changes are not carried over.
		LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(getContext());
		View layout = inflater.inflate(R.layout.pulldown_main_menu, null);

		this.newBadge = (ImageView) layout.findViewById(R.id.ivNewImg);
		ViewUtil.hide(this.newBadge);

		this.settingLoginButton = (ImageView) layout.findViewById(R.id.SETTING_SUB_BTN_LOGIN);
		this.loginMenuItem = (RelativeLayout) layout.findViewById(R.id.MAIN_RL_SUB_MENU_LOGIN);
		this.indexMenuItem = (RelativeLayout) layout.findViewById(R.id.MAIN_RL_SUB_MENU_INDEX);
		// Each listener set from here on sends its row's click back to onClick, which tells the
		// rows apart by id.
		this.settingLoginButton.setOnClickListener(this);
		this.indexMenuItem.setOnClickListener(this);
		
		ViewUtil.hide(this.indexMenuItem);
		
		((RelativeLayout) layout.findViewById(R.id.MAIN_RL_SUB_MENU)).setOnClickListener(this);
		((RelativeLayout) layout.findViewById(R.id.MAIN_RL_SUB_MENU)).setSoundEffectsEnabled(false);
		((RelativeLayout) layout.findViewById(R.id.MAIN_RL_SUB_MENU_LOGIN)).setOnClickListener(this);
		((RelativeLayout) layout.findViewById(R.id.MAIN_RL_SUB_MENU_HOME)).setOnClickListener(this);
		((RelativeLayout) layout.findViewById(R.id.MAIN_RL_SUB_MENU_SCHEDULE)).setOnClickListener(this);
		((RelativeLayout) layout.findViewById(R.id.MAIN_RL_SUB_MENU_EVENT)).setOnClickListener(this);
		((RelativeLayout) layout.findViewById(R.id.MAIN_RL_SUB_MENU_PAYMENT)).setOnClickListener(this);
		((RelativeLayout) layout.findViewById(R.id.MAIN_RL_SUB_MENU_CATCHON)).setOnClickListener(this);;
		((RelativeLayout) layout.findViewById(R.id.MAIN_RL_SUB_MENU_SETTING)).setOnClickListener(this);
		((RelativeLayout) layout.findViewById(R.id.MAIN_RL_SUB_MENU_MYTVING)).setOnClickListener(this);

		// The width copies this button's layout width, so the button must already have layout
		// params or this throws. The focusable flag lets the popup take focus from the screen.
		this.popupWindow = new PopupWindow(layout, this.getLayoutParams().width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		this.popupWindow.setOnDismissListener(this);
		
		// Theme.Wallpaper 테마를 적용시킨 TypedArray 를 구한다
		Resources.Theme theTheme = this.getResources().newTheme();
		// Borrows the platform Theme_Wallpaper windowBackground as the popup's background
		// drawable.
		theTheme.applyStyle(android.R.style.Theme_Wallpaper, true);
		
		TypedArray a = theTheme.obtainStyledAttributes(new int[] { android.R.attr.windowBackground });
		this.popupWindow.setBackgroundDrawable(a.getDrawable(0));
		// The TypedArray is recycled only after the drawable has been read from it.
		a.recycle();
	}
	
	/**
	 * 콤보 목록을 드롭 유형에 따라 아래 또는 위로 표시한다. 
	 * @param view
	 */
	private void showPopup(View view) {
		
		if (!this.isPopupShowing()) {

			// Any dropType other than 1 drops downward with no animation (style -1).
			if (this.dropType != 1) {
				this.popupWindow.setAnimationStyle(-1);
				this.popupWindow.showAsDropDown(view);
			}

			else {
				// The negative offset lifts the popup above the anchor. For example,
				// pulldownHeight 300 and menuHeight 0 give yPos = -(300 + 0 + 2) = -302 pixels
				// from the anchor's bottom edge.
				int yPos = ((this.pulldownHeight + this.menuHeight + 2) * -1);
				
				this.popupWindow.setAnimationStyle(R.style.PopupUp);
				this.popupWindow.showAsDropDown(view, 0, yPos);
			}
		}
	}
	
	/**
	 * PopupWindow 를 해제한다.
	 */
	public void dismissPopup() {
		
		if (this.isPopupShowing()) {
			this.popupWindow.dismiss();
		}
	}
	
	/**
	 * PopupWindow 사용자 화면에 보이고 있는 지의 여부를 확인한다.
	 * @return
	 */
	private boolean isPopupShowing() {
		
		// Safe to call before setActivityName, while popupWindow is still null.
		return (this.popupWindow != null && this.popupWindow.isShowing());
	}

	/**
	 * PopupWindow 사라질 때, onDismiss 이벤트를 처리한다.
	 * @see android.widget.PopupWindow.OnDismissListener#onDismiss()
	 */
	@Override
	public void onDismiss() {

	}

	/**
	 * 드롭 유형을 설정한다. (0: 아래, 1: 위)
	 * @param value
	 */
	public void setDropType(int value) {
		
		// Any other value is ignored and the previous drop type stays.
		if (value == 0 || value == 1) {
			this.dropType = value;
		}
	}

	/**
	 * Any action other than the MyTving id does nothing in either branch. When logged in and
	 * already on MyTving, it also does nothing.
	 */
	public void handleMyTvingMenu(int action) {

		if (LoginManager.isLoggedIn()) {
			Logger.debug("test", "CheckLogin OK");
			if (action == R.id.MAIN_RL_SUB_MENU_MYTVING && !this.isCurrentActivity(CNMyTvingActivity.class)) {
				Intent intent = new Intent((Activity)this.context, CNMyTvingActivity.class);
				// Opens MyTving with setDownload set to "N" and brings an existing instance
				// forward instead of stacking a new one.
				intent.putExtra("setDownload", "N");
				intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

				((Activity)this.context).startActivity(intent);

				if (!this.fromHome)
					((Activity)this.context).finish();
			}

		} else {
			if (action == R.id.MAIN_RL_SUB_MENU_MYTVING) {
				Logger.debug(TAG, "dev>>>MAIN_RL_SUB_MENU_MYTVING");
				this.showLoginDialog(R.id.MAIN_RL_SUB_MENU_MYTVING);
			}
		}
	}

	/**
	 * Acts only for the MyTving id and needs the context to be a CNActivity to show the alert with
	 * cancel and login buttons.
	 */
	private void showLoginDialog(int clickedMenuId) {

		if (clickedMenuId == R.id.MAIN_RL_SUB_MENU_MYTVING) {
			((CNActivity)this.context).showAlertDialog(
					(Activity)CNNormalComboBox.this.context
					, 25
					, 1
					, ((Activity)this.context).getResources().getString(R.string.dialog_description_need_login)
					, "취소"
					, "로그인"
			);
		}
	}

	/***
	 * 구매 페이지 열기
	 */
	private void openPurchase() {

		// Unlike the other targets, this does not check the current screen and never finishes the
		// host, so the web view stacks on top.
		Intent intent = new Intent((Activity)this.context, CNWebViewActivity.class);
		intent.putExtra("setURL", UrlBuilder.getPurchaseUrl());
		intent.putExtra("setTitle", "이용권/캐쉬 구매");
		intent.putExtra("setPage", "purchase");
		((Activity)this.context).startActivity(intent);
	}

	/***
	 * 마이 캐치온 페이지 열기
	 */
	private void openCatchOn() {

		Intent intent = new Intent((Activity)this.context, CNWebViewActivity.class);
		intent.putExtra("setURL", UrlBuilder.getMyCatchOnUrl());
		intent.putExtra("setTitle", "마이캐치온");
		// Uses the same "purchase" page tag as openPurchase; only the URL and title differ.
		intent.putExtra("setPage", "purchase");
		((Activity)this.context).startActivity(intent);
	}
}
