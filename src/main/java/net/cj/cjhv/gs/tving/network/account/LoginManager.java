package net.cj.cjhv.gs.tving.network.account;

import net.cj.cjhv.gs.tving.common.util.CNUtility;
import net.cj.cjhv.gs.tving.presenter.processor.CNLoginProcessor;

/** The older screens' view of the signed-in user, on CNLoginProcessor (the login state and the user's stored fields). */
public final class LoginManager {
	private LoginManager() {}

	/** Told when a login or logout request has finished. */
	public interface LoginCallback {
		void onResult();
	}

	public static boolean isLoggedIn() {
		return CNLoginProcessor.isLogin();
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
