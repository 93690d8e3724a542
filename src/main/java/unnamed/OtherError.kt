/*
 * Sign-in failure result holding a message and an OTP flag, compared by value on both fields.
 */
package unnamed

class OtherError(
    @JvmField val errorMessage: String,
    @JvmField val signInWithOtp: Boolean,
) : SignInResult() {

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is OtherError) {
                if (errorMessage == other.errorMessage && signInWithOtp == other.signInWithOtp) {
                    return true
                }
            }

            return false
        } else {
            return true
        }
    }

    override fun hashCode(): Int {
        val i = errorMessage.hashCode()
        // Usual 31-multiplier combination of the message hash and the flag hash, covering the same
        // two fields that equals compares.
        return signInWithOtp.hashCode() + i * 31
    }

    override fun toString(): String {
        return "OtherError(errorMessage=" + errorMessage + ", isSignInWithOTP=" + signInWithOtp + ")"
    }
}
