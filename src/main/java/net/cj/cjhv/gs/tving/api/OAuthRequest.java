package net.cj.cjhv.gs.tving.api;

import android.content.Context;

import net.cj.cjhv.gs.tving.apimodel.provider.CNAPI;

/** The SNS sign-in page's address on the web host, which the older login screen opens in its web screen. */
public class OAuthRequest {
	public OAuthRequest(Context context) {
	}

	/** The sign-in page of the SNS target ("facebook", "twitter") that returns to the app by the given scheme. */
	public String getLoginUrl(String target, String scheme) {
		return CNAPI.oauthLogin(target, scheme);
	}
}
