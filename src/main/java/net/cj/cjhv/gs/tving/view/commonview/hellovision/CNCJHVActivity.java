/*
 * Runs a linked-service product screen with two paths chosen by the launch extras. With an SSO
 * type and token, it looks up the customer, checks that customer against the logged-in account,
 * and sends the user on to the player or to login. Without them, it requests the product status
 * and shows one of four status layouts, where the OK button closes, cancels, or requests a
 * product. All server calls go through one ApiRequest bound to responseCallback, and the request
 * code passed in and returned picks the handling branch. userStatus, set by buttons or by the
 * status response, indexes the label and message tables and drives onConfirm.
 */
package net.cj.cjhv.gs.tving.view.commonview.hellovision;

import net.cj.cjhv.gs.tving.presenter.rawdata.CNJsonParser;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import net.cj.cjhv.gs.tving.R;
import net.cj.cjhv.gs.tving.callback.ResultCallback;
import net.cj.cjhv.gs.tving.common.util.PrefUtil;
import net.cj.cjhv.gs.tving.common.data.CNCJHVInfo;
import net.cj.cjhv.gs.tving.network.ApiRequest;
import net.cj.cjhv.gs.tving.network.account.LoginManager;
import net.cj.cjhv.gs.tving.view.base.CNActivity;
import net.cj.cjhv.gs.tving.view.commonview.login.CNLoginActivity;
import net.cj.cjhv.gs.tving.view.player.CNPlayerActivity;

public class CNCJHVActivity extends CNActivity {

	private TextView infoText;
	private Button okButton;

	/**
	 * Codes 200 to 203 tag ApiRequest calls so responseCallback can tell responses apart;
	 * requestLogin is the activity request code for login.
	 */
	private final int requestStatus = 200;
	private final int requestCancel = 201;
	private final int requestPurchase = 202;
	private final int requestSso = 203;
	private final int requestLogin = 204;

	/**
	 * Row i uses layout infoLayoutIds[i] and the subject/value TextViews in subjectViewIds[i][0]
	 * and [1].
	 */
	private int[] infoLayoutIds = { R.id.ll_info_01, R.id.ll_info_02,
			R.id.ll_info_03 };

	private int[][] subjectViewIds = {
			{ R.id.tv_subject_01, R.id.tv_content_01 },
			{ R.id.tv_subject_02, R.id.tv_content_02 },
			{ R.id.tv_subject_03, R.id.tv_content_03 } };

	/**
	 * One entry per userStatus 0 to 3; its length sets how many rows showStatus fills: three for
	 * status 0 and two for the others.
	 */
	private int[][] subjectLabelIds = {
			{ R.string.cjhv_subject_customer_number,
					R.string.cjhv_subject_comfirm_date,
					R.string.cjhv_subject_giving_product },
			{ R.string.cjhv_subject_cancel_object,
					R.string.cjhv_subject_using_duration },
			{ R.string.cjhv_subject_having_object,
					R.string.cjhv_subject_using_duration },
			{ R.string.cjhv_subject_extension_object,
					R.string.cjhv_subject_using_duration } };

	/**
	 * Indexed by userStatus, like subjectLabelIds.
	 */
	private int[] resultMessageIds = { R.string.cjhv_info_comfirm_success,
			R.string.cjhv_info_comfirm_fail,
			R.string.cjhv_info_fail_combination_comfirm_01,
			R.string.cjhv_info_fail_combination_comfirm_02 };

	private ProgressBar progressBar;
	private ApiRequest apiRequest;

	/**
	 * Filled from launch extras; the content type and code are passed unchanged to the player in
	 * goToPlayer.
	 */
	private String ssoType = "";
	private String ssoToken = "";
	private int contentType = -1;
	private String contentCode = "";

	private int userStatus;

	/**
	 * Row values for the current status, rebuilt by each status response; cancelProductNumber is
	 * what a confirm in status 1 cancels.
	 */
	private String[] summaryValues;
	private String cancelProductNumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		apiRequest = new ApiRequest(this, responseCallback);

		Intent intent = getIntent();
		if (intent != null && intent.getExtras() != null) {
			Bundle bundle = intent.getExtras();
			ssoType = bundle.getString("sso_type");
			ssoToken = bundle.getString("sso_token");
			contentType = bundle.getInt("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE");
			contentCode = bundle.getString("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE");
		}

		// SSO path: shows only the dark loading state and skips initViews and the status request;
		// it ends in the player or login through parseCallback or onMsgBoxResult.
		if (!TextUtils.isEmpty(ssoToken) && !TextUtils.isEmpty(ssoType)) {
			showLoading(false);
			apiRequest.requestSsoCustomer(requestSso, CNCJHVActivity.this,
					ssoToken);
		} else {
			showLoading(true);
			initViews();
			initActivity();
		}
	}

	@Override
	protected int getLayoutResId() {

		return R.layout.layout_hello_vision;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Any return from login, including a cancelled one, goes on to the player, because
		// resultCode is not checked.
		if (requestCode == requestLogin) {
			goToPlayer();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onReady() {

	}

	@Override
	protected void initViews() {
		infoText = (TextView) findViewById(R.id.tv_info_content);

		okButton = (Button) findViewById(R.id.btn_ok);
		((Button) okButton).setOnClickListener(this);
		findViewById(R.id.btn_back).setOnClickListener(this);

		findViewById(R.id.btn_1).setOnClickListener(this);
		findViewById(R.id.btn_2).setOnClickListener(this);
		findViewById(R.id.btn_3).setOnClickListener(this);
		findViewById(R.id.btn_4).setOnClickListener(this);
	}

	@Override
	protected void initActivity() {
		apiRequest.requestProductStatus(requestStatus, CNCJHVActivity.this, "N");
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		int id = v.getId();

		switch (id) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.btn_1:
			// Each of btn_1 to btn_4 sets a status and re-requests the status, but the response
			// replaces userStatus with the server's value.
			userStatus = 0;
			initActivity();
			break;

		case R.id.btn_2:
			userStatus = 1;
			initActivity();
			break;

		case R.id.btn_3:
			userStatus = 2;
			initActivity();
			break;

		case R.id.btn_4:
			userStatus = 3;
			initActivity();
			break;
		case R.id.btn_ok:
			onConfirm();
			break;
		}
	}

	/**
	 * Status 0 or 2 closes. Status 1 cancels using cancelProductNumber from the last status
	 * response. Status 3 requests status with "Y" under requestPurchase, so its reply is handled
	 * as a purchase result.
	 */
	private void onConfirm() {
		switch (userStatus) {
		case 0:
		case 2:
			finish();
			break;
		case 1:
			apiRequest.requestProductCancel(requestCancel, CNCJHVActivity.this,
					cancelProductNumber);
			break;
		case 3:
			apiRequest.requestProductStatus(requestPurchase, CNCJHVActivity.this,
					"Y");
			break;
		default:
			break;
		}
	}

	/**
	 * Expects userStatus from 0 to 3. For example, status 3 fills two rows with its two labels and
	 * two values, and status 1 has three values but only two labels, so the third value is not
	 * shown. Rows past the label count keep their previous visibility.
	 */
	private void showStatus(int userStatus) {
		setInfoText(resultMessageIds[userStatus]);

		int[] itemSubjectIds = subjectLabelIds[userStatus];
		int length = itemSubjectIds.length;
		int summaryCount = summaryValues != null ? summaryValues.length : 0;

		for (int i = 0; i < length; i++) {
			findViewById(infoLayoutIds[i]).setVisibility(View.VISIBLE);

			((TextView) findViewById(subjectViewIds[i][0]))
					.setText(itemSubjectIds[i]);

			TextView valueText = (TextView) findViewById(subjectViewIds[i][1]);
			if (summaryCount > i) {
				valueText.setText(summaryValues[i]);
			}
		}

		if (userStatus == 1) {
			((Button) okButton).setText("해지");
		} else {
			((Button) okButton).setText("확인");
		}
	}

	/**
	 * true gives the light background with content visible; false gives a black background with
	 * content hidden. The spinner is shown in both cases and is hidden when a response arrives.
	 */
	private void showLoading(boolean show) {
		findViewById(R.id.rl_root).setBackgroundColor(
				show ? 0xFFE6E6E6 : 0xFF000000);

		int visibility = show ? View.VISIBLE : View.GONE;
		findViewById(R.id.rl_title).setVisibility(visibility);
		findViewById(R.id.tv_info_content).setVisibility(visibility);
		findViewById(R.id.ll_user_info).setVisibility(visibility);
		findViewById(R.id.btn_ok).setVisibility(visibility);
		findViewById(R.id.rl_bottom_info).setVisibility(visibility);

		progressBar = (ProgressBar) findViewById(R.id.prorgress);
		progressBar.setVisibility(View.VISIBLE);
	}

	private void setInfoText(int resId) {
		if (infoText != null) {
			infoText.setText(resId);
		}
	}

	private void goToPlayer() {
		Intent intent = new Intent(this, CNPlayerActivity.class);
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_TYPE",
				contentType);
		intent.putExtra("net.cj.cjhv.gs.tving.view.player.CNPlayerActivity.INTENT_PARAM_CONTENT_CODE",
				contentCode);
		intent.putExtra("net.cj.cjhv.gs.tving.PLAYER.FROM_HELLO_TV_APP", true);
		intent.putExtra("RedirectActivity", "CNOldMainActivity");
		startActivity(intent);
		// Finishing after launch means back from the player does not return here.
		finish();
	}

	private void goToLogin() {
		Intent intent = new Intent(this, CNLoginActivity.class);
		intent.putExtra("RedirectActivity", CNCJHVActivity.class.getName());
		// The result comes back to onActivityResult under requestLogin.
		startActivityForResult(intent, requestLogin);
	}

	/**
	 * 비동기 데이터 응답 콜백
	 */
	ResultCallback<String> responseCallback = new ResultCallback<String>() {

		@Override
		public void onResult(int requestCode, String response) {

			// Hides the spinner before any branch runs; the SSO branch turns it back on while
			// parsing.
			if (progressBar != null && progressBar.isShown()) {
				progressBar.setVisibility(View.GONE);
			}

			if (response != null) {
				CNJsonParser client = new CNJsonParser();

				if (requestCode == requestStatus) {
					CNCJHVInfo info = client.parseCJHVInfo(response);
					userStatus = info.getUserStatus();

					// Statuses above 3 would overrun the tables, so they show a failure box
					// instead; box id -1 makes onMsgBoxResult finish the activity when it is
					// dismissed.
					if( userStatus > 3 ) {
						showMsgBox(CNCJHVActivity.this, -1, 0, "가입을 실패하였습니다.", "확인", "");
						return;
					}

					// Fills summaryValues in row order for the labels of that status; in status 2
					// the third slot stays null.
					switch (userStatus) {
					case 0:
						summaryValues = new String[3];
						summaryValues[0] = info.getCJHVCustomerNum();
						summaryValues[1] = info.getRegistDate();
						summaryValues[2] = info.getProductName();
						break;
					case 1:
						summaryValues = new String[3];
						summaryValues[0] = info.getProductName();
						summaryValues[1] = info.getAvailableDuration();
						summaryValues[2] = info.getCancelProductNumber();
						cancelProductNumber = info.getCancelProductNumber();
						break;
					case 2:
						summaryValues = new String[3];
						summaryValues[0] = info.getProductName();
						summaryValues[1] = info.getAvailableDuration();
						cancelProductNumber = info.getCancelProductNumber();
						break;
					case 3:
						summaryValues = new String[2];
						summaryValues[0] = info.getProductName();
						summaryValues[1] = info.getAvailableDuration();
						break;
					}

					showStatus(userStatus);
				} else if (requestCode == requestPurchase) {
					HashMap<String, Object> map = client.parseResultMap(response);
					Object statusObj = map.get("status");
					Object messageObj = map.get("message");

					// A missing or non-Boolean "status" counts as failure, and the server's
					// "message" is shown instead of the success text.
					boolean bStatus = false;

					if (statusObj != null && statusObj instanceof Boolean) {
						bStatus = (Boolean) statusObj;
					}

					if (bStatus) {
						showMsgBox(CNCJHVActivity.this, -1, 0, "상품 지급 완료 하였습니다.", "확인", "");
					} else {
						showMsgBox(CNCJHVActivity.this, -1, 0, (String) messageObj, "확인", "");
					}
				}

				else if (requestCode == requestCancel) {
					HashMap<String, Object> map = client.parseResultMap(response);
					Object statusObj = map.get("status");
					Object messageObj = map.get("message");

					boolean bStatus = false;

					if (statusObj != null && statusObj instanceof Boolean) {
						bStatus = (Boolean) statusObj;
					}

					// A successful cancel is followed by the same "Y" status request as status 3,
					// so its reply goes through the purchase branch.
					if (bStatus) {
						apiRequest.requestProductStatus(requestPurchase, CNCJHVActivity.this,
								"Y");
					} else {
						showMsgBox(CNCJHVActivity.this, -1, 0, (String) messageObj, "확인", "");
					}
				}

				else if (requestCode == requestSso) {
					if (progressBar != null) {
						progressBar.setVisibility(View.VISIBLE);
					}

					client.parseCJHVInfoList(response, parseCallback);
				}
			} else {
				// A null response for any request shows a failure box with id -1, which closes the
				// activity on dismissal.
				showMsgBox(CNCJHVActivity.this, -1, 0, "가입을 실패하였습니다.", "확인", "");
			}
		}

	};

	@Override
	public void onMsgBoxResult(int id, int result) {
		// Id -1 closes the activity. For id 53, result 50 logs out and opens login, and any other
		// result opens the player. Other ids are ignored.
		if (id != -1) {
			if (id == 53) {
				if (result == 50) {
					LoginManager manager = new LoginManager(this);
					manager.logout();

					goToLogin();
				} else {
					if (progressBar != null) {
						progressBar.setVisibility(View.VISIBLE);
					}
					goToPlayer();
				}
			}
		} else {
			finish();
		}
	}

	@Override
	public void onMessage(String szMsg) {

	}

	/**
	 * Handles the SSO lookup. A logged-in user with a customer number goes to the player only if
	 * cust_typ is "70" and a returned entry has the same customer number; otherwise box 53 asks to
	 * log in again. When no one is logged in, login opens only if the first entry lacks
	 * permission. An empty or non-list result goes straight to the player.
	 */
	CNJsonParser.CNParserListener parseCallback = new CNJsonParser.CNParserListener() {

		@SuppressWarnings("unchecked")
		@Override
		public void onParsingComplete(Object list) {
			// 로그인 처리
			if (list != null && list instanceof ArrayList) {
				ArrayList<CNCJHVInfo> infos = (ArrayList<CNCJHVInfo>) list;
				if (infos.size() > 0) {
					String custno = PrefUtil.getString("CUST_NO", "");
					if (LoginManager.isLoggedIn() && !TextUtils.isEmpty(custno)) {
						String custtyp = PrefUtil.getString("cust_typ", "");
						if ("70".equals(custtyp)) {
							boolean bConfirm = false;
							for (CNCJHVInfo info : infos) {
								if (custno.equals(info.getCustNumber())) {
									bConfirm = true;
									break;
								}
							}
							if (bConfirm) {
								goToPlayer();
								return;
							}
						}
						showMsgBox(CNCJHVActivity.this, 53, 1, getString(R.string.relogin_info), "취소", "확인");
						return;
					} else {
						CNCJHVInfo info = infos.get(0);
						if (info != null) {
							if (!info.hasPermission()) {
								goToLogin();
								return;
							}
						}
						goToPlayer();
						return;
					}
				}
			}
			goToPlayer();
		}
	};
}
