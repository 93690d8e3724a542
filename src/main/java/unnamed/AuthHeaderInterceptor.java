package unnamed;

import java.util.Locale;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds auth headers chosen by authType; a null authType falls to the default branch.
 */
public final class AuthHeaderInterceptor implements Interceptor
{
    public final CheckWhiteListUseCase sessionStore;
    public final LogHelper credentials;
    public ApiClientType authType;
    public boolean useMasterToken;
    
    public AuthHeaderInterceptor(final CheckWhiteListUseCase sessionStore, final LogHelper credentials) {
        this.sessionStore = sessionStore;
        this.credentials = credentials;
    }
    
    public final String getAuthToken() {
        // The master token is used only when requested and non-empty; otherwise the profile token
        // is used.
        final boolean b = this.useMasterToken && this.credentials.tokens.getMasterToken().length() > 0;
        final TokenHolder tokenHolder = this.credentials.tokens;
        if (b) {
            return tokenHolder.getEncodedMasterToken();
        }
        return tokenHolder.getEncodedProfileToken();
    }
    
    @Override
    public final Response intercept(final Chain chain) {
        final RealChain realChain = (RealChain)chain;
        final RequestBuilder2 ui = realChain.builderFactory.newBuilder();
        final SelectionItem authType = this.authType;
        int n;
        if (authType == null) {
            n = -1;
        }
        else {
            n = pg0.$SwitchMap$unnamed$o00[authType.ordinal()];
        }
        switch (n) {
            default: {
                final String s = this.credentials.getAccessToken();
                if (s.length() > 0) {
                    ui.headers.set("Authorization", "Bearer " + this.getAuthToken());
                    ui.headers.set("Access-Token", s);
                }
                break;
            }
            case 4:
            case 5: {
                // With no cookie token, an empty Cookie header is still set rather than left out.
                String string = "";
                if (this.credentials.getCookieToken().length() > 0) {
                    string = StringHelper.concat("_tving_token=", this.credentials.getCookieToken());
                }
                ui.headers.set("Cookie", string);
                final String s2 = Locale.getDefault().getLanguage();
                ui.headers.set("Accept-Language", s2);
                final String s3 = this.credentials.getAccessToken();
                if (s3.length() > 0) {
                    ui.headers.set("Access-Token", s3);
                }
                break;
            }
            case 2: {
                // No headers are added unless a profile token exists.
                if (this.credentials.tokens.getProfileToken().length() > 0) {
                    ui.headers.set("Authorization", StringHelper.concat("Bearer ", this.getAuthToken()));
                    final String accessToken = this.credentials.getAccessToken();
                    if (accessToken.length() > 0) {
                        ui.headers.set("Access-Token", accessToken);
                    }
                }
                break;
            }
            case 3: {
                if (this.credentials.getAccessToken().length() > 0) {
                    final String accessToken2 = this.credentials.getAccessToken();
                    if (accessToken2.length() > 0) {
                        ui.headers.set("Authorization", "Bearer " + this.getAuthToken());
                        ui.headers.set("Access-Token", accessToken2);
                    }
                }
                break;
            }
            case 1: {
                final String accessToken3 = this.credentials.getAccessToken();
                if (accessToken3.length() > 0) {
                    String s4;
                    if (!this.useMasterToken || this.credentials.tokens.getMasterToken().length() <= 0) {
                        // An empty white list selects the master token; otherwise the profile
                        // token is used.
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
                    ui.headers.set("Authorization", "Bearer " + s4);
                    ui.headers.set("Access-Token", accessToken3);
                }
                break;
            }
        }
        return realChain.proceed(ui.build());
    }
}
