/*
 * Activity result callbacks for a FloatingWebViewDialogFragment, chosen by kind. Kind 0 takes an
 * OAuth login result and, for the call id the host is waiting on, posts the token and optional
 * profile id to the view model's oauthResultEvent. Any other kind tells the host's web view that
 * the profile changed.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.ralromex.core.webkit.js.AppToWebInterfaceKt;

public final class LoginResultHandler implements Consumer2 {
    public final int kind; public final FloatingWebViewDialogFragment host;

    public LoginResultHandler(final FloatingWebViewDialogFragment host, final int kind) {
        this.kind = kind; this.host = host;
    }

    @Override
    public final void accept(final Object p0) {
        switch (this.kind) {
            case 0: {
                final ActivityResult it = (ActivityResult)p0;
                it.getClass();
                // The pending call id is read and cleared before the result is examined, so each
                // id gets at most one answer, even when login fails or is cancelled.
                final String pendingAppCallId = this.host.pendingAppCallId;
                if (pendingAppCallId != null) {
                    this.host.pendingAppCallId = null;
                    String profileId = null;
                    final Intent data = it.getData();
                    final int resultCode = it.getResultCode();
                    // Any result code but RESULT_OK posts nothing.
                    if (resultCode == Activity.RESULT_OK) {
                        // A missing intent or token becomes an empty string, which the length
                        // check below turns into no post.
                        String accessToken = (data != null) ? data.getStringExtra("KEY_OAUTH_TOKEN") : null;
                        if (accessToken == null) {
                            accessToken = "";
                        }
                        if (data != null) {
                            // The profile id may stay null and is passed on as is.
                            profileId = data.getStringExtra("KEY_OAUTH_ID");
                        }
                        if (accessToken.length() > 0) {
                            final FloatingWebViewDialogFragment host = this.host;
                            host.getViewModel().oauthResultEvent.post(new OAuthTokenResult(pendingAppCallId, accessToken, profileId));
                        }
                    }
                }
                return;
            }
            default: {
                final ActivityResult it2 = (ActivityResult)p0;
                it2.getClass();
                // Nothing is sent when the host has no web view.
                final FloatingWebView c = this.host.webView;
                if (c != null) {
                    AppToWebInterfaceKt.onChangeProfile(c);
                }
            }
        }
    }
}
