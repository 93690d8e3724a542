package net.cj.cjhv.gs.tving.common.config;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import unnamed.ServiceDomain;

/** Switches the older screens share: casting (on until the cast framework fails to start; then off for every screen), the Play services check, developer mode. */
public final class AppConfig {
	private AppConfig() {}

	public static boolean castEnabled = true;

	public static boolean googlePlayChecked;

	public static boolean googlePlayAvailable;

	public static boolean DEVELOPER_MODE;

	/** Whether the older lists label a content with its billing package (Lite, Premium) besides the single purchase tag. */
	public static boolean useBillingPackageTag = true;

	/** Whether the movie home shows its header section (LPM). */
	public static boolean isHeaderEnabled;

	/** The service's terms of use page (its policy agreement page), on the service's web host; _DEV on the development host. */
	public static final String TERMS_URL = ServiceDomain.TVING.baseUrl + "/policy/agreement";
	public static final String TERMS_URL_DEV = ServiceDomain.rebase("https://dev.service.example") + "/policy/agreement";

	/** The service's privacy policy page, on the service's web host; _DEV and _STAGE on the development and QA hosts. */
	public static final String PRIVACY_URL = ServiceDomain.TVING.baseUrl + "/policy/privacy";
	public static final String PRIVACY_URL_DEV = ServiceDomain.rebase("https://dev.service.example") + "/policy/privacy";
	public static final String PRIVACY_URL_STAGE = ServiceDomain.rebase("https://qa.service.example") + "/policy/privacy";

	/** A page of the mall's web host (the mall home's pan is /dist/pan/). */
	public static String buildUrl(String path) {
		return ServiceDomain.MALL.baseUrl.replaceAll("/$", "") + path;
	}

	/** The user's purchase record page of the tab: "cash" the cash history, else the passes' (membership) history. */
	public static String getPurchaseRecordUrl(String tab) {
		com.ralromex.core.domain.config.type.WebViewUrlType page = "cash".equals(tab)
				? com.ralromex.core.domain.config.type.WebViewUrlType.AccountCashHistory.ACCOUNT_CASH_HISTORY
				: com.ralromex.core.domain.config.type.WebViewUrlType.AccountMembershipHistory.ACCOUNT_MEMBERSHIP_HISTORY;
		return unnamed.ServiceUrlKt.serviceUrl(page.service.baseUrl, page.path);
	}

	/** The coupon registration page, on the billing web host. */
	public static String getCouponUrl() {
		return unnamed.ServiceUrlKt.serviceUrl(ServiceDomain.BILL.baseUrl, "/my/coupon");
	}

	/** The Naver Plus membership's welcome page, on the billing web host. */
	public static String getNaverPlusWelcomeUrl() {
		return unnamed.ServiceUrlKt.serviceUrl(ServiceDomain.BILL.baseUrl, "/naverplus/welcome");
	}

	/** The Naver Plus membership's ticket page, on the billing web host. */
	public static String getNaverPlusTicketInfoUrl() {
		return unnamed.ServiceUrlKt.serviceUrl(ServiceDomain.BILL.baseUrl, "/naverplus/ticket");
	}

	/** The mall's sign-in page, which signs the user in on the mall and then opens the given page. */
	public static String buildLoginUrl(String url) {
		try {
			return buildUrl("/login?returnUrl=" + URLEncoder.encode(url, "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			return url;
		}
	}
}
