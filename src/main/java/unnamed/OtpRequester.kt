package unnamed

// The values that ComponentHolder's constructors and methods take, each with the members it uses.

/** Requests a one-time password for a phone number (ComponentHolder.requestOtp). */
interface OtpRequester {
    suspend fun request(phoneNumber: String): Any?
}
