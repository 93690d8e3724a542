/*
 * Represents a successful sign-in that carries optional user info and whether a one-time password
 * was used. Equality and hashing cover both values.
 */
package unnamed

class SignInSuccess constructor(val userInfo: User2?, val isSignInWithOTP: Boolean) : SignInResult() {
    /**
     * A null userInfo counts as 0, so a null user with OTP false hashes to 0 * 31 +
     * false.hashCode().
     */
    override fun hashCode(): Int = (userInfo?.hashCode() ?: 0) * 31 + isSignInWithOTP.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SignInSuccess && userInfo == other.userInfo && isSignInWithOTP == other.isSignInWithOTP
    }

    override fun toString(): String = "Success(userInfo=$userInfo, isSignInWithOTP=$isSignInWithOTP)"
}
