/*
 * Adds authentication headers to each outgoing OkHttp request: intercept copies the request into a
 * builder, picks a header scheme from authType, fills it from the token values held by
 * credentials, and proceeds with the rebuilt request. authType and useMasterToken are public
 * mutable fields read on every call, so changing them affects only later requests. sessionStore is
 * consulted only for its white list in the master-token scheme. Headers are set with header(),
 * which replaces any value of the same name already on the request.
 */
package unnamed;

import java.util.Locale;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class AuthHeaderInterceptor implements Interceptor
{
    public final CheckWhiteListUseCase sessionStore;
    public final LogHelper credentials;
    /**
     * Null is allowed and selects the same default headers as any unlisted type.
     */
    public ApiClientType authType;
    public boolean useMasterToken;
    
    public AuthHeaderInterceptor(final CheckWhiteListUseCase sessionStore, final LogHelper credentials) {
        this.sessionStore = sessionStore;
        this.credentials = credentials;
    }
    
    /**
     * Picks the encoded master token only when useMasterToken is set and the raw master token is
     * non-empty; otherwise it returns the encoded profile token, even if that is empty. Example:
     * useMasterToken true with an empty master token yields the profile token.
     */
    public final String getAuthToken() {
        final boolean b = this.useMasterToken && this.credentials.tokens.getMasterToken().length() > 0;
        final com.ralromex.core.data.remote.source.security.AuthTokenPolicy tokenHolder = this.credentials.tokens;
        if (b) {
            return tokenHolder.getEncodedMasterToken();
        }
        return tokenHolder.getEncodedProfileToken();
    }
    
    /**
     * The header case of each client type (the compiled when-mapping): 1 master-or-profile token by
     * the white list, 2 bearer only with a profile token, 3 bearer only with an access token, 4 and
     * 5 the tving-token cookie; every other type takes the default bearer + access token headers.
     */
    static int authTypeCase(final ApiClientType authType) {
        switch (authType) {
            case LEGACY_WITH_MASTER_TOKEN:
                return 1;
            case LEGACY_WITH_TOKEN:
                return 2;
            case AUTH_TOKEN_CLIENT:
                return 3;
            case LEGACY_WITH_COOKIE:
                return 4;
            case ACCESS_TOKEN_WITH_TVING_TOKEN:
                return 5;
            default:
                return 0;
        }
    }

    @Override
    public final Response intercept(final Chain chain) throws java.io.IOException {
        final Interceptor.Chain realChain = chain;
        final okhttp3.Request.Builder ui = realChain.request().newBuilder();
        final ApiClientType authType = this.authType;
        int n;
        // A switch on a null enum throws NullPointerException, so null is mapped to -1 here and
        // lands in the default branch.
        if (authType == null) {
            n = -1;
        }
        else {
            n = authTypeCase(authType);
        }
        switch (n) {
            default: {
                // Without an access token no auth headers are added and the request goes out as it
                // came.
                final String s = this.credentials.getAccessToken();
                if (s.length() > 0) {
                    ui.header("Authorization", "Bearer " + this.getAuthToken());
                    ui.header("Access-Token", s);
                }
                break;
            }
            case 4:
            case 5: {
                // Cookie is always set, as an empty string when there is no cookie token; these
                // two types send no Authorization header.
                String string = "";
                if (this.credentials.getCookieToken().length() > 0) {
                    string = "_tving_token=".concat(this.credentials.getCookieToken());
                }
                ui.header("Cookie", string);
                // Only the language code of the default locale is sent, for example "en" for an
                // English locale.
                final String s2 = Locale.getDefault().getLanguage();
                ui.header("Accept-Language", s2);
                final String s3 = this.credentials.getAccessToken();
                if (s3.length() > 0) {
                    ui.header("Access-Token", s3);
                }
                break;
            }
            case 2: {
                // Requires a profile token, yet getAuthToken may still return the master token
                // when useMasterToken is set; Access-Token is optional here, unlike in the default
                // case.
                if (this.credentials.tokens.getProfileToken().length() > 0) {
                    ui.header("Authorization", "Bearer ".concat(this.getAuthToken()));
                    final String accessToken = this.credentials.getAccessToken();
                    if (accessToken.length() > 0) {
                        ui.header("Access-Token", accessToken);
                    }
                }
                break;
            }
            case 3: {
                if (this.credentials.getAccessToken().length() > 0) {
                    final String accessToken2 = this.credentials.getAccessToken();
                    if (accessToken2.length() > 0) {
                        ui.header("Authorization", "Bearer " + this.getAuthToken());
                        ui.header("Access-Token", accessToken2);
                    }
                }
                break;
            }
            case 1: {
                final String accessToken3 = this.credentials.getAccessToken();
                if (accessToken3.length() > 0) {
                    String s4;
                    // The master token is used when requested and present; otherwise an empty
                    // white list falls back to the master token and a non-empty one uses the
                    // profile token. Example: useMasterToken false and a white list of length 0
                    // sends the encoded master token.
                    if (!this.useMasterToken || this.credentials.tokens.getMasterToken().length() <= 0) {
                        if (this.sessionStore.getWhiteList().length() == 0) {
                            s4 = this.credentials.tokens.getEncodedMasterToken();
                        }
                        else {
                            s4 = this.credentials.tokens.getEncodedProfileToken();
                        }
                    }
                    else {
                        s4 = this.credentials.tokens.getEncodedMasterToken();
                    }
                    ui.header("Authorization", "Bearer " + s4);
                    ui.header("Access-Token", accessToken3);
                }
                break;
            }
        }
        return realChain.proceed(ui.build());
    }
}
