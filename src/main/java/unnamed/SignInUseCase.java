/*
 * Reports whether the token provider holds a non-empty profile token. It returns a Boolean on
 * success or a ResultFailure holding whatever the lookup threw, so callers must check the returned
 * type.
 */
package unnamed;

import java.io.Serializable;

public final class SignInUseCase {
    public final LogHelper sdkConfig;

    public SignInUseCase(LogHelper sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    public Serializable checkProfileToken() {
        try {
            Result2.Companion companion = Result2.INSTANCE;
            return Boolean.valueOf(this.sdkConfig.tokenProvider.getProfileToken().length() > 0);
        } catch (Throwable th) {
            Result2.Companion companion = Result2.INSTANCE;
            return new ResultFailure(th);
        }
    }
}
