package gb

/** Checks the certification code the user typed. */
class GetDigitCodeVerificationUseCase {
    suspend fun execute(code: String): ApiResult<AccountAnswer<ResultBody>> =
        AccountInfoCalls.call("POST", "mobileAuthConfirm", "authNumber" to code)
}
