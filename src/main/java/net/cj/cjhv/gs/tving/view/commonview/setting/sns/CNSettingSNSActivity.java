/*
 * Lets a logged-in user link or unlink Twitter and Facebook accounts and shows the state of each
 * link. On start, initActivity either asks the server for the linked SNS list or prompts for
 * login; the list response is parsed into access tokens stored in preferences, and setCheck paints
 * both ID views from those preferences. A menu tap links through a web view when no token is
 * stored, or unlinks through a dialog whose result reaches setDisconnectSNS. The disconnect
 * response is parsed and, on success, the token and ID are cleared and setCheck runs again.
 * Preferences are the shared state that these steps read and write.
 */
package net.cj.cjhv.gs.tving.view.commonview.setting.sns;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import net.cj.cjhv.gs.tving.CNApplication;
import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.config.url.UrlBuilder;
import net.cj.cjhv.gs.tving.analytics.AnalyticsTracker;
import net.cj.cjhv.gs.tving.analytics.EventTracker;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.Logger;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.util.ViewUtil;
import net.cj.cjhv.gs.tving.common.data.CNSNSInfo;
import net.cj.cjhv.gs.tving.network.SnsApiRequest;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.webview.CNWebViewActivity;

public class CNSettingSNSActivity extends CNActivity
{
	public static String NO_SNS_MARKER = "NO_SNS";
	
	//Data
	private String					selectedUrl;
	private String					selectedTitle;
	/**
	 * These hold copies of preference values and are reread from preferences before each use, not
	 * trusted between calls.
	 */
	private String					facebookToken, twitterToken;
	private String					facebookId, twitterId;
	private CNSNSInfo facebookInfo;
	private CNSNSInfo twitterInfo;
	
	//View
	private TextView				facebookIdView = null;
	private TextView				twitterIdView = null;

	/**
	 * Holds the latest request, whether the list request or a disconnect; each new request
	 * replaces it.
	 */
	private SnsApiRequest disconnectTask = null;
	private LoginManager	loginHelper = null;
	

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initViews();
		setupActionBar();
		initActivity();
		bindListeners();
		AnalyticsTracker.trackPage("/guide/snssetting.tving");
		overridePendingTransition(R.anim.start_enter, R.anim.start_exit);
	}

	@Override
	protected void setupActionBar()
	{
		super.setupActionBar();
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("SNS 연결");
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		if(loginHelper != null)
		{
			loginHelper = null;
		}
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		String prevPageid = "설정 > SNS 연결";
		EventTracker.trackScreen(prevPageid);

		handleResume();

		CNApplication.getScreenHistory().add(prevPageid);
		Logger.log("ga log : " +prevPageid);

		super.onResume();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}

	
	//페이스북/트위터 메뉴 클릭 시 연동되어 있지 않으면 연동을, 연동되어 있으면 연동해제를 시작한다.
	public void onClickSettingMenu(View view)
	{
		Logger.log(">> CNSettingSNSActivity::onClick_SettingMenu()");

		// The tokens are reread here so the choice reflects the latest list or disconnect result,
		// and an empty token means not linked. Type 2 is Facebook and 1 is Twitter throughout this
		// class.
		facebookToken = PrefUtil.getString("FACEBOOK_ACCESS_TOKEN");
		twitterToken = PrefUtil.getString("TWITTER_ACCESS_TOKEN");

		switch (view.getId())
		{
			case R.id.Setting_Menu_facebook:
				Logger.log("++ Facebook");
				if(facebookToken.isEmpty())
				{
					connectSns(2);
				}
				else
				{
					quitSns(2);
				}
				break;

			case R.id.Setting_Menu_twitter:
				Logger.log("++ twitter");
				if(twitterToken.isEmpty())
				{
					connectSns(1);
				}
				else
				{
					quitSns(1);
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void onClick(View v)
	{
		v.getId();
		super.onClick(v);
	}

	@Override
	public void onDialogResult(int nMsgBoxID, int nMenuID)
	{
		Logger.log(">> CNSettingActivity::onMsgBoxResult(%d, %d)", nMsgBoxID, nMenuID);
		super.onDialogResult(nMsgBoxID, nMenuID);

		//각 case는 다음 case로 이어진다.
		switch (nMsgBoxID)
		{
			// IDs 40 and 42 lead to a Facebook disconnect and 41 and 43 to Twitter. Each block
			// acts when the chosen menu ID equals its own dialog ID.
			case 40:
				if(nMenuID == 40)
				{
					Logger.log("++ MSGBOX_ID_DISCONNECT_LOGOUT_SNS_FACEBOOK");
					setDisconnectSNS(2);
				}
			case 41:
				if(nMenuID == 41)
				{
					Logger.log("++ MSGBOX_ID_DISCONNECT_LOGOUT_SNS_TWITTER");
					setDisconnectSNS(1);
				}
			case 42:
				if(nMenuID == 42)
				{
					Logger.log("++ MSGBOX_ID_DISCONNECT_LOGOUT_SNS_TWITTER");
					setDisconnectSNS(2);
				}
			case 43:
				if(nMenuID == 43)
				{
					Logger.log("++ MSGBOX_ID_DISCONNECT_SNS_TWITTER");
					setDisconnectSNS(1);
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void handleLoginResult(String strResponse)
	{
		if(!TextUtils.isEmpty(strResponse))
		{
			// Only this exact response string redraws the link state; any other response leaves
			// the views as they are.
			if("200###OK###empty".equals(strResponse))
			{

				setCheck();
			}
		}
	}

	@Override
	protected int getLayoutResId()
	{
		return R.layout.layout_setting_sns;
	}

	//연결 시작
	public void connectSns(int snsType)
	{
		// Request code 100 marks the Twitter flow and 101 the Facebook flow, so onActivityResult
		// can tell a finished link flow apart from other results.
		int connect = 0;
		if(snsType == 1)
		{
			selectedUrl = UrlBuilder.getSnsLinkUrl("twitter");
			selectedTitle = "twitter 연동 설정";
			connect = 100;
		}

		else if(snsType == 2)
		{
			selectedUrl = UrlBuilder.getSnsLinkUrl("facebook");
			selectedTitle = "facebook 연동 설정";
			connect = 101;

		}
		Intent intent = new Intent(this, CNWebViewActivity.class);
		intent.putExtra("setURL", selectedUrl);
		intent.putExtra("setPage", "SNS_Link_URL");
		intent.putExtra("setTitle", selectedTitle);

		startActivityForResult(intent, connect);
	}
	//페이스북, 트위터 연동 상태 설정.
	private void setCheck()
	{
		Logger.log(">> CNSettingSNSActivity::setCheck()");

		twitterToken = PrefUtil.getString("TWITTER_ACCESS_TOKEN");
		facebookToken = PrefUtil.getString("FACEBOOK_ACCESS_TOKEN");
		facebookId = PrefUtil.getString("PREF_FACEBOOK_ID");
		twitterId = PrefUtil.getString("PREF_TWITTER_ID");

		Logger.log("++ strTwitter_TOKEN =" + (TextUtils.isEmpty(twitterToken) ? "" : "****"));
		Logger.log("++ strFacebook_TOKEN =" + (TextUtils.isEmpty(facebookToken) ? "" : "****"));
		Logger.log("++ strFacebookId =" + facebookId);
		Logger.log("++ strTwitterId=" + twitterId);

		// Twitter is checked before Facebook, so with both tokens present the auto-login type ends
		// as "91"; with only a Twitter token it is "92". A linked account with an empty stored ID
		// shows "연동 됨" instead of an ID.
		if (!TextUtils.isEmpty(twitterToken))
		{
			ViewUtil.setActive(twitterIdView);
			PrefUtil.putString("TYPE_FOR_AUOT_LOGIN", "92");
			if (twitterId.equals(""))
			{
				twitterIdView.setText("연동 됨");
			}
			else
			{
				twitterIdView.setText(twitterId);
			}
		}
		else
		{
			ViewUtil.setInactive(twitterIdView);
		}

		if (!TextUtils.isEmpty(facebookToken))
		{
			ViewUtil.setActive(facebookIdView);
			PrefUtil.putString("TYPE_FOR_AUOT_LOGIN", "91");
			if (facebookId.equals(""))
			{
				facebookIdView.setText("연동 됨");
			}
			else
			{
				facebookIdView.setText(facebookId);
			}
		}
		else
		{
			ViewUtil.setInactive(facebookIdView);
		}
	}

	//연동 해제 시작.
	public void setDisconnectSNS(int SNSType)
	{
		Logger.log(">> CNSettingSNSActivity::setDisconnectSNS()");

		String token = null;

		if (SNSType == 1)
		{
			Logger.log("++ setDisconnectSNS = twitter");
			token = PrefUtil.getString("TWITTER_ACCESS_TOKEN");
		}
		else if (SNSType == 2)
		{
			Logger.log("++ setDisconnectSNS = Facebook");
			token = PrefUtil.getString("FACEBOOK_ACCESS_TOKEN");
		}

		// With an SNSType other than 1 or 2, token stays null and no request is sent.
		if (token != null)
		{
			disconnectTask = new SnsApiRequest(this.getApplicationContext(), new ParseSnsCallback());
			// SNSType is passed as both the request ID and the SNS type, and ParseSnsCallback uses
			// that request ID to choose the Twitter or Facebook handler.
			disconnectTask.disconnect(SNSType, SNSType, token);
		}
	}

	//Twitter 계정 삭제.
	private void setDeleteTwitter()
	{
		Logger.log(">> CNSettingSNSActivity::setDeleteTwitter()");
		String strSNSResult = PrefUtil.getString("PREF_SETTING_SNS_SUCCESS");

		Logger.log("++ Twitter = " + strSNSResult);
		// The outcome comes from PREF_SETTING_SNS_SUCCESS, not from the parsed data. "Y" clears
		// the stored token and ID and redraws, an empty value shows the failure dialog, and any
		// other value changes nothing.
		if (strSNSResult.equals("Y"))
		{
			PrefUtil.putString("TWITTER_ACCESS_TOKEN", "");
			PrefUtil.putString("PREF_TWITTER_ID", "");
			Logger.log("++ setDeleteTwitter :: Completed");
			setCheck();
		}
		else if (strSNSResult.isEmpty())
		{
			Logger.log("++ setDeleteTwitter :: null");
			showConnectFailDialog();
		}
	}

	//Facebook 계정 삭제.
	private void setDeleteFacebook()
	{
		Logger.log(">> CNSettingSNSActivity::setDeleteFacebook()");
		String strSNSResult = PrefUtil.getString("PREF_SETTING_SNS_SUCCESS");

		Logger.log("++ Facebook = " + strSNSResult);
		// Same rule as setDeleteTwitter, applied to the Facebook token and ID.
		if (strSNSResult.equals("Y"))
		{
			PrefUtil.putString("FACEBOOK_ACCESS_TOKEN", "");
			PrefUtil.putString("PREF_FACEBOOK_ID", "");
			Logger.log("++ setDeleteFacebook = Completed");
			setCheck();
		}
		else if (strSNSResult.isEmpty())
		{
			Logger.log("++ setDeleteFacebook = null");
			showConnectFailDialog();
		}
	}
	//일반  연동해제
	private void quitSns(int snsType)
	{
		Logger.log(">> CNSettingActivity::setQuitSNS()");
		String strCustType = PrefUtil.getString("cust_typ");
		Logger.log("++ strCustType = " + strCustType);

		// cust_typ is compared with the codes setCheck stores per SNS: "92" with Twitter and "91"
		// with Facebook. Unlinking the SNS that matches the customer type shows the withdraw
		// notice, dialog 44, instead of a disconnect confirmation. Unlinking the other SNS asks
		// with the logout message, using 42 for Facebook and 43 for Twitter.
		if ("92".equals(strCustType))
		{
			if (snsType == 1)
			{
				showWithdrawDialog(snsType);
			}
			else
			{
				showConfirmDialog(42, R.string.dialog_decription_logout_sns);
			}
		}
		else if ("91".equals(strCustType))
		{
			if (snsType == 2)
			{
				showWithdrawDialog(snsType);
			}
			else
			{
				showConfirmDialog(43, R.string.dialog_decription_logout_sns);
			}

		}
		else
		{
			// For other customer types, IDs 43 and 42 route Twitter to setDisconnectSNS(1) and
			// Facebook to setDisconnectSNS(2) in onDialogResult.
			showConfirmDialog((snsType == 1) ? 43 : 42, (snsType == 1) ? R.string.dialog_decription_disconnect_sns_twitter : R.string.dialog_decription_disconnect_sns_facebook);

		}
	}


	private void showConfirmDialog(int nMsgBoxID, int message)
	{
		// The second button, "연동해제", carries the confirming menu ID that onDialogResult checks.
		showMsgBoxWithText(this, nMsgBoxID, 1, getString(message), "취소", "연동해제");
	}

	private void showWithdrawDialog(int snsType)
	{
		// This is a single-button notice, and dialog ID 44 has no case in onDialogResult, so
		// closing it starts no disconnect.
		showMsgBoxWithText(this, 44, 0, getString((snsType == 1) ? R.string.dialog_decription_withdraw_twitter : R.string.dialog_decription_withdraw_facebook), "확인", "");
	}

	private void showConnectFailDialog()
	{
		// ID -1 matches no case in onDialogResult, so this dialog only informs.
		showMsgBoxWithText(this, -1, 0, "연동 해제를 실패하였습니다.", "확인", "");
	}
	
	@Override
	protected void initViews()
	{
		facebookIdView = (TextView) findViewById(R.id.txFacebookID);
		twitterIdView = (TextView) findViewById(R.id.txTwitterID);
	}
	
	@Override
	protected void initActivity()
	{
		if(loginHelper == null)
		{
			loginHelper = new LoginManager(this); //Activity 넘겨줌
		}
		
		// When the user is not logged in, dialog 3 offers login instead and no list is requested.
		if(LoginManager.isLoggedIn() == true)
		{
			requestSnsList();
		}
		else
		{
			showMsgBoxWithText(this, 3, 1, getString(R.string.dialog_description_need_login), "취소", "로그인");
		}
	}
	
	public void requestSnsList()
	{
		disconnectTask = new SnsApiRequest(this.getApplicationContext(), new ConnectSnsCallback());
		disconnectTask.requestList();
	}
	
	@Override
	protected void bindListeners()
	{
		
	}

	@Override
	public void finish()
	{
		super.finish();
		overridePendingTransition(R.anim.end_enter, R.anim.end_exit);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// RESULT_OK from either link flow redraws from preferences. Result code 372 instead
		// requests the user info again with the stored tving token, first updating the customer
		// type when the returned intent carries one.
		if(resultCode == Activity.RESULT_OK)
		{
			if(requestCode == 101 ||
			   requestCode == 100)
			{
				setCheck();
			}
		}
		else if(resultCode == 372)
		{
			String tvingToken = PrefUtil.getString("TVING_TOKEN");
			if(data != null)
			{
				String custType = data.getStringExtra("CUST_TYPE");
				loginHelper.setCustType(custType);
			}
			loginHelper.requestUserInfo(501, tvingToken);
		}

		super.onActivityResult(requestCode, resultCode, data);
	}
	//연동된 SNS 목록 응답을 파싱함.
	private class ConnectSnsCallback implements ResultCallback<String>
	{

		@Override
		public void onResult(int requestId, String response)
		{
			Logger.log("++ ConnectSNSCallBack>>>> " + (!TextUtils.isEmpty(response) ? "****" : ""));
			CNJsonParser client = new CNJsonParser();
			// Parsing hands the list to snsListCallback, which rewrites both token preferences and
			// redraws.
			client.parseSnsList(response, snsListCallback);
		}
		
	}

	//SNS 연동 해제 결과   json 파싱
	private class ParseSnsCallback implements ResultCallback<String>
	{

		@Override
		public void onResult(int requestId, String response)
		{
			Logger.log(">> CNSettingSNSActivity::process()");
			Logger.log("++ Json Parsing>>>> " + (!TextUtils.isEmpty(response) ? response.toString() : ""));

			CNJsonParser client = new CNJsonParser();
			// The handler is chosen by the ID set in setDisconnectSNS; any other ID is ignored.
			if (requestId == 1) 
			{
				client.parseSnsDisconnect(response, disconnectTwitterCallback);
			} 
			else if(requestId == 2) 
			{
				client.parseSnsDisconnect(response, disconnectFacebookCallback);
			}
		}
		
	}
	
	private CNJsonParser.CNParserListener snsListCallback = new CNJsonParser.CNParserListener() {
		@Override
		public void onParsingComplete(Object data)
		{
			if(data != null && data instanceof ArrayList<?> && ((ArrayList<?>)data).size() > 0)
			{
				// Both tokens are cleared first, so an SNS missing from the list ends up unlinked;
				// a null, non-list or empty result clears both as well.
				PrefUtil.putString("TWITTER_ACCESS_TOKEN", "");
				PrefUtil.putString("FACEBOOK_ACCESS_TOKEN", "");
				ArrayList<CNSNSInfo> snsList = (ArrayList<CNSNSInfo>)data;
				for(CNSNSInfo info : snsList)
				{
					if(info != null)
					{
						// Type "1" is Twitter and "2" is Facebook. Entries with other types are
						// skipped.
						if("1".equals(info.getSNSType()))
						{
							twitterInfo = info;
							PrefUtil.putString("TWITTER_ACCESS_TOKEN", info.getAccessToken());
						}
						else if("2".equals(info.getSNSType()))
						{
							facebookInfo = info;
							PrefUtil.putString("FACEBOOK_ACCESS_TOKEN",  info.getAccessToken());
						}
					}
				}
			}
			else
			{
				PrefUtil.putString("TWITTER_ACCESS_TOKEN", "");
				PrefUtil.putString("FACEBOOK_ACCESS_TOKEN", "");
			}

			// setCheck runs on every outcome, so the views match the tokens just written.
			setCheck();
		}	
	};
	
	private CNJsonParser.CNParserListener disconnectTwitterCallback = new CNJsonParser.CNParserListener() {
        @Override
        public void onParsingComplete(Object data)
        {
		    // The parsed data is not used, because setDeleteTwitter reads the outcome from
		    // preferences.
		    setDeleteTwitter();
        }
    };
    
    private CNJsonParser.CNParserListener disconnectFacebookCallback = new CNJsonParser.CNParserListener() {
        @Override
        public void onParsingComplete(Object data)
        {
		    setDeleteFacebook();
        }
    };
}
