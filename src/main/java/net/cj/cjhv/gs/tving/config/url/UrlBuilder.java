package net.cj.cjhv.gs.tving.config.url;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;

import unnamed.ServiceDomain;

/** The web host's pages that the older login screen opens in its web screen (the tving.server setting points the host at this machine). */
public final class UrlBuilder {
	private static final String WEB = ServiceDomain.M.baseUrl + "/";

	/** The mobile web host of each server phase (the app id tells the phase), for links that name the live host. */
	public static final String TVING_HOST = ServiceDomain.M.baseUrl;
	public static final String DEV_HOST = ServiceDomain.rebase("https://mdev.service.example");
	public static final String DEFAULT_HOST = ServiceDomain.rebase("https://mqa.service.example");

	private UrlBuilder() {}

	/** The find-ID page for the login type (10 CJ ONE, 20 e-mail). */
	public static String getFindIdUrl(int loginType) {
		return WEB + "findId?loginType=" + loginType;
	}

	/** The find-password page for the login type (10 CJ ONE, 20 e-mail). */
	public static String getFindPasswordUrl(int loginType) {
		return WEB + "findPassword?loginType=" + loginType;
	}

	/** The join page for the login type. */
	public static String getJoinMemberUrl(int loginType) {
		return WEB + "joinMember?loginType=" + loginType;
	}

	/** The SNS sign-in page of the target that returns to the app by the given scheme. */
	public static String getSnsLoginUrl(String target, String scheme) {
		return CNAPI.oauthLogin(target, scheme);
	}

	/** The page that links the signed-in user's account of the SNS target (twitter, facebook). */
	public static String getSnsLinkUrl(String target) {
		return CNAPI.setLinkSNS(target);
	}

	/**
	 * The device registration page; forResult tells the page that the opening screen waits for its result
	 * (the screens that start it for a result pass true).
	 */
	public static String getDeviceRegisterUrl(boolean forResult) {
		return WEB + "registerDevice?forResult=" + (forResult ? "Y" : "N");
	}

	/** The pass and cash purchase page. */
	public static String getPurchaseUrl() {
		return WEB + "purchase";
	}

	/** The page of the benefits that the migration notice tells of, which my-tving opens in the browser. */
	public static String getExternalUrl() {
		return WEB + "benefits";
	}

	/** The real-name (self) confirmation page, which returns to the app by the given scheme. */
	public static String getSelfConfirmUrl(String scheme) {
		return WEB + "selfConfirm?scheme=" + scheme;
	}
}
