package gb

/** Asks for a certification code sent to the phone. */
class RequestMobileVerificationUseCase {
    suspend fun execute(phone: String): ApiResult<AccountAnswer<ResultBody>> =
        AccountInfoCalls.call("POST", "mobileAuth", "phone" to phone)
}
