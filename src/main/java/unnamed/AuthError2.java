/*
 * Immutable result state wrapping one boolean, compared by that flag alone and printed through
 * ToStringAppender as Error(isAuthError=...).
 */
package unnamed;

public final class AuthError2 implements ResultState {
    public final boolean authError;

    public AuthError2(boolean authError) {
        this.authError = authError;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, so equals returns false instead of throwing.
        if (!(other instanceof AuthError2)) return false;
        AuthError2 authError = (AuthError2) other;
        return this.authError == authError.authError;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(authError);
    }

    @Override
    public final String toString() {
        return ToStringAppender.format("Error(isAuthError=", ")", authError);
    }
}
