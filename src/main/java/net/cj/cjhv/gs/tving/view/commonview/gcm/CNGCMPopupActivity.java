/*
 * Shows a push-message popup that can appear over the lock screen. onCreate and each onNewIntent
 * read the message and the wake flag from the intent extras. initResource2 then picks a layout by
 * skin type, binds the views and stores each button's map as a view tag. Tapping a tagged view
 * turns its map into a broadcast to the message action receiver. Close, back or an untagged tap
 * just finishes the activity.
 */
package net.cj.cjhv.gs.tving.view.commonview.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.cj.cjhv.gs.tving.common.util.ImageLoader;
import utils.ScreenStateHandler;

import com.ralromex.logger.TvingLog;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import net.cj.cjhv.gs.tving.common.data.CNGCMMessageInfo;
import net.cj.cjhv.gs.tving.gcm.receiver.CNGCMMessageActionReceiver;
import net.cj.cjhv.gs.tving.view.base.CNActivity;

import resources.ColorRes;
import resources.Ids;
import resources.Layouts;
import resources.NotificationIcons;

public class CNGCMPopupActivity extends CNActivity {

	private CNGCMMessageInfo messageInfo = null;
	private TextView titleView = null;
	private TextView subTitleView = null;
	private TextView subContentsView = null;
	private TextView contentsView = null;
	private ImageView imageView = null;
	private RelativeLayout buttonLayout1 = null;
	private RelativeLayout buttonLayout2 = null;
	private RelativeLayout buttonLayout3 = null;
	private RelativeLayout rootLayout = null;
	/**
	 * Set from the GCM_WAKED_SCREEN extra. It picks the background in initViews, and when a tap
	 * carries no action it makes the popup call ScreenStateHandler before closing.
	 */
	private boolean wakedScreen = false;

	@Override
	protected int getLayoutResId() {
		return 0;
	}

	/**
	 * Must run after setContentView in initResource2, because each lookup searches the layout that
	 * was just set.
	 */
	protected void initViews() {
		rootLayout = (RelativeLayout)findViewById(Ids.ROOT_LAYOUT);
		if (wakedScreen) {
			rootLayout.setBackgroundResource(ColorRes.WAKED);
		} else {
			rootLayout.setBackgroundResource(ColorRes.DEFAULT);
		}
		titleView = (TextView)findViewById(Ids.TITLE);
		subTitleView = (TextView)findViewById(Ids.SUB_TITLE);
		subContentsView = (TextView)findViewById(Ids.SUB_CONTENTS);
		contentsView = (TextView)findViewById(Ids.CONTENTS);
		imageView = (ImageView)findViewById(Ids.IMAGE);
	}

	protected void onResourcesReady() {
	}

	/**
	 * Runs on every new intent, so a second message replaces the whole content view rather than
	 * updating it. A null message closes the popup at once.
	 */
	protected void initResource2() {
		TvingLog.d(">> CNGCMDialogActivity::initResource()");
		int defImageId = NotificationIcons.DEFAULT;

		if(messageInfo == null) {
			finish();
			return;
		}

		// Skin 별 layout 지정 (initViews 메소드 호출전에 미리 등록해 주세요)
		String skin = messageInfo.getSkinType();
		// An unknown skin sets no layout, so the popup closes.
		if ("basic_white".equals(skin)) {
			setContentView(Layouts.LAYOUT_BASIC_WHITE);
		} else if("basic_black".equals(skin)) {
			setContentView(Layouts.LAYOUT_BASIC_BLACK);
		} else if("multi_button".equals(skin)) {
			setContentView(Layouts.LAYOUT_MULTI_BUTTON);
			// The multi-button and image skins change defImageId, which is passed to
			// ImageLoader.load with the image URL at the end.
			defImageId = NotificationIcons.MULTI_BUTTON;
		} else if("image".equals(skin)) {
			setContentView(Layouts.LAYOUT_IMAGE);
			defImageId = NotificationIcons.IMAGE;
		} else {
			finish();
			return;
		}
		initViews();

		skin = messageInfo.getSkinType();
		if ("basic_white".equals(skin) || "basic_black".equals(skin)) {
			titleView.setText(messageInfo.getTitle());
			subContentsView.setText(messageInfo.getSubContents());
			subTitleView.setText(messageInfo.getSubTitle());
			contentsView.setText(messageInfo.getContents());

			Button button = (Button)findViewById(Ids.BUTTON);
			ArrayList<Map<String,String>> arrButtons = messageInfo.getArrButtons();
			// Only the first button map is shown and kept as the tag for onClick to read back.
			// With an empty or null list the button gets no tag, so a tap just closes the popup.
			if(arrButtons != null && arrButtons.size() > 0)
			{
				button.setText(arrButtons.get(0).get("text"));
				button.setTag(arrButtons.get(0));
			}
		}
		else if ("multi_button".equals(skin))
		{
			TvingLog.d("++ multi button");

			titleView.setText(messageInfo.getTitle());
			contentsView.setText(messageInfo.getContents());

			buttonLayout1 = (RelativeLayout)findViewById(Ids.BUTTON_LAYOUT_1);
			buttonLayout2 = (RelativeLayout)findViewById(Ids.BUTTON_LAYOUT_2);
			buttonLayout3 = (RelativeLayout)findViewById(Ids.BUTTON_LAYOUT_3);

			RelativeLayout[] layouts = new RelativeLayout[]{buttonLayout1,buttonLayout2,buttonLayout3};

			ArrayList<Map<String,String>> arrButtons = messageInfo.getArrButtons();
			int buttonCount = 0;

			if(arrButtons != null)
				buttonCount = arrButtons.size();

			// Shows one row per button map, up to three. For example, two maps make rows 0 and 1
			// visible and hide row 2 with a null tag. Any maps past the third are ignored.
			for(int i=0; i<3; i++)
			{
				if(buttonCount >= i + 1)
				{
					layouts[i].setVisibility(View.VISIBLE);
					layouts[i].setTag(arrButtons.get(i));
					((TextView)layouts[i].findViewById(Ids.BUTTON_TEXT)).setText(arrButtons.get(i).get("text"));
				}
				else
				{
					layouts[i].setVisibility(View.GONE);
					layouts[i].setTag(null);
				}
			}
		}
		else if ("image".equals(skin))
		{
			TvingLog.d("++ image");

			ArrayList<Map<String,String>> arrButtons = messageInfo.getArrButtons();
			if(arrButtons != null && arrButtons.size() > 0)
			{
				// Here the image itself acts as the button, so tapping it sends the first map's
				// action.
				imageView.setTag(arrButtons.get(0));
			}
		}
		TvingLog.d("++ m_strImage = " + messageInfo.getImageUrl());
		ImageLoader.load(this,messageInfo.getImageUrl(),"",imageView,defImageId);
	}

	@Override
	public void onClick(View v) {
		TvingLog.d(">> CNGCMDialogActivityBlank::onClick()");

		int id = v.getId();
		// The single button and the image send their map without the URL extras. The three
		// multi-button rows also pass the scheme and log URLs.
		if (id == Ids.BUTTON || id == Ids.IMAGE) {
			final Object tagIE = v.getTag();
			sendActionBroadcast(tagIE, false);
		} else if (id == Ids.BUTTON_LAYOUT_1 || id == Ids.BUTTON_LAYOUT_2 || id == Ids.BUTTON_LAYOUT_3) {
			Object tag = v.getTag();
			sendActionBroadcast(tag, true);
		} else if (id == Ids.CLOSE_1 || id == Ids.CLOSE_2) {
			TvingLog.d("++ IV_CLOSE");
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TvingLog.d(">> CNGCMDialogActivityBlank::onCreate()");
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		// Routing the launch intent through onNewIntent keeps the first launch and later messages
		// on the same setup path.
		onNewIntent(getIntent());
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		TvingLog.d(">> CNGCMDialogActivityBlank::onKeyDown()");
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			TvingLog.d("++ Close Dialog");
			finish();

		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		TvingLog.d(">> CNGCMDialogActivityBlank::onNewIntent()");

		super.onNewIntent(intent);

		// A missing GCM_INFO extra leaves messageInfo null, and initResource2 handles that by
		// finishing.
		messageInfo = (CNGCMMessageInfo)intent.getSerializableExtra("GCM_INFO");
		wakedScreen = intent.getBooleanExtra("GCM_WAKED_SCREEN", false);
		this.initResource2();
		onResourcesReady();
	}

	// Clears the GCM notifications and hands the tapped button's action to the receiver.
	private void sendActionBroadcast(Object tag, boolean shouldSendURLInfo) {
		TvingLog.d(">> CNGCMDialogActivity::setIntentBtn3()");
		Map map;
		// Any tag that is not a Map, including the null tag of a hidden row, is treated as no
		// action.
		if (tag != null && tag instanceof Map){
			map = (Map)tag;
		} else {
			map = null;
		}

		if (null == map) {
			if (wakedScreen) {
				ScreenStateHandler.handleScreenOff();
			}

			finish();
			return;
		}

		final Intent intent = new Intent(this, CNGCMMessageActionReceiver.class);

		intent.setAction("com.intent.action.message.CNGCMManager");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("GCM_INFO", messageInfo);
		intent.putExtra("KEY_FROM_GCM", true);

		if (shouldSendURLInfo) {
			intent.putExtra("GCM_ACTION_SCHEME_URL", (String)map.get("app_url_scheme"));
			intent.putExtra("GCM_ACTION_LOG_URL", (String)map.get("accept_log_url"));
		}

		// A random request code keeps this PendingIntent from matching an earlier one in most
		// cases, so FLAG_UPDATE_CURRENT does not rewrite that one's extras.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(getApplicationContext(), new Random().nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

		try {
			TvingLog.d("++ delete Notification");
			NotificationManager mNM = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
			// The three fixed IDs are cancelled before sending. A CanceledException from send is
			// only logged, and the popup finishes either way.
			mNM.cancel(222);
			mNM.cancel(333);
			mNM.cancel(444);

			pendingIntent.send();
		} catch (PendingIntent.CanceledException e1) {
			TvingLog.e(e1.getMessage());
		}

		finish();
	}
}
