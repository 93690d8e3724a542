/*
 * Prepares login, friend-search, push, SNS-link, DRM-device and package requests for the
 * presenter: each method asks CNAPI for the endpoint and passes it to the inherited runTask. Calls
 * that send a body get a String array from CNAPI and forward element 0 and element 1, while plain
 * lookups pass a single URL. Most requests have a pair of overloads, with and without a request
 * id. The id's position differs, though: it comes first in most methods but third, after context
 * and isBlock, in the talk-plus and friend-search ones. Several methods fix isBlock to true
 * instead of taking it as a parameter.
 */
package net.cj.cjhv.gs.tving.apimodel;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;
import net.cj.cjhv.gs.tving.common.util.CNTrace;
import net.cj.cjhv.gs.tving.presenter.CNPresenter;

public class CNUserModel extends CNModel {
	public CNUserModel(CNPresenter presenter) {
		super(presenter);
	}

	// 로그인
	public void requestLogin(final Context context, final boolean isBlock, String strID, String strPW, int nLoginType, String strPocType) {
		// The trace text is a fixed string, so the ID and password never reach the log from this
		// line.
		CNTrace.Debug(">> CNConfigurationModel::requestLogin()");
		// Login is a POST, so CNAPI returns a two-element array, and both elements are forwarded
		// in order.
		String[] strURL = CNAPI.login(strID, strPW, nLoginType, strPocType);
		runTask(context, isBlock, "POST", strURL[0], strURL[1]);
	}
	
	public void requestLogin(int nReqId, final Context context, final boolean isBlock, String strID, String strPW, int nLoginType, String strPocType) {
		CNTrace.Debug(">> CNConfigurationModel::requestLogin()");
		String[] strURL = CNAPI.login(strID, strPW, nLoginType, strPocType);
		runTask(nReqId, context, isBlock, "POST", strURL[0], strURL[1]);
	}
	
	public void requestLoginWithToken(int nReqId, final Context context, final boolean isBlock, String strToken, String strPocType) {
		CNTrace.Debug(">> CNConfigurationModel::requestLoginWithToken()");
		// Token login follows the same POST pair pattern, with the token and PoC type as its only
		// inputs.
		String[] strURL = CNAPI.loginWithToken(strToken, strPocType);
		runTask(nReqId, context, isBlock, "POST", strURL[0], strURL[1]);
	}

	/**
	 * There is no isBlock parameter here, so the request is always dispatched with isBlock set to
	 * true.
	 */
	public void requestLoginAsCJSsoq(int nReqId, final Context context, String strCJSsoq) {

		String[] arrUrl = CNAPI.loginAsCJSsoq(strCJSsoq);
		runTask(nReqId, context, true, "POST", arrUrl[0], arrUrl[1]);
	}

	/**
	 * Unlike every other method in this class, this one only builds and returns a URL and starts
	 * no task. The caller has to open the URL itself, and nothing is sent from here.
	 */
	public String requestOAuthLoginUrl(String strTarget, String strScheme) {
		String strUrl = CNAPI.oauthLogin(strTarget, strScheme);
		return strUrl;
	}
	
	public void requestTvingTalkPlusGetKey(Context context, boolean isBlock, String strUserID, String strLoginType) {
		String strURL = CNAPI.tvingTalkPlusGetKey(strUserID, strLoginType);
		runTask(context, isBlock, "GET", strURL);
	}

	/**
	 * In this overload, context and isBlock come before nReqId. That differs from most pairs, so
	 * adding an id to an existing call means inserting it third, not prepending it.
	 */
	public void requestTvingTalkPlusGetKey(Context context, boolean isBlock, int nReqId, String strUserID, String strLoginType) {
		String strURL = CNAPI.tvingTalkPlusGetKey(strUserID, strLoginType);
		runTask(nReqId, context, isBlock, "GET", strURL);
	}
	
	public void requestTvingTalkPlusGetKeyWithPhone(Context context, boolean isBlock, String strPhoneNumber) {
		String strURL = CNAPI.tvingTalkPlusGetKeyWithPhone(strPhoneNumber);
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestTvingTalkPlusGetKeyWithPhone(Context context, boolean isBlock, int nReqId, String strPhoneNumber) {
		String strURL = CNAPI.tvingTalkPlusGetKeyWithPhone(strPhoneNumber);
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	
	/**
	 * The user number, key and client string go into a POST pair, and none of them is validated
	 * here.
	 */
	public void requestTvingTalkPlusPutKey(Context context, boolean isBlock, String strUserNo, String strTvingTalkPlusKey, String strClientBin) {
		String[] strURL = CNAPI.tvingTalkPlusPutKey(strUserNo, strTvingTalkPlusKey, strClientBin);
		runTask(context, isBlock, "POST", strURL[0], strURL[1]);
	}
	
	public void requestTvingTalkPlusPutKey(Context context, boolean isBlock, int nReqId, String strUserNo, String strTvingTalkPlusKey, String strClientBin) {
		String[] strURL = CNAPI.tvingTalkPlusPutKey(strUserNo, strTvingTalkPlusKey, strClientBin);
		runTask(nReqId, context, isBlock, "POST", strURL[0], strURL[1]);
	}
	
	public void requestSearchTvingFriend(Context context, boolean isBlock, String strUserId) {
		String strURL = CNAPI.searchTvingFriendForMVOIP(strUserId);
		runTask(context, isBlock, "GET", strURL);
	}
	
	public void requestSearchTvingFriend(Context context, boolean isBlock, int  nReqId, String strUserId) {
		String strURL = CNAPI.searchTvingFriendForMVOIP(strUserId);
		runTask(nReqId, context, isBlock, "GET", strURL);
	}
	
	public void requestFindFacebookForMVoIP(Context context, boolean isBlock,  String strAccessToken) {
		String strURL = CNAPI.findFacebookFriendForMVoIP(strAccessToken);
		runTask(context, isBlock, "GET", strURL);
	}
	
	public void requestFindFacebookForMVoIP(int nReqId, Context context, boolean isBlock,  String strAccessToken) {
		String strURL = CNAPI.findFacebookFriendForMVoIP(strAccessToken);
		runTask(nReqId, context, isBlock, "GET", strURL);
	}
	
	public void requestInviteFriendWithFacebook(Context context, boolean isBlock, String strFacebookUserNo) {
		String strURL = CNAPI.inviteFacebookFriend(strFacebookUserNo);
		// This POST passes only a URL with no second element, unlike the other POST requests in
		// this class.
		runTask(context, isBlock, "POST", strURL);
	}
	
	public void requestInviteFriendWithFacebook(int nReqId, Context context, boolean isBlock, String strFacebookUserNo) {
		String strURL = CNAPI.inviteFacebookFriend(strFacebookUserNo);
		runTask(nReqId, context, isBlock, "POST", strURL);
	}

	public void requestInquiryUserInfo(Context context, boolean isBlock, String strCustNo) {
		String strURL = CNAPI.inquiryUserInfo(strCustNo);
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestInquiryUserInfo(int nReqId, Context context, boolean isBlock, String strCustNo) {
		String strURL = CNAPI.inquiryUserInfo(strCustNo);
		runTask(nReqId, context, isBlock, "GET", strURL);
	}

	public void requestUpdateProfileImage(Context context, boolean isBlock, String strImgFilePath) {
	}
	
	public void requestUpdateProfileImage(int nReqId, Context context, boolean isBlock, String strImgFilePath) {
	}

	public void requestUpdatePushInfo(Context context, boolean isBlock, String strPnsToken, String strReceiveYN, String strReceiveEventYN, String strReceiveLiveYN, String strReceiveVODYN, String strOldToken) {
		// All six strings are forwarded by position. The receive flags are plain Strings, so the
		// compiler cannot catch a swapped order.
		String[] strURL = CNAPI.updatePushInfo(strPnsToken, strReceiveYN, strReceiveEventYN, strReceiveLiveYN, strReceiveVODYN, strOldToken);
		runTask(context, isBlock, "POST", strURL[0], strURL[1]);
	}
	
	public void requestUpdatePushInfo(int nReqId, Context context, boolean isBlock, String strPnsToken, String strReceiveYN, String strReceiveEventYN, String strReceiveLiveYN, String strReceiveVODYN, String strOldToken) {
		String[] strURL = CNAPI.updatePushInfo(strPnsToken, strReceiveYN, strReceiveEventYN, strReceiveLiveYN, strReceiveVODYN, strOldToken);
		runTask(nReqId, context, isBlock, "POST", strURL[0], strURL[1]);
	}

	public void requestCheckSNSLink(Context context, boolean isBlock) {
		String strURL = CNAPI.setCheckLinkSNS();
		runTask(context, isBlock, "GET", strURL);
	}

	public void requestCheckSNSLink(int nReqId, Context context, boolean isBlock) {
		String strURL = CNAPI.setCheckLinkSNS();
		runTask(nReqId, context, isBlock, "GET", strURL);
	}
	
	public void requestDisconnectSNSLinkOld(int nReqId, Context context, boolean isBlock, int nSNSType, String strAccessToken) {
		// Disconnecting uses DELETE but still forwards both array elements, the same way the POST
		// calls do.
		String[] strURL = CNAPI.setDeleteSNSLink(nSNSType, strAccessToken);
		runTask(nReqId, context, isBlock, "DELETE", strURL[0], strURL[1]);
	}

    public void requestWatchVodDelete(int nReqId, final Context context, final boolean isBlock, String masterSeq) {
        // This uses the same DELETE-with-pair shape as the SNS disconnect, with masterSeq as the
        // only input.
        String[] urlAndPayload = CNAPI.watchVodDelete(masterSeq);
        runTask(nReqId, context, isBlock, "DELETE", urlAndPayload[0], urlAndPayload[1]);
    }

	/**
	 * This request and the three that follow take no isBlock parameter and always pass true.
	 */
	public void requestDRMDevices(int nReqId, Context context) {
		String strDRMDevicesUrl = CNAPI.getDRMDevices();
		runTask(nReqId, context, true, "GET", strDRMDevicesUrl);
	}

	public void requestDRMDevicesCount(int nReqId, Context context, String strUUID) {
		String strDRMDevicesCountUrl = CNAPI.getDRMRegisteredDeviceCount(strUUID);
		runTask(nReqId, context, true, "GET", strDRMDevicesCountUrl);
	}

	public void requestUsableMyPackages(int nReqId, Context context) {
		String strUrl = CNAPI.getUsableMyPackage();
		runTask(nReqId, context, true, "GET", strUrl);
	}

	/**
	 * The package code is a long and goes through unchanged, and the page and page size are
	 * forwarded without any check.
	 */
	public void requestIncludedVodsInPackage(int nReqId, Context context, long lProductPackageCode, int nPage, int nPageSize) {
		String strUrl = CNAPI.getIncludedVodsInPackage(lProductPackageCode, nPage, nPageSize);
		runTask(nReqId, context, true, "GET", strUrl);
	}
}
