package unnamed;

import java.io.Serializable;

/**
 * Wraps token lookup so that callers get a value instead of an exception.
 */
public final class ProfileTokenProvider {
    public final LogHelper profileTokenSource;

    public ProfileTokenProvider(LogHelper profileTokenSource) {
        this.profileTokenSource = profileTokenSource;
    }

    /**
     * Returns the token, or a Failure2 wrapping any Throwable from the lookup, including Errors.
     */
    public Serializable getProfileTokenOrFailure() {
        try {
            Result.Holder companion = Result.Companion;
            return profileTokenSource.profileSource.getProfileToken();
        } catch (Throwable error) {
            Result.Holder companion = Result.Companion;
            return new Failure2(error);
        }
    }
}
