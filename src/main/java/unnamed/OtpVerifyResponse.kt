package unnamed

/** Answer of the OTP verification for sign-in; no caller reads its fields. */
class OtpVerifyResponse
