/*
 * Reads the profile token from profileTokenSource and returns either the token or a Failure2
 * wrapping the error. The result is typed as Serializable so one return type covers both outcomes.
 */
package unnamed;

import java.io.Serializable;

public final class ProfileTokenProvider {
    public final LogHelper profileTokenSource;
    /** The token renewal the start screen runs (refreshToken); null where the DI gives none. */
    public AuthTokenRefresher tokenRefresher;

    public ProfileTokenProvider(LogHelper profileTokenSource) {
        this.profileTokenSource = profileTokenSource;
    }

    public ProfileTokenProvider(LogHelper profileTokenSource, AuthTokenRefresher tokenRefresher) {
        this.profileTokenSource = profileTokenSource;
        this.tokenRefresher = tokenRefresher;
    }

    public Serializable getProfileTokenOrFailure() {
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            return profileTokenSource.tokens.getProfileToken();
        } catch (Throwable error) {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            return new Failure2(error);
        }
    }
}
