/*
 * Access token result callback with two behaviours chosen by kind. Kind 0, from the Function2
 * constructor, passes the result cast to AccessTokenInfo, together with the error, to that
 * function. Kind 1, from the TokenManager constructor, ignores both arguments and deletes the
 * stored token.
 */
package unnamed;

import android.content.SharedPreferences;

import com.kakao.sdk.user.model.AccessTokenInfo;

import kotlin.jvm.functions.Function2;

public final class TokenCallback extends AccessTokenResultCallback {
    public final int kind;
    public final Object target;

    public TokenCallback(Function2 function) {
        super(false);
        this.kind = 0;
        this.target = function;
    }

    @Override
    public final void onResult(Object result, Throwable throwable) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Function2) obj).invoke((AccessTokenInfo) result, throwable);
                return;
            default:
                TokenStore tokenStore = ((TokenManager) obj).storage.tokenStore;
                // Both the in-memory copy and the stored preference are cleared, and commit writes
                // the removal synchronously.
                tokenStore.cachedToken = null;
                SharedPreferences.Editor editor = (SharedPreferences.Editor) tokenStore.prefs.editor;
                editor.remove("com.kakao.sdk.oauth_token");
                editor.commit();
                return;
        }
    }

    public TokenCallback(TokenManager tokenManager, CallbackOption option) {
        super(true);
        this.kind = 1;
        this.target = tokenManager;
    }
}
