/*
 * JavaScript bridge for a web activity. When page script calls needLogin, the bridge starts the
 * onboarding login activity with the login code, page, title, transformed URL and the web
 * activity's class name as redirect target, then finishes the web activity.
 */
package unnamed;

import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import com.ralromex.onboarding.host.OnBoardingLoginActivity;
import com.ralromex.web.legacy.ScaleupWebActivity;

public final class WebLoginBridge {
	public final ScaleupWebActivity activity;
	public final String title;
	public final String page;
	public final String loginCode;
	public final ActivityDialogs callbackHandler;
	public final ScaleupWebActionHandler urlTransform;

	static {
		FrameLayout.LayoutParams params = ScaleupWebActivity.defaultLayoutParams;
	}

	public WebLoginBridge(
			ScaleupWebActivity activity,
			String loginCode,
			String page,
			String title,
			ActivityDialogs callbackHandler,
			ScaleupWebActionHandler urlTransform) {
		super();
		this.activity = activity;
		this.loginCode = loginCode;
		this.page = page;
		this.title = title;
		this.callbackHandler = callbackHandler;
		this.urlTransform = urlTransform;
	}

	@JavascriptInterface
	public final void needLogin(String url) {
		// The URL passed by the page goes through urlTransform before it is sent as setURL.
		String redirectUrl = (String) this.urlTransform.invoke(url);
		String redirectActivity = ScaleupWebActivity.class.getName();
		this.callbackHandler.getClass();

		ScaleupWebActivity activity = this.activity;
		Intent intent = new Intent(activity, OnBoardingLoginActivity.class);
		intent.putExtra("strCode", this.loginCode);
		intent.putExtra("setPage", this.page);
		intent.putExtra("setTitle", this.title);
		intent.putExtra("setURL", redirectUrl);
		intent.putExtra("RedirectActivity", redirectActivity);
		// finish follows startActivity at once, so the web screen closes as soon as the login
		// screen is launched.
		activity.startActivity(intent);
		activity.finish();
	}
}
