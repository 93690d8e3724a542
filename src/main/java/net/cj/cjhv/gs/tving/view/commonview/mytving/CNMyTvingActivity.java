/*
 * A logged-in user's account screen: a three-page pager with a tab strip, a profile picture flow,
 * the replies to its message boxes, and runtime storage and camera permission requests. When the
 * user is not logged in, onCreate sends them to the main activity and finishes before any view is
 * built. The picture flow passes imageUri, cropFile and captureStartTime from launchCamera or
 * launchGalleryPicker into onActivityResult. There the chosen image is copied into myFolder,
 * cropped in place, and uploaded by ImageUploadTask. When a permission is missing, the pending
 * action is stored in pendingVodInfo or pendingView and resumed in onRequestPermissionsResult.
 */
package net.cj.cjhv.gs.tving.view.commonview.mytving;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.common.customview.CNPagerSlidingTabStrip;
import net.cj.cjhv.gs.tving.common.data.CNVodInfo;
import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.PriceFormatter;
import net.cj.cjhv.gs.tving.common.util.CNPictureUploader;
import net.cj.cjhv.gs.tving.common.util.UserUtils;
import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.download.DownloadManager;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.setting.CNSettingLTE3GActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;
import net.cj.cjhv.gs.tving.view.customdialog.CNMyTvingCoachDialog;
import net.cj.cjhv.gs.tving.view.main.CNMainActivity;
import net.cj.cjhv.gs.tving.view.player.googlecast.CastV3Manager;

/**
 * 마이티빙 메인 액티비티
 * 
 */
public class CNMyTvingActivity extends CNActivity
{
	private CNPagerSlidingTabStrip		tabStrip;
	private ViewPager					viewPager;
	private CNMyTvingPagerAdapter				pagerAdapter;

	/**
	 * Set from the "setDownload" and "setGood" extras, true only when the extra equals "Y". The
	 * starting page is 1 when downloadRequested is set, otherwise 2 when goodRequested is set,
	 * otherwise 0.
	 */
	private boolean						goodRequested, downloadRequested;
	/**
	 * True when the user is not logged in or when checkMainRedirection finds this is the only live
	 * activity. Up and back then also start the main activity, so leaving does not end on an empty
	 * task.
	 */
	private boolean						redirectToMain;
	private ProgressBar					progressBar;
	/**
	 * The codes from 1010 to 1014 are runtime permission request codes and are matched only in
	 * onRequestPermissionsResult; REQUEST_REFRESH is an activity result code.
	 */
	private final int					REQUEST_REFRESH				= 1000;
	private final int					REQUEST_READ_STORAGE		= 1010;
	private final int					REQUEST_STORAGE_LIST		= 1011;
	private final int					REQUEST_STORAGE_PLAY		= 1012;
	private final int					REQUEST_GALLERY				= 1013;
	private final int					REQUEST_CAMERA				= 1014;
	/**
	 * The image in the current capture, pick and crop pass. After the copy it names the myFolder
	 * copy, which serves as both the crop's input and its output, and it is what ImageUploadTask
	 * uploads.
	 */
	private Uri							imageUri					= null;
	/**
	 * Activity result codes for the picture flow, matched in onActivityResult and kept apart from
	 * the permission codes above.
	 */
	private final int					REQUEST_CAPTURE				= 1;	// 카메라 촬영 후 이미지 가져오기
	private final int					REQUEST_PICK				= 2;	// 앨범에서 사진 가져오기
	private final int					REQUEST_CROP				= 3;	// 가져온 사진을 원하는 크기로 자르기
	/**
	 * Taken from DownloadManager in initViews; the logout reply uses it to stop every download and
	 * unbind before logging out.
	 */
	private DownloadManager				downloadService				= null;
	/**
	 * Read from the "RedirectActivity" extra and may be null; when it is non-empty, exitToRedirect
	 * starts the main activity before finishing.
	 */
	private String						redirectActivity			= "";
	/**
	 * Both hold the action that was waiting for a storage permission grant;
	 * onRequestPermissionsResult consumes and clears each one whether the grant succeeded or not.
	 */
	private CNVodInfo					pendingVodInfo				= null;
	private View						pendingView					= null;
	/**
	 * When set, it receives every activity result before the request-code switch runs, whatever
	 * the code.
	 */
	private ResultListener				resultListener;
	/**
	 * Wall-clock milliseconds taken just before the camera opens. It is divided by 1000 to compare
	 * with MediaStore's DATE_ADDED seconds, so a start of 12,345 ms becomes the query argument
	 * "12".
	 */
	private long						captureStartTime			= 0;
	/**
	 * The myFolder copy that is being cropped. Cleanup deletes it in preference to imageUri's
	 * path, because from Android N on imageUri is a FileProvider content uri whose path does not
	 * name the file on disk.
	 */
	private File						cropFile					= null;

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		// The activity stays alive through this configuration change, so the pages and tabs are
		// laid out again by hand.
		if (pagerAdapter != null)
			pagerAdapter.refreshLayout();
		if (tabStrip != null)
			tabStrip.refreshTabs();
	}

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);	
		Logger.debug(">> onCreate()");

		// The forced redirect starts the main activity before finishing. The early return leaves
		// pagerAdapter null, which is why onDestroy checks it.
		if (!LoginManager.isLoggedIn())
		{
			redirectToMain = true;
			redirectToMainIfNeeded();
			finish();
			return;
		}

		
		// This must run before setupActionBar and the views, so redirectToMain reflects the
		// activity count at creation.
		checkMainRedirection();
		setupActionBar();
		initViews();
		initData();
		// readIntent runs after initViews; only exitToRedirect reads redirectActivity, so the
		// order does not affect page selection.
		readIntent();

		AnalyticsTracker.trackPageUrl("/my/main.tving");
		// Plays the enter animation here; finish plays the matching exit pair.
		overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		Logger.debug(">> onNewIntent()");

		// Both flags are recomputed only when the new intent has extras; an intent without extras
		// keeps the flags from before.
		if (intent.getExtras() != null)
		{
			String getDownload = intent.getExtras().getString("setDownload");
			if (!PriceFormatter.isEmpty(getDownload) && getDownload.equals("Y"))
			{
				downloadRequested = true;
			}
			else
			{
				downloadRequested = false;
			}
			String getGood = intent.getExtras().getString("setGood");
			if (!PriceFormatter.isEmpty(getGood) && getGood.equals("Y"))
			{
				goodRequested = true;
			}
			else
			{
				goodRequested = false;
			}
		}
		int pageIndex = intent.getIntExtra("pageIndex", 0);
		// The sub-category index defaults to 0 and goes to the adapter before the page changes, so
		// the VOD page opens on that sub-category.
		pagerAdapter.changeMyVodSubCategory(pageIndex);
		// Applies the same precedence as initViews: download wins over good, otherwise page 0.
		if (downloadRequested)
		{
			viewPager.setCurrentItem(1);
		}
		else
		{
			if (goodRequested)
			{
				viewPager.setCurrentItem(2);
			}
			else
			{
				viewPager.setCurrentItem(0);
			}
		}
	}

	@Override
	protected void setupActionBar()
	{
		super.setupActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle(getString(R.string.mytving_title));
	}

	private void redirectToMainIfNeeded()
	{
		Logger.debug(">> move2MainActivityIfNeed() need redirection : " + redirectToMain);

		if (redirectToMain)
		{
			Intent intent = new Intent(CNMyTvingActivity.this, CNMainActivity.class);
			// NEW_TASK is added because this runs from onCreate and back handling, which can lead
			// straight to finish.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	}

	@Override
	protected void onDestroy()
	{
		// The adapter is null after the not-logged-in path in onCreate, so teardown skips it.
		if (pagerAdapter != null)
		{
			pagerAdapter.destroyAllItems();
			pagerAdapter = null;
		}
		View rootView = findViewById(R.id.root);
		if (rootView != null)
		{
			// Recycles the view tree's resources under the root view before the activity is
			// destroyed.
			CNUtility.recursiveRecycle(rootView);
		}
		if (viewPager != null && pageChangeListener != null)
			viewPager.removeOnPageChangeListener(pageChangeListener);
		super.onDestroy();
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Tells the adapter to refresh the page the tab strip shows now; then one screen is
		// tracked for positions 0 to 2, and any other position is not tracked.
		pagerAdapter.setOnUpdate(tabStrip.getCurrentPosition());

		switch (tabStrip.getCurrentPosition())
		{
			case 0:
				AnalyticsTracker.trackScreen("/tvinghome/profile");
				break;
			case 1:
				AnalyticsTracker.trackScreen("/tvinghome/myvod");
				break;
			case 2:
				AnalyticsTracker.trackScreen("/tvinghome/fanlise");
				break;
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		AnalyticsTracker.startTracking();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		AnalyticsTracker.stopTracking();
	}

	@Override
	public void finish()
	{
		super.finish();
		overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		switch (keyCode)
		{
			case KeyEvent.KEYCODE_BACK:
				// Back first leaves edit mode on the current tab and consumes the key. Only when
				// the tab is not in edit mode does it exit, and then the key still goes on to
				// super.
				int tab = tabStrip.getCurrentPosition();
				if (pagerAdapter.isEditableState(tab))
				{
					pagerAdapter.setEditViewState(tab, false);
					return true;
				}
				else
				{
					exitToRedirect();
					redirectToMainIfNeeded();
				}
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				// The D-pad moves between pages with wrap-around; the edge cases are traced in
				// nextPageIndex and previousPageIndex.
				int next = nextPageIndex();
				viewPager.setCurrentItem(next);
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
				int prev = previousPageIndex();
				viewPager.setCurrentItem(prev);
				break;
		}
		return super.onKeyUp(keyCode, event);
	}

	private void exitToRedirect()
	{
		// A null or empty redirect value just finishes; any other value starts the main activity
		// first.
		if (redirectActivity != null && !redirectActivity.isEmpty())
		{
			Intent mainActivityIntent = new Intent(CNMyTvingActivity.this, CNMainActivity.class);
			startActivity(mainActivityIntent);
		}
		finish();
	}
	
	void hideProgress()
	{
		// Changes the bar only from VISIBLE to GONE and back; an INVISIBLE bar is left as it is by
		// both methods.
		if (progressBar.getVisibility() == View.VISIBLE)
		{
			ViewUtil.hide(progressBar);
		}
	}

	void showProgress()
	{
		if (progressBar.getVisibility() == View.GONE)
		{
			ViewUtil.show(progressBar);
		}
	}

	private int previousPageIndex()
	{
		// Wraps left past the first page. With 3 pages and current 0, prev is -1 and becomes 2;
		// with no adapter or no pages it is 0.
		int prev = (viewPager != null) ? viewPager.getCurrentItem() - 1 : 0;
		if (prev < 0)
		{
			prev = (pagerAdapter != null && pagerAdapter.getCount() > 0) ? pagerAdapter.getCount() - 1 : 0;
		}
		return prev;
	}

	private int nextPageIndex()
	{
		int next = (viewPager != null) ? viewPager.getCurrentItem() + 1 : 0;
		// max is the last page index. With 3 pages and current 2, next is 3, which is over max 2,
		// so it wraps to 0.
		int max = (pagerAdapter != null && pagerAdapter.getCount() > 0) ? pagerAdapter.getCount() - 1 : 0;
		if (max > 0 && next > max)
		{
			next = 0;
		}
		return next;
	}

	@Override
	public void onClick(View v)
	{

		switch (v.getId())
		{

		}
	}

	@Override
	public boolean onSupportNavigateUp()
	{
		// Leaves edit mode on the current tab without consuming the action, then redirects if
		// needed and finishes.
		hideProgress();
		int tab = tabStrip.getCurrentPosition();
		if (pagerAdapter.isEditableState(tab))
		{
			pagerAdapter.setEditViewState(tab, false);
		}
		redirectToMainIfNeeded();
		finish();
		return false;
	}

	// 카메라 실행
	private void launchCamera()
	{
		// The capture intent carries no output uri, so the result handler finds the photo by
		// querying MediaStore for images added since captureStartTime.
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		captureStartTime = System.currentTimeMillis();
		startActivityForResult(cameraIntent, REQUEST_CAPTURE);
	}

	// 앨범에서 이미지 가져오기
	private void launchGalleryPicker()
	{
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType(android.provider.MediaStore.Images.Media.CONTENT_TYPE);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_PICK);
	}

	@Override
	public void onMsgBoxResult(int nMsgBoxID, int nResultCode)
	{
		Logger.debugTag("test", "pwk>>>> CNMyTvingActivity::onMsgBoxResult nMsgBoxID =" + nMsgBoxID);
		Logger.debugTag("test", "pwk>>>> CNMyTvingActivity::onMsgBoxResult nResultCode =" + nResultCode);
		// The base class sees the reply first; the switch below adds this screen's actions, keyed
		// by box id and then by the button's result code.
		super.onMsgBoxResult(nMsgBoxID, nResultCode);

		switch (nMsgBoxID)
		{
			// Box 18 comes from showRealNameDialog. Its confirming result, 18, opens the web view
			// on the self-confirmation URL.
			case 18:
				/*
				 * 본인인증페이지 이동
				 */
				if (nResultCode == 18)
				{
					String strUrl = UrlBuilder.getSelfConfirmUrl("tvingapp");
					Intent intent = new Intent(this, CNWebViewActivity.class);
					intent.putExtra("setURL", strUrl);
					intent.putExtra("setTitle", getResources().getString(R.string.self_comfirm));
					intent.putExtra("setPage", "selfComfirm");
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				break;
			case 45:
				// Box 45 comes from showDeleteDialog and showDeleteDrmDialog. Result 0 deletes the
				// files marked on the current tab.
				if (nResultCode == 0)
				{
					pagerAdapter.setFileDelete(tabStrip.getCurrentPosition());
				}
				break;
			case 10:
				break;
			case 33:
				// Box 33 comes from showProfileDialog: 33 starts the camera and 34 the gallery.
				// Each runs at once only if its permissions are already held; otherwise the
				// permission result handler launches it after a grant.
				switch (nResultCode)
				{
					case 33:
						if (checkCameraPermission())
							launchCamera();
						break;
					case 34:
						if (checkStoragePermissionForPicker())
							launchGalleryPicker();
						break;
				}
				break;
			case 22:
				// Box 22 comes from showLteDownloadWarning; result 22 opens the mobile network
				// setting screen.
				if (nResultCode == 22)
				{
					Intent intent = new Intent(CNMyTvingActivity.this, CNSettingLTE3GActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
				break;
			case 5:
				if (nResultCode == 5)
				{
					// The logout runs in order: stop and unbind downloads, log out, reload the
					// pages, go to the main activity, then clear the session. An unbind failure is
					// only logged, so the logout still goes ahead.
					downloadService.stopAllDownloads();

					try
					{
						downloadService.unbindService();
					} catch (RemoteException e)
					{
						Logger.debug("++ RemoteException = " + e);
					}

					LoginManager loginManager = new LoginManager(CNMyTvingActivity.this);
					loginManager.logout();
					pagerAdapter.reloadAll();
					moveToMainActivity();
					resetLocalState();

					/**
					 * Cast 기기 연결되어 있다면 끊기
					 */
					CastV3Manager castV3Manager = null;
					// Getting the cast manager may throw. That is logged, and casting stops only
					// when a manager exists and has a current session.
					try
					{
						castV3Manager = CastV3Manager.getInstance(this);
					} catch (Exception e)
					{
						Logger.error(e.getMessage());
					}

					if (castV3Manager != null && castV3Manager.getCurrentSession() != null)
						castV3Manager.stopCasting();
				}
				break;
			case 62:
				// Box 62 comes from showNetworkDialog; result 0 opens the system Wi-Fi settings.
				if (nResultCode == 0)
				{
					startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				}
				break;

			case 60:
				// Box 60 comes from showRegisterDeviceDialog; result 0 opens the device
				// registration page in the web view.
				if (nResultCode == 0)
				{
					String url = UrlBuilder.getDeviceRegisterUrl(false);
					Intent intent = new Intent(this, CNWebViewActivity.class);
					intent.putExtra("setURL", url);
					intent.putExtra("setTitle", "기기 등록");
					intent.putExtra("setPage", "register_device");
					startActivity(intent);
				}
				break;
			case 59:
				// Box 59 comes from showDeleteDrmContentDialog and, on result 0, deletes files the
				// same way box 45 does.
				if (nResultCode == 0)
				{
					pagerAdapter.setFileDelete(tabStrip.getCurrentPosition());
				}
				break;
			case 54:
				// Result 51 opens the external URL with ACTION_VIEW, so any app that handles the
				// link may show it.
				if (nResultCode == 51)
				{
					Intent intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse(UrlBuilder.getExternalUrl()));
					startActivity(intent);
				}
				break;
			case 70:
				// Result 66 starts this activity again with setDownload "Y" and pageIndex 3, which
				// asks for page 1 with VOD sub-category index 3.
				if (nResultCode == 66)
				{
					Intent profileOnIntent = new Intent(this, CNMyTvingActivity.class); 
					profileOnIntent.putExtra("setDownload", "Y");  
					profileOnIntent.putExtra("pageIndex", 3);
					startActivity(profileOnIntent);
				}
				break;
		}
	}

	// The migration notice's two texts (setMsgBoxStringPannable), for its message box (id 54).
	private CharSequence msgBoxTop, msgBoxBottom;

	/** Keeps the migration notice's upper and lower texts, spans and all, for the message box shown next. */
	public void setMsgBoxStringPannable(CharSequence top, CharSequence bottom)
	{
		msgBoxTop = top;
		msgBoxBottom = bottom;
	}

	/** The migration notice's box (id 54) comes with no text of its own: it shows the two texts kept for it. */
	@Override
	public void showMsgBoxWithText(android.content.Context context, int msgBoxId, int msgBoxType, String text, String leftTitle, String rightTitle)
	{
		// The kept texts are replaced only by the next setMsgBoxStringPannable call. Any later box
		// 54 shown with empty text reuses them, while a box 54 given its own text shows that text.
		if (msgBoxId == 54 && TextUtils.isEmpty(text) && msgBoxTop != null)
			text = TextUtils.concat(msgBoxTop, "\n", msgBoxBottom).toString();
		super.showMsgBoxWithText(context, msgBoxId, msgBoxType, text, leftTitle, rightTitle);
	}

	void showLteDownloadWarning()
	{
		
		// Box 22 uses type 1, two buttons; its confirming result is handled in onMsgBoxResult.
		showMsgBoxWithText(this, 22, 1, "3G/LTE 상태에서 다운로드 불가합니다.\n설정에서 변경하시겠습니까?", "취소", "지금 변경");
	}
	
	public void showVodBlockDialog()
	{
		CharSequence message = getString(R.string.dialog_vod_block_contents);
		// Box 17 has no case in onMsgBoxResult, so its single confirm button does nothing beyond
		// the base class handling. The same holds for each box 17 below.
		showMsgBoxWithText(this, 17, 0, message.toString(), "확인", "");
	}
	
	public void showMailBlockDialog()
	{
		CharSequence message = getString(R.string.dialog_tving_mail_block_contents);
		showMsgBoxWithText(this, 17, 0, message.toString(), "확인", "");
	}
	
	public void showProfileDialog()
	{
		// Box 33 with type 20 and no texts; its two choices report results 33 and 34, which
		// onMsgBoxResult turns into the camera and gallery launches.
		showMsgBoxWithText(this, 33, 20, "", "", "");
	}
	
	public void showAdultConfirmDialog()
	{
		CharSequence message = getString(R.string.comfirm_adult);
		showMsgBoxWithText(this, 17, 0, message.toString(), "확인", "");
	}
	
	public void showRealNameDialog()
	{
		CharSequence message = getString(R.string.dialog_description_confirm_realname);
		// The confirm button reports 18, which opens the self-confirmation page.
		showMsgBoxWithText(this, 18, 1, message.toString(), "취소", "확인");
	}
	
	void showMessage(String message)
	{
		showMsgBoxWithText(this, 17, 0, message, "확인", "");
	}
	
	public void showFileErrorDialog()
	{
		CharSequence message = getString(R.string.file_error_block_popup);
		showMsgBoxWithText(this, 17, 0, message.toString(), "확인", "");
	}
	
	public void showNoDeleteDialog()
	{
		CharSequence message = getString(R.string.download_file_no_dalete);
		showMsgBoxWithText(this, 17, 0, message.toString(), "확인", "");
	}
	
	public void showDeleteDialog()
	{
		CharSequence message = getString(R.string.download_file_dalete);
		// Both delete prompts share id 45, so either one's delete button deletes the marked files
		// on the current tab.
		showMsgBoxWithText(this, 45, 1, message.toString(), "취소", "삭제");
	}
	
	public void showDeleteDrmDialog()
	{
		CharSequence message = getString(R.string.download_file_delete_play_ready_drm);
		showMsgBoxWithText(this, 45, 1, message.toString(), "취소", "삭제");
	}
	
	public void showDeleteDrmContentDialog()
	{
		CharSequence message = getString(R.string.download_file_dalete_drm_content);
		showMsgBoxWithText(this, 59, 1, message.toString(), "취소", "삭제");
	}
	
	public void showRegisterDeviceDialog()
	{
		String message = getString(R.string.error_msg_no_register_device);
		showMsgBoxWithText(this, 60, 1, message, "취소", "기기등록");
	}
	
	public void showNetworkDialog()
	{
		String message = getString(R.string.drm_suggest_network_connecting);
		showMsgBoxWithText(this, 62, 1, message, "확인", "설정으로 이동");
	}

	private void checkMainRedirection()
	{
		// redirectToMain is set when the application's activity count is 1 or less; a count of 1
		// gives true, and a count of 2 gives false.
		int aliveActivity = ((CNApplication) getApplication()).getActivityCount();
		redirectToMain = (aliveActivity <= 1);
		Logger.debug(">> checkMainActivityRedirection() alive activities : " + aliveActivity);
	}

	/**
	 * Registered through the tab strip in initViews. On each page change it takes the new page out
	 * of edit mode, shows the coach mark on page 2, and records the page and its current sub-tab
	 * for analytics.
	 */
	ViewPager.OnPageChangeListener	pageChangeListener	= new ViewPager.OnPageChangeListener()
														{

															@Override
															public void onPageScrollStateChanged(int arg0)
															{
															}

															@Override
															public void onPageScrolled(int arg0, float arg1, int arg2)
															{
															}

															@Override
															public void onPageSelected(int arg0)
															{
																pagerAdapter.setEditViewState(arg0, false);
																// showCoachMark checks its own preference, so the
																// coach mark appears only the first time page 2 is
																// selected.
																if (arg0 == 2)
																{
																	// 코치마크 노출
																	showCoachMark();
																}
																switch (arg0)
																{
																	case 0:
																		AnalyticsTracker.trackPageUrl("/my/alarm.tving");

																		AnalyticsTracker.trackScreen("/tvinghome/profile");
																		if (pagerAdapter.getProfileFragment() != null)
																		{
																			// Sub-tab 0 and every other sub-tab record different
																			// events; nothing is recorded when the fragment is
																			// null.
																			if (pagerAdapter.getProfileFragment().getCurrentTab() == 0)
																			{
																				EventTracker.sendEvent("마이티빙 > 프로필 > 알림");
																				trackScreenView();
																				CNApplication.getScreenHistory().add("마이티빙 > 프로필 > 알림");
																				Logger.debug("ga log : 마이티빙 > 프로필 > 알림");
																			}
																			else
																			{
																				EventTracker.sendEvent("마이티빙 > 프로필 > 마이티빙톡");
																				trackScreenView();
																				CNApplication.getScreenHistory().add("마이티빙 > 프로필 > 마이티빙톡");
																				Logger.debug("ga log : 마이티빙 > 프로필 > 마이티빙톡");
																			}
																		}
																		break;
																	case 1:
																		AnalyticsTracker.trackPageUrl("/my/watch.tving");

																		AnalyticsTracker.trackScreen("/tvinghome/myvod");
																		if (pagerAdapter.getMyVodFragment() != null)
																		{
																			// Three event labels: sub-tab 0, sub-tab 1, and any
																			// other index.
																			if (pagerAdapter.getMyVodFragment().getCurrentTab() == 0)
																			{
																				EventTracker.sendEvent("마이티빙 > 마이VOD > 시청한 VOD");
																				trackScreenView();
																				CNApplication.getScreenHistory().add("마이티빙 > 마이VOD > 시청한 VOD");
																				Logger.debug("ga log : 마이티빙 > 마이VOD > 시청한 VOD");
																			}
																			else if (pagerAdapter.getMyVodFragment().getCurrentTab() == 1)
																			{
																				EventTracker.sendEvent("마이티빙 > 마이VOD > 구매한 VOD");
																				trackScreenView();
																				CNApplication.getScreenHistory().add("마이티빙 > 마이VOD > 구매한 VOD");
																				Logger.debug("ga log : 마이티빙 > 마이VOD > 구매한 VOD");
																			}
																			else
																			{
																				EventTracker.sendEvent("마이티빙 > 마이VOD > 다운로드 파일");
																				trackScreenView();
																				CNApplication.getScreenHistory().add("마이티빙 > 마이VOD > 다운로드 파일");
																				Logger.debug("ga log : 마이티빙 > 마이VOD > 다운로드 파일");
																			}
																		}
																		break;
																	case 2:
																		// The likes page is told it was selected before its
																		// analytics are recorded.
																		pagerAdapter.onLikePageSelected();
																		AnalyticsTracker.trackScreen("/tvinghome/fanlise");
																		if (pagerAdapter.getLikeFragment() != null)
																		{
																			if (pagerAdapter.getLikeFragment().getCurrentTab() == 0)
																			{
																				EventTracker.sendEvent("마이티빙 > 좋아요 > 프로그램");
																				trackScreenView();
																				CNApplication.getScreenHistory().add("마이티빙 > 좋아요 > 프로그램");
																				Logger.debug("ga log : 마이티빙 > 좋아요 > 프로그램");
																			}
																			else
																			{
																				EventTracker.sendEvent("마이티빙 > 좋아요 > 영화");
																				trackScreenView();
																				CNApplication.getScreenHistory().add("마이티빙 > 좋아요 > 영화");
																				Logger.debug("ga log : 마이티빙 > 좋아요 > 영화");
																			}
																		}

																		break;
																}
															}
														};

	@Override
	protected void initViews()
	{
		tabStrip = (CNPagerSlidingTabStrip) findViewById(R.id.cv_pager_sliding);
		progressBar = (ProgressBar) findViewById(R.id.pb_mytving);
		// Missing intent or extras leave the page index at 0 and both flags at their default
		// false.
		int PageIdx = 0;
		Intent intent = getIntent();
		if (intent != null)
		{
			if (intent.getExtras() != null)
			{
				String getDownload = intent.getExtras().getString("setDownload");
				if (!PriceFormatter.isEmpty(getDownload) && getDownload.equals("Y"))
				{
					downloadRequested = true;
				}
				else
				{
					downloadRequested = false;
				}
				String getGood = intent.getExtras().getString("setGood");
				if (!PriceFormatter.isEmpty(getGood) && getGood.equals("Y"))
				{
					goodRequested = true;
				}
				else
				{
					goodRequested = false;
				}

				PageIdx = intent.getIntExtra("pageIndex", 0);
			}
		}
		Logger.debug("INTENT_MYVOD_PAGE_INDEX : " + PageIdx);
		viewPager = (ViewPager) findViewById(R.id.MyTving_ViewPager_Area);
		// The adapter receives the sub-category index when it is built, which onNewIntent later
		// changes through changeMyVodSubCategory.
		pagerAdapter = new CNMyTvingPagerAdapter(CNMyTvingActivity.this, viewPager, PageIdx);
		viewPager.setAdapter(pagerAdapter);
		if (downloadRequested)
		{
			viewPager.setCurrentItem(1);
		}
		else
		{
			if (goodRequested)
			{
				viewPager.setCurrentItem(2);
			}
			else
			{
				viewPager.setCurrentItem(0);
			}
		}
		// The tab strip is bound only after the adapter is set and the starting page chosen, so it
		// builds its tabs from the pager's pages and current item.
		tabStrip.setViewPager(viewPager);

		tabStrip.setOnPageChangeListener(pageChangeListener);

		// Opening this screen resets the stored "gcm_count" to 0.
		PrefUtil.putInt("gcm_count", 0);

		downloadService = DownloadManager.getInstance();
	}

	@Override
	protected void initData()
	{
	}

	@Override
	protected void readIntent()
	{
		// This may be null; exitToRedirect treats null the same as empty.
		redirectActivity = getIntent().getStringExtra("RedirectActivity");
	}

	@Override
	protected int getLayoutResId()
	{
		return R.layout.layout_mytving;
	}

	public void onClickProfileSetting(View v)
	{
		// Opens the picture source choice box, id 33.
		showProfileDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultListener != null)
		{
			// The listener sees every result, including cancelled ones, before the switch decides
			// anything.
			resultListener.onResult(requestCode, data);
		}

		switch (requestCode)
		{
			case REQUEST_CAPTURE: // 카메라
				// On cancel, nothing is cleaned up and the earlier imageUri and cropFile stay as
				// they were.
				if (resultCode == RESULT_CANCELED)
					return;
				// Deletes the previous pass's copy before a new one is made, so myFolder keeps at
				// most one pending image from this flow.
				if (imageUri != null)
				{
					File f = (cropFile != null) ? cropFile : new File(imageUri.getPath());
					if (f.exists())
					{
						f.delete();
					}
				}
				int id = -1;
				Uri uri = android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
				
				String[] projection = { MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATE_TAKEN };
				Cursor imageCursor = null;
				File oldPath = null;
				try
				{
					// Finds images added at or after the capture's start second, sorted by
					// DATE_TAKEN ascending, so moveToLast picks the latest photo taken; column 0
					// is the file path and column 1 is the row id.
					imageCursor = this.getContentResolver().query(uri, projection, MediaStore.Images.ImageColumns.DATE_ADDED + " >= ?",
							new String[] { String.valueOf(captureStartTime / 1000) }, MediaStore.Images.ImageColumns.DATE_TAKEN + " ASC");
					if (imageCursor != null && imageCursor.moveToLast())
					{
						oldPath = new File(imageCursor.getString(0));
						id = imageCursor.getInt(1);
					}
				} catch (Exception e)
				{
					Logger.error(">>> Exception " + e);
				} finally
				{
					if (imageCursor != null)
						imageCursor.close();
				}
				// If no new photo is found or the query failed, the flow stops here without
				// opening the crop.
				if (oldPath == null)
					break;
				File folderName = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/myFolder");
				folderName.mkdirs();
				// The copy is named by the current milliseconds, such as "5000.jpg" at 5,000 ms,
				// and an existing file of that name is deleted first.
				String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/myFolder/" + System.currentTimeMillis() + ".jpg";
				File newPath = new File(fileName);
				if (newPath.exists())
				{
					newPath.delete();
				}
				FileChannel outChannel = null;
				FileChannel inChannel = null;
				FileInputStream fis = null;
				FileOutputStream fos = null;
				// Only a copy that finishes sets copied; otherwise the partial copy is deleted and
				// the flow stops, leaving the camera's photo in place.
				boolean copied = false;
				try
				{
					fis = new FileInputStream(oldPath);
					fos = new FileOutputStream(newPath);
					inChannel = fis.getChannel();
					outChannel = fos.getChannel();
					long size = inChannel.size();
					inChannel.transferTo(0, size, outChannel);

					outChannel.close();
					inChannel.close();
					fos.close();
					fis.close();
					copied = true;
				} catch (FileNotFoundException e)
				{
					Logger.error(">>> FileNotFoundException " + e);
				} catch (IOException e)
				{
					Logger.error(">>> IOException " + e);
				}
				if (!copied)
				{
					newPath.delete();
					break;
				}
				cropFile = newPath;

				// Only after a good copy are the camera's file and its MediaStore row removed, by
				// the row id found above, so the photo does not stay in the gallery.
				oldPath.delete();

				getBaseContext().getContentResolver().delete(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
						MediaStore.Images.ImageColumns._ID + "=" + id, null);

				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				{
					imageUri = FileProvider.getUriForFile(CNMyTvingActivity.this, getPackageName() + ".fileprovider", newPath);
				}
				else
				{
					imageUri = Uri.fromFile(newPath);
				}
				// The crop app gets read and write grants on the uri, keeps a 1:1 aspect ratio,
				// and writes its result back to the same uri, overwriting the copy.
				Intent cropIntent = new Intent("com.android.camera.action.CROP");

				cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

				cropIntent.setDataAndType(imageUri, "image/*"); // 크롭할 이미지를 요청함.
				cropIntent.putExtra("aspectX", 1); // x축
				cropIntent.putExtra("aspectY", 1); // y축
				cropIntent.putExtra("scale", true);
				cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				// The uri is also saved to preferences, so the crop result handler can rebuild it
				// if imageUri is null when that result arrives.
				PrefUtil.putString("imgoutput", "");
				PrefUtil.putString("imgoutput", imageUri.toString());
				startActivityForResult(cropIntent, REQUEST_CROP);
				break;

			case REQUEST_PICK: // 갤러리
				if (resultCode == RESULT_CANCELED)
					return;
				if (imageUri != null)
				{
					File f = (cropFile != null) ? cropFile : new File(imageUri.getPath());
					if (f.exists())
					{
						f.delete();
					}
				}
				// The picked image is resolved to its file path through the "_data" column, or read
				// through the content resolver when there is no such path. It is
				// then copied into myFolder so the crop can overwrite the copy and leave the
				// gallery original untouched.
				imageUri = data.getData();
				// The "_data" column gives a plain file path when the provider has one;
				// getColumnIndex returns -1 when the column is missing, and the path then stays
				// null.
				Cursor cursor = getContentResolver().query(imageUri, null, null, null, null);
				String imagePath1 = null;
				if (cursor != null)
				{
					int dataIndex = cursor.getColumnIndex("_data");
					if (cursor.moveToNext() && dataIndex >= 0)
						imagePath1 = cursor.getString(dataIndex);
					cursor.close();
				}
				File oldPath1 = (imagePath1 != null) ? new File(imagePath1) : null;
				// myFolder 생성
				File folderName1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/myFolder");
				folderName1.mkdirs();
				String fileName1 = Environment.getExternalStorageDirectory().getAbsolutePath() + "/myFolder/" + System.currentTimeMillis() + ".jpg";
				File newPath1 = new File(fileName1);
				if (newPath1.exists())
				{
					newPath1.delete();
				}
				FileInputStream fis1 = null;
				FileOutputStream fos1 = null;
				FileChannel outChannel1 = null;
				FileChannel inChannel1 = null;
				try
				{
					// Without a file path, the image is read through a file descriptor from the
					// content resolver, so picks from providers without a file path can still be
					// copied.
					fis1 = (oldPath1 != null) ? new FileInputStream(oldPath1)
							: new ParcelFileDescriptor.AutoCloseInputStream(getContentResolver().openFileDescriptor(imageUri, "r"));
					fos1 = new FileOutputStream(newPath1);
					inChannel1 = fis1.getChannel();
					outChannel1 = fos1.getChannel();
					long size = inChannel1.size();
					inChannel1.transferTo(0, size, outChannel1);

					outChannel1.close();
					inChannel1.close();
					fos1.close();
					fis1.close();
				} catch (FileNotFoundException e)
				{
					Logger.error(">>> FileNotFoundException " + e);
				} catch (IOException e)
				{
					Logger.error(">>> IOException " + e);
				}

				// cropFile is set whether or not the copy above succeeded.
				cropFile = newPath1;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				{
					imageUri = FileProvider.getUriForFile(CNMyTvingActivity.this, getPackageName() + ".fileprovider", newPath1);
				}
				else
				{
					imageUri = Uri.fromFile(newPath1);
				}
				Intent cropIntent1 = new Intent("com.android.camera.action.CROP");

				cropIntent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				cropIntent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

				cropIntent1.setDataAndType(imageUri, "image/*"); // 크롭할 이미지를 요청함.
				cropIntent1.putExtra("aspectX", 1); // x축
				cropIntent1.putExtra("aspectY", 1); // y축
				cropIntent1.putExtra("scale", true);
				cropIntent1.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				startActivityForResult(cropIntent1, REQUEST_CROP);
				break;

			case REQUEST_CROP:
				if (resultCode == RESULT_OK)
				{
					if (pagerAdapter != null)
					{
						if (imageUri == null)
						{
							imageUri = Uri.parse(PrefUtil.getString("imgoutput"));
						}
						// Both image caches are cleared so views reload the new profile picture
						// rather than a cached copy.
						ImageLoader.clearMemoryCache();
						ImageLoader.clearDiskCache();

						new ImageUploadTask().execute();
					}
				}
				else
				{
					// A cancelled or failed crop deletes the copy; imageUri is left pointing at
					// the deleted file.
					if (imageUri != null)
					{
						File f = (cropFile != null) ? cropFile : new File(imageUri.getPath());
						if (f.exists())
						{
							f.delete();
						}
					}
				}
				break;

			case REQUEST_REFRESH:
				// Any result for REQUEST_REFRESH reloads all pages, whatever its result code.
				pagerAdapter.reloadAll();
				break;
		}
	}

	/**
	 * 이미지 비동기 업로드
	 */
	public class ImageUploadTask extends AsyncTask<Void, Void, Void>
	{

		/**
		 * The handler is created with the task, on the thread that builds it, which is the UI
		 * thread when built from onActivityResult; the upload's reply is posted back through it.
		 */
		private Handler	mainHandler	= new Handler();

		@Override
		protected Void doInBackground(Void... params)
		{
			new CNPictureUploader();
			// The upload runs on the background thread and reads the shared imageUri field as it
			// is at that moment.
			final CNPictureUploader.ReturnCode result = CNPictureUploader.SetUploadPicture(imageUri);
			mainHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Only an HTTP 201 reply updates anything. If the user has no profile image
					// URL yet, a path built from the user number is stored; then the adapter
					// refreshes the picture.
					if (result == CNPictureUploader.ReturnCode.http201)
					{
						if (TextUtils.isEmpty(LoginManager.getProfileImageUrl()))
						{
							PrefUtil.putString("MY_PHOTO_URL", "/upload/fe/profile/" + LoginManager.getUserNo() + ".jpg");
						}
						if (pagerAdapter != null)
							pagerAdapter.setImageURI();
					}
				}
			});
			return null;
		}
	}

	// 코치마크
	public void showCoachMark()
	{
		// The preference defaults to true and is set to false right after showing, so the coach
		// mark appears at most once per install unless the preference is reset.
		if (PrefUtil.getBoolean("PREF_MYTVING_COACH", true))
		{

			// Coach Mark 노출
			new CNMyTvingCoachDialog(this).show();

			// Coach Mark 노출완료 저장
			PrefUtil.putBoolean("PREF_MYTVING_COACH", false);

		}

	}

	public void resetLocalState()
	{
		UserUtils.clearSession(this);
	}

	private void moveToMainActivity()
	{
		Logger.debug(">> moveToMainACtivity()");

		final Intent intent = new Intent(CNMyTvingActivity.this, CNMainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	// ==== [다운로드] 스토리지 권한 ====
	public boolean requestDownloadPermission(CNVodInfo vodInfo)
	{
		// Below Android M, permissions are granted at install, so the check is skipped and the
		// method returns true. A false return means the download was parked in pendingVodInfo and
		// starts after a grant.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			int writeCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int readCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
			if (writeCheck != PackageManager.PERMISSION_GRANTED
					|| readCheck != PackageManager.PERMISSION_GRANTED)
			{
				pendingVodInfo = vodInfo; // 권한 허용 후 자동 다운로드
				requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_READ_STORAGE);
				return false;
			}
		}
		return true;
	}

	// ==== [다운로드 리스트] 스토리지 권한 ====
	public boolean requestStoragePermissionForList()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			int writeCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int readCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
			if (writeCheck != PackageManager.PERMISSION_GRANTED
					|| readCheck != PackageManager.PERMISSION_GRANTED)
			{
				// Nothing is parked here; after a grant the handler reloads the download list.
				requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_STORAGE_LIST);
				return false;
			}
		}
		return true;
	}

	// ==== [다운로드 재생] 스토리지 권한 ====
	public boolean requestPlayPermission(View view)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			int writeCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int readCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
			if (writeCheck != PackageManager.PERMISSION_GRANTED
					|| readCheck != PackageManager.PERMISSION_GRANTED)
			{
				// The tapped view is parked, so playback can resume with it after a grant.
				pendingView = view; // 권한 허용 후 재생 자동 시작용
				requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_STORAGE_PLAY);
				return false;
			}
		}
		return true;
	}

	// ==== [카메라] 권한 체크 ====
	private boolean checkCameraPermission()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			int cameraCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
			int writeCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int readCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
			if (cameraCheck != PackageManager.PERMISSION_GRANTED
					|| writeCheck != PackageManager.PERMISSION_GRANTED
					|| readCheck != PackageManager.PERMISSION_GRANTED)
			{
				// The order CAMERA, WRITE, READ matches the three results that the REQUEST_CAMERA
				// case checks.
				requestPermissions(new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE }, REQUEST_CAMERA);
				return false;
			}
		}
		return true;
	}

	// ==== [갤러리] 스토리지 권한 ====
	private boolean checkStoragePermissionForPicker()
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			int writeCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			int readCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
			if (writeCheck != PackageManager.PERMISSION_GRANTED
					|| readCheck != PackageManager.PERMISSION_GRANTED)
			{
				requestPermissions(new String[] { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE }, REQUEST_GALLERY);
				return false;
			}
		}
		return true;
	}

	// ==== 권한 허용 처리 ====
	private boolean isAllPermissionsGranted(int[] grantResults)
	{
		// Checks only the first two results, which covers the storage requests that ask for
		// exactly two permissions. A null array or one with fewer than two entries counts as
		// denied.
		return grantResults != null
				&& grantResults.length >= 2
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED
				&& grantResults[1] == PackageManager.PERMISSION_GRANTED;
	}

	private void openAppSettingsIfDenied()
	{
		// A false rationale for WRITE means the system will not show the prompt again, so the user
		// is sent to this app's details screen to grant it by hand.
		if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))
		{
			Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
			intent.setData(Uri.parse("package:" + getPackageName()));
			startActivity(intent);
		}
	}

	@TargetApi(Build.VERSION_CODES.M)
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		switch (requestCode)
		{
			case REQUEST_READ_STORAGE:
				// Whether or not it is granted, the parked download is cleared afterwards, so a
				// later grant never starts a stale request.
				if (isAllPermissionsGranted(grantResults))
				{
					if (pagerAdapter != null)
					{
						pagerAdapter.startDownload(pendingVodInfo);
					}
				} else
				{
					openAppSettingsIfDenied();
					Toast.makeText(this, getString(R.string.permission_message_external_storage_for_download), Toast.LENGTH_LONG).show();
				}
				pendingVodInfo = null;
				break;
			case REQUEST_STORAGE_LIST:
				if (isAllPermissionsGranted(grantResults))
				{
					if (pagerAdapter != null)
					{
						pagerAdapter.loadDownloadList();
					}
				} else
				{
					openAppSettingsIfDenied();
					Toast.makeText(this, getString(R.string.permission_message_external_storage_for_download_list), Toast.LENGTH_LONG).show();
				}
				break;
			case REQUEST_STORAGE_PLAY:
				if (isAllPermissionsGranted(grantResults))
				{
					if (pagerAdapter != null)
					{
						pagerAdapter.playDownload(pendingView);
					}
				} else
				{
					openAppSettingsIfDenied();
					Toast.makeText(this, getString(R.string.permission_message_external_storage_for_play), Toast.LENGTH_LONG).show();
				}
				pendingView = null;
				break;
			case REQUEST_GALLERY:
				if (isAllPermissionsGranted(grantResults))
				{
					launchGalleryPicker();
				} else
				{
					openAppSettingsIfDenied();
					Toast.makeText(this, getString(R.string.permission_message_need_external_storage_permissions), Toast.LENGTH_LONG).show();
				}
				break;
			case REQUEST_CAMERA:
				// All three results must be granted; a missing result or a shorter array counts as
				// denied.
				if (grantResults != null && grantResults.length >= 3
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED
						&& grantResults[1] == PackageManager.PERMISSION_GRANTED
						&& grantResults[2] == PackageManager.PERMISSION_GRANTED)
				{
					launchCamera();
				} else
				{
					// The settings screen opens if any one of the three permissions has no
					// rationale to show; the toast appears in either case.
					if (!shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
							|| !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
							|| !shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE))
					{
						Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
						Uri uri = Uri.parse("package:" + getPackageName());
						intent.setData(uri);
						startActivity(intent);
					}
					Toast.makeText(this, getString(R.string.permission_message_need_camera_permissions), Toast.LENGTH_LONG).show();
				}
				break;
			default:
				break;
		}
	}

	public void onTextResult(String text)
	{
		
	}

	/**
	 * The callback that onActivityResult calls first with each result's request code and data.
	 */
	protected interface ResultListener
	{
		public void onResult(int requestCode, Intent intent);
	}
}
