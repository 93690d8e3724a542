package net.cj.cjhv.gs.tving.network.account;

import android.content.Context;

import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;

/**
 * The older screens' view of the signed-in user, on CNLoginProcessor (the login state and the user's stored fields);
 * an instance makes the login requests of the screen it is given, whose handleLoginResult hears their results.
 */
public final class LoginManager {
	private final CNLoginProcessor processor;

	public LoginManager(Context context) {
		processor = new CNLoginProcessor(context);
	}

	/** Signs in with an ID and password as the given customer type (10 CJ ONE, 20 e-mail, 91/92 SNS). */
	public void requestLogin(int reqId, String id, String password, int custType) {
		processor.login(reqId, id, password, custType);
	}

	/** Fetches the user's information with the stored TVING token (a sign-in by token). */
	public void requestUserInfo(int reqId, String token) {
		processor.loginWithToken(reqId, token);
	}

	/** The customer type an SNS sign-in page returned, stored with the next sign-in. */
	public void setCustType(String custType) {
		processor.setSNSLoginInfo(custType);
	}

	/** Keeps the signed-in ID, password and customer type for the automatic sign-in. */
	public void saveLoginInfo(String id, String password, int custType) {
		processor.saveStatciValue(id, password, custType);
	}

	/** Signs in again with what was kept (CJ ONE token, SNS token, or ID and password); false when nothing was kept. */
	public boolean tryAutoLogin() {
		return processor.autoLoginIfAvailable();
	}

	/** Signs out: the stored sign-in and its session cookies are removed. */
	public void logout() {
		processor.logout();
	}

	/** Told when a login or logout request has finished. */
	public interface LoginCallback {
		void onResult();
	}

	public static boolean isLoggedIn() {
		return CNLoginProcessor.isLogin();
	}

	/** Whether a login must come first (the DRM of a downloaded media plays only for a signed-in user). */
	public boolean isLoginRequired() {
		return !isLoggedIn();
	}

	/** Whether the user signed in with an Apple account (customer type 96). */
	public static boolean isAppleLogin() {
		return "96".equals(CNLoginProcessor.custType());
	}

	public static boolean isAutoLogin() {
		return CNLoginProcessor.isAutoLogin();
	}

	public static boolean isRealNameConfirmed() {
		return CNLoginProcessor.isConfirmRealName();
	}

	public static boolean isRealNameVerified() {
		return CNLoginProcessor.isConfirmRealName();
	}

	public static boolean isConfirmed() {
		return CNLoginProcessor.isConfirmRealName();
	}

	public static boolean isAdult() {
		return CNUtility.isAdult();
	}

	public static boolean isAdultVerified() {
		return CNLoginProcessor.isConfirmRealName() && CNUtility.isAdult();
	}

	public static String getUserId() {
		return CNLoginProcessor.userID();
	}

	public static String getUserNo() {
		return CNLoginProcessor.custNo();
	}

	public static String getUserName() {
		return CNLoginProcessor.userName();
	}

	public static String getNickName() {
		return CNLoginProcessor.nickName();
	}

	public static String getNickname() {
		return CNLoginProcessor.nickName();
	}

	public static String getProfileImageUrl() {
		return CNLoginProcessor.profileImage();
	}
}
